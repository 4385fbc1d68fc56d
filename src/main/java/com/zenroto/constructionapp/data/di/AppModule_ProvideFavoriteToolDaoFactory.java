/*
 * Produces a FavoriteToolDao on demand: get() fetches the database from its provider and routes it
 * through the static provide method into AppModule.
 */
package com.zenroto.constructionapp.data.di;

import com.zenroto.constructionapp.data.local.FavoriteToolDao;
import com.zenroto.constructionapp.data.local.ZenrotoDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The DAO is taken from the ZenrotoDatabase supplied by databaseProvider.
 */
public final class AppModule_ProvideFavoriteToolDaoFactory implements Factory<FavoriteToolDao> {
  private final Provider<ZenrotoDatabase> databaseProvider;

  private AppModule_ProvideFavoriteToolDaoFactory(Provider<ZenrotoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoriteToolDao get() {
    // The database is requested anew on every call, so this factory holds neither a DAO nor a
    // database of its own.
    return provideFavoriteToolDao(databaseProvider.get());
  }

  public static AppModule_ProvideFavoriteToolDaoFactory create(
      Provider<ZenrotoDatabase> databaseProvider) {
    return new AppModule_ProvideFavoriteToolDaoFactory(databaseProvider);
  }

  public static FavoriteToolDao provideFavoriteToolDao(ZenrotoDatabase database) {
    // Public and static, so code that already holds a database can get the DAO without a factory;
    // a null DAO from AppModule raises an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFavoriteToolDao(database));
  }
}
