/*
 * Supplies the preferences DataStore by passing the Context from contextProvider to
 * AppModule.providePreferencesStore each time get() runs.
 */
package com.zenroto.constructionapp.data.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidePreferencesStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvidePreferencesStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // No store is kept here; each call looks up the provider again and calls AppModule again.
    return providePreferencesStore(contextProvider.get());
  }

  public static AppModule_ProvidePreferencesStoreFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesStoreFactory(contextProvider);
  }

  public static DataStore<Preferences> providePreferencesStore(Context context) {
    // Throws if AppModule returns null, so the DataStore handed out is never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferencesStore(context));
  }
}
