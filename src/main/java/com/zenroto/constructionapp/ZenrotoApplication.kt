/*
 * Application class that serves as the root of Hilt's dependency graph.
 */
package com.zenroto.constructionapp

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ZenrotoApplication : Hilt_ZenrotoApplication()
