/*
 * Supplies the true value from KeyModule.provide() as a Dagger Factory. create() returns one
 * shared instance, held in a holder class that is initialized on first access, since the factory
 * has no state.
 */
package com.zenroto.constructionapp.presentation.viewmodel;

import dagger.internal.Factory;

public final class ZenrotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ZenrotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ZenrotoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ZenrotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZenrotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
