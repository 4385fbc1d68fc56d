/*
 * Lets the dependency graph build ZenrotoViewModel from five providers: the project, calculation,
 * favorites and settings repositories plus an export manager. create() captures the providers, and
 * get() resolves them and delegates to newInstance(), which calls the constructor with
 * already-resolved objects. The fields are final and set once, so one factory can serve any number
 * of get() calls.
 */
package com.zenroto.constructionapp.presentation.viewmodel;

import com.zenroto.constructionapp.data.export.ExportManager;
import com.zenroto.constructionapp.data.repository.CalculationRepository;
import com.zenroto.constructionapp.data.repository.FavoritesRepository;
import com.zenroto.constructionapp.data.repository.ProjectRepository;
import com.zenroto.constructionapp.data.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies ZenrotoViewModel with its four repositories and the export manager; nothing is resolved
 * until get() is called.
 */
public final class ZenrotoViewModel_Factory implements Factory<ZenrotoViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<CalculationRepository> calculationRepositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Fifth and last constructor argument, after the four repositories.
   */
  private final Provider<ExportManager> exportManagerProvider;

  private ZenrotoViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<CalculationRepository> calculationRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ExportManager> exportManagerProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.calculationRepositoryProvider = calculationRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.exportManagerProvider = exportManagerProvider;
  }

  @Override
  public ZenrotoViewModel get() {
    // All five providers are resolved on each call, giving a new view model each time; the
    // argument order must match the ZenrotoViewModel constructor.
    return newInstance(projectRepositoryProvider.get(), calculationRepositoryProvider.get(), favoritesRepositoryProvider.get(), settingsRepositoryProvider.get(), exportManagerProvider.get());
  }

  /**
   * The only way to obtain a factory, since the constructor is private. Providers are not checked
   * for null here, so a null provider fails only when get() dereferences it.
   */
  public static ZenrotoViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<CalculationRepository> calculationRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ExportManager> exportManagerProvider) {
    return new ZenrotoViewModel_Factory(projectRepositoryProvider, calculationRepositoryProvider, favoritesRepositoryProvider, settingsRepositoryProvider, exportManagerProvider);
  }

  /**
   * Skips the providers entirely and takes dependencies the caller has already resolved. The
   * parameters are typed as the repository interfaces, so any implementation bound to them can be
   * passed.
   */
  public static ZenrotoViewModel newInstance(ProjectRepository projectRepository,
      CalculationRepository calculationRepository, FavoritesRepository favoritesRepository,
      SettingsRepository settingsRepository, ExportManager exportManager) {
    return new ZenrotoViewModel(projectRepository, calculationRepository, favoritesRepository, settingsRepository, exportManager);
  }
}
