/*
 * Hands out a RecentInputDao: get() takes the database from databaseProvider and forwards it
 * through the static provide method.
 */
package com.zenroto.constructionapp.data.di;

import com.zenroto.constructionapp.data.local.ZenrotoDatabase;
import com.zenroto.constructionapp.data.local.RecentInputDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * RecentInputDao is obtained from ZenrotoDatabase through AppModule.
 */
public final class AppModule_ProvideRecentInputDaoFactory implements Factory<RecentInputDao> {
  private final Provider<ZenrotoDatabase> databaseProvider;

  private AppModule_ProvideRecentInputDaoFactory(Provider<ZenrotoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentInputDao get() {
    // Each call repeats the provider lookup and the AppModule call, since this factory keeps no
    // DAO or database itself.
    return provideRecentInputDao(databaseProvider.get());
  }

  public static AppModule_ProvideRecentInputDaoFactory create(
      Provider<ZenrotoDatabase> databaseProvider) {
    return new AppModule_ProvideRecentInputDaoFactory(databaseProvider);
  }

  public static RecentInputDao provideRecentInputDao(ZenrotoDatabase database) {
    // Public and static so a caller holding a database can skip the factory; a null DAO from
    // AppModule raises an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRecentInputDao(database));
  }
}
