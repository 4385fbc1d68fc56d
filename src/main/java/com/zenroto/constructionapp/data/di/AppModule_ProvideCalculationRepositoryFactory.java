/*
 * Supplies CalculationRepository by taking an OfflineCalculationRepository from implProvider and
 * passing it to AppModule, then returning the result as the interface type.
 */
package com.zenroto.constructionapp.data.di;

import com.zenroto.constructionapp.data.repository.CalculationRepository;
import com.zenroto.constructionapp.data.repository.OfflineCalculationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideCalculationRepositoryFactory implements Factory<CalculationRepository> {
  private final Provider<OfflineCalculationRepository> implProvider;

  private AppModule_ProvideCalculationRepositoryFactory(
      Provider<OfflineCalculationRepository> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public CalculationRepository get() {
    // Nothing is cached here; each call asks implProvider again and runs AppModule again.
    return provideCalculationRepository(implProvider.get());
  }

  public static AppModule_ProvideCalculationRepositoryFactory create(
      Provider<OfflineCalculationRepository> implProvider) {
    return new AppModule_ProvideCalculationRepositoryFactory(implProvider);
  }

  public static CalculationRepository provideCalculationRepository(
      OfflineCalculationRepository impl) {
    // A null from AppModule raises an exception, so get never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCalculationRepository(impl));
  }
}
