/*
 * Defines each navigation destination as a Route that holds its path pattern; withArg builds a
 * concrete path by keeping the text before "/{" and appending the argument, so calculator/{type}
 * becomes calculator/x.
 */
package com.zenroto.constructionapp.presentation.navigation

/** Type-safe navigation destinations. */
sealed class Route(val value: String) {
    /** Replaces the placeholder part of the route with [arg]. */
    fun withArg(arg: String): String = value.substringBefore("/{") + "/" + arg

    data object Splash : Route("splash")
    data object Onboarding : Route("onboarding")
    data object Dashboard : Route("dashboard")
    data object Calculator : Route("calculator/{type}")
    data object Result : Route("result")
    data object Saved : Route("saved")
    data object Projects : Route("projects")
    /**
     * For example, withArg("42") on this route gives project/42.
     */
    data object ProjectDetails : Route("project/{projectId}")
    data object Favorites : Route("favorites")
    data object Catalog : Route("catalog")
    data object Settings : Route("settings")
    data object About : Route("about")
}
