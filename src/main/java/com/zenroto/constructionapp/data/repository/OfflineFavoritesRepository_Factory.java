/*
 * Builds OfflineFavoritesRepository on demand from a FavoriteToolDao provider. create() wraps the
 * provider, and each get() resolves it and constructs a new repository through newInstance(),
 * which can also be called directly with a DAO already in hand.
 */
package com.zenroto.constructionapp.data.repository;

import com.zenroto.constructionapp.data.local.FavoriteToolDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfflineFavoritesRepository_Factory implements Factory<OfflineFavoritesRepository> {
  private final Provider<FavoriteToolDao> favoriteToolDaoProvider;

  private OfflineFavoritesRepository_Factory(Provider<FavoriteToolDao> favoriteToolDaoProvider) {
    this.favoriteToolDaoProvider = favoriteToolDaoProvider;
  }

  @Override
  public OfflineFavoritesRepository get() {
    // Each call yields a new repository, even if the provider returns the same DAO.
    return newInstance(favoriteToolDaoProvider.get());
  }

  public static OfflineFavoritesRepository_Factory create(
      Provider<FavoriteToolDao> favoriteToolDaoProvider) {
    return new OfflineFavoritesRepository_Factory(favoriteToolDaoProvider);
  }

  public static OfflineFavoritesRepository newInstance(FavoriteToolDao favoriteToolDao) {
    return new OfflineFavoritesRepository(favoriteToolDao);
  }
}
