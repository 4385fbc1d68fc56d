/*
 * Supplies FavoritesRepository by taking an OfflineFavoritesRepository from implProvider and
 * handing it to AppModule, whose result is returned as the interface type.
 */
package com.zenroto.constructionapp.data.di;

import com.zenroto.constructionapp.data.repository.FavoritesRepository;
import com.zenroto.constructionapp.data.repository.OfflineFavoritesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideFavoritesRepositoryFactory implements Factory<FavoritesRepository> {
  private final Provider<OfflineFavoritesRepository> implProvider;

  private AppModule_ProvideFavoritesRepositoryFactory(
      Provider<OfflineFavoritesRepository> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public FavoritesRepository get() {
    // Every call asks implProvider again and runs AppModule again; no instance is kept here.
    return provideFavoritesRepository(implProvider.get());
  }

  public static AppModule_ProvideFavoritesRepositoryFactory create(
      Provider<OfflineFavoritesRepository> implProvider) {
    return new AppModule_ProvideFavoritesRepositoryFactory(implProvider);
  }

  public static FavoritesRepository provideFavoritesRepository(OfflineFavoritesRepository impl) {
    // A null result from AppModule makes checkNotNullFromProvides throw, so callers never see
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFavoritesRepository(impl));
  }
}
