/*
 * Hands out a ProjectDao: get() asks databaseProvider for the database and forwards it through the
 * static provide method.
 */
package com.zenroto.constructionapp.data.di;

import com.zenroto.constructionapp.data.local.ZenrotoDatabase;
import com.zenroto.constructionapp.data.local.ProjectDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * ProjectDao is obtained from ZenrotoDatabase through AppModule.
 */
public final class AppModule_ProvideProjectDaoFactory implements Factory<ProjectDao> {
  private final Provider<ZenrotoDatabase> databaseProvider;

  private AppModule_ProvideProjectDaoFactory(Provider<ZenrotoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProjectDao get() {
    // Nothing is cached; a second call repeats both the provider lookup and the AppModule call.
    return provideProjectDao(databaseProvider.get());
  }

  public static AppModule_ProvideProjectDaoFactory create(
      Provider<ZenrotoDatabase> databaseProvider) {
    return new AppModule_ProvideProjectDaoFactory(databaseProvider);
  }

  public static ProjectDao provideProjectDao(ZenrotoDatabase database) {
    // Public and static for callers already holding a database; a null DAO from AppModule raises
    // an exception rather than being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProjectDao(database));
  }
}
