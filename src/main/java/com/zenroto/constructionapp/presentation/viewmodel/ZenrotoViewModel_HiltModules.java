/*
 * Registers ZenrotoViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * maps the class key to the view-model instance. KeyModule puts the same class key into a key set
 * with a true value. Both use @LazyClassKey, so the key is held as a class-name string.
 */
package com.zenroto.constructionapp.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ZenrotoViewModel_HiltModules {
  private ZenrotoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds ZenrotoViewModel to the ViewModel map, keyed by class name so a lookup needn't load the
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ZenrotoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ZenrotoViewModel vm);
  }

  /**
   * Contributes only the key. The boolean value carries no data, and its presence lists
   * ZenrotoViewModel in the key set.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ZenrotoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
