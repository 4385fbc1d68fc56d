package com.zenroto.constructionapp.presentation.viewmodel;

public final class ZenrotoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ZenrotoViewModel keepFieldType;

  /**
   * Must stay equal to ZenrotoViewModel's fully qualified name, the text the key matches.
   */
  public static String lazyClassKeyName = "com.zenroto.constructionapp.presentation.viewmodel.ZenrotoViewModel";
}
