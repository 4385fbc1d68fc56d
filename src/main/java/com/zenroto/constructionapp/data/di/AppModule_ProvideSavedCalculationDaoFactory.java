/*
 * Produces a SavedCalculationDao on every get() by asking databaseProvider for the database and
 * sending it through provideSavedCalculationDao.
 */
package com.zenroto.constructionapp.data.di;

import com.zenroto.constructionapp.data.local.ZenrotoDatabase;
import com.zenroto.constructionapp.data.local.SavedCalculationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * SavedCalculationDao is taken from the ZenrotoDatabase supplied by databaseProvider.
 */
public final class AppModule_ProvideSavedCalculationDaoFactory implements Factory<SavedCalculationDao> {
  private final Provider<ZenrotoDatabase> databaseProvider;

  private AppModule_ProvideSavedCalculationDaoFactory(Provider<ZenrotoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SavedCalculationDao get() {
    // Nothing is cached; calling get twice makes two provider lookups and two AppModule calls.
    return provideSavedCalculationDao(databaseProvider.get());
  }

  public static AppModule_ProvideSavedCalculationDaoFactory create(
      Provider<ZenrotoDatabase> databaseProvider) {
    return new AppModule_ProvideSavedCalculationDaoFactory(databaseProvider);
  }

  public static SavedCalculationDao provideSavedCalculationDao(ZenrotoDatabase database) {
    // Public and static, so code that already holds a database can reach the DAO directly;
    // checkNotNullFromProvides throws if AppModule returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSavedCalculationDao(database));
  }
}
