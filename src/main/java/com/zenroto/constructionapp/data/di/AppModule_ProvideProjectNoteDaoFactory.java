/*
 * Produces a ProjectNoteDao on each get() by fetching the database from databaseProvider and
 * sending it through provideProjectNoteDao.
 */
package com.zenroto.constructionapp.data.di;

import com.zenroto.constructionapp.data.local.ZenrotoDatabase;
import com.zenroto.constructionapp.data.local.ProjectNoteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * ProjectNoteDao is taken from the ZenrotoDatabase passed in through databaseProvider.
 */
public final class AppModule_ProvideProjectNoteDaoFactory implements Factory<ProjectNoteDao> {
  private final Provider<ZenrotoDatabase> databaseProvider;

  private AppModule_ProvideProjectNoteDaoFactory(Provider<ZenrotoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProjectNoteDao get() {
    // The factory stores only the provider, so every call starts from a fresh provider lookup and
    // a fresh AppModule call.
    return provideProjectNoteDao(databaseProvider.get());
  }

  public static AppModule_ProvideProjectNoteDaoFactory create(
      Provider<ZenrotoDatabase> databaseProvider) {
    return new AppModule_ProvideProjectNoteDaoFactory(databaseProvider);
  }

  public static ProjectNoteDao provideProjectNoteDao(ZenrotoDatabase database) {
    // checkNotNullFromProvides throws when AppModule yields null, so the DAO returned is never
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProjectNoteDao(database));
  }
}
