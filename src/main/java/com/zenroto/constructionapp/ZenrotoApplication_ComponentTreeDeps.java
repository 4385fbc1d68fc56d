/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.zenroto.constructionapp;

public final class ZenrotoApplication_ComponentTreeDeps {
}
