/*
 * Holds ZenrotoViewModel's fully qualified name as the text form of KeyModule's lazy class key.
 */
package com.zenroto.constructionapp.presentation.viewmodel;

public final class ZenrotoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ZenrotoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.zenroto.constructionapp.presentation.viewmodel.ZenrotoViewModel";
}
