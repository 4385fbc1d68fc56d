/*
 * Declares the single method through which a MainActivity is handed over for injection.
 */
package com.zenroto.constructionapp;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
