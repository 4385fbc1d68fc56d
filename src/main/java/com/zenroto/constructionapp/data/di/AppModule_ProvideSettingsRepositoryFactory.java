/*
 * Supplies SettingsRepository for Dagger by taking an OfflineSettingsRepository from its provider
 * and passing it through AppModule's provide method, either per get() call or directly through the
 * static method.
 */
package com.zenroto.constructionapp.data.di;

import com.zenroto.constructionapp.data.repository.SettingsRepository;
import com.zenroto.constructionapp.data.repository.OfflineSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This factory exposes OfflineSettingsRepository as the SettingsRepository interface.
 */
public final class AppModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  /**
   * Queried on every get(), so whether callers share one implementation depends on this provider.
   */
  private final Provider<OfflineSettingsRepository> implProvider;

  /**
   * Private, so instances come only through create.
   */
  private AppModule_ProvideSettingsRepositoryFactory(
      Provider<OfflineSettingsRepository> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public SettingsRepository get() {
    // The implementation is fetched anew on each call before the module method sees it.
    return provideSettingsRepository(implProvider.get());
  }

  public static AppModule_ProvideSettingsRepositoryFactory create(
      Provider<OfflineSettingsRepository> implProvider) {
    return new AppModule_ProvideSettingsRepositoryFactory(implProvider);
  }

  /**
   * Static, so it can be called with an implementation in hand and no factory instance.
   */
  public static SettingsRepository provideSettingsRepository(OfflineSettingsRepository impl) {
    // A null from AppModule.provideSettingsRepository fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsRepository(impl));
  }
}
