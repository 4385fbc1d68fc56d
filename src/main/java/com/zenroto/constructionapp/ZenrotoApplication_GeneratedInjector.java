/*
 * Declares the single method through which ZenrotoApplication is handed over for injection.
 */
package com.zenroto.constructionapp;

public interface ZenrotoApplication_GeneratedInjector {
  void injectZenrotoApplication(ZenrotoApplication zenrotoApplication);
}
