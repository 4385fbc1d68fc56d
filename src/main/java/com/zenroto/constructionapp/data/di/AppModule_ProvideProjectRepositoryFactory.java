/*
 * Supplies ProjectRepository by taking an OfflineProjectRepository from implProvider and passing
 * it to AppModule, returning the result as the interface type.
 */
package com.zenroto.constructionapp.data.di;

import com.zenroto.constructionapp.data.repository.OfflineProjectRepository;
import com.zenroto.constructionapp.data.repository.ProjectRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideProjectRepositoryFactory implements Factory<ProjectRepository> {
  private final Provider<OfflineProjectRepository> implProvider;

  private AppModule_ProvideProjectRepositoryFactory(
      Provider<OfflineProjectRepository> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public ProjectRepository get() {
    // No repository is held here; each call asks implProvider again and repeats the AppModule
    // call.
    return provideProjectRepository(implProvider.get());
  }

  public static AppModule_ProvideProjectRepositoryFactory create(
      Provider<OfflineProjectRepository> implProvider) {
    return new AppModule_ProvideProjectRepositoryFactory(implProvider);
  }

  public static ProjectRepository provideProjectRepository(OfflineProjectRepository impl) {
    // A null from AppModule raises an exception instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProjectRepository(impl));
  }
}
