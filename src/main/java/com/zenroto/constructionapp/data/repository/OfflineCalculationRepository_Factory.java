/*
 * Builds OfflineCalculationRepository for Dagger. The three providers are stored unresolved, and
 * each get() call pulls a saved-calculation DAO, a recent-input DAO and a Json instance from them
 * and passes them to the constructor through newInstance(). The constructor is private, so
 * create() is the only way to obtain a factory. Callers that already hold the dependencies can
 * call newInstance() directly.
 */
package com.zenroto.constructionapp.data.repository;

import com.zenroto.constructionapp.data.local.RecentInputDao;
import com.zenroto.constructionapp.data.local.SavedCalculationDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class OfflineCalculationRepository_Factory implements Factory<OfflineCalculationRepository> {
  /**
   * Resolved only inside get(), so creating the factory builds no DAO.
   */
  private final Provider<SavedCalculationDao> savedCalculationDaoProvider;

  private final Provider<RecentInputDao> recentInputDaoProvider;

  private final Provider<Json> jsonProvider;

  private OfflineCalculationRepository_Factory(
      Provider<SavedCalculationDao> savedCalculationDaoProvider,
      Provider<RecentInputDao> recentInputDaoProvider, Provider<Json> jsonProvider) {
    this.savedCalculationDaoProvider = savedCalculationDaoProvider;
    this.recentInputDaoProvider = recentInputDaoProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public OfflineCalculationRepository get() {
    // Providers are resolved in constructor-parameter order. Whether the DAOs are shared or fresh
    // depends on the Providers handed to create(), but the repository itself is new on every call.
    return newInstance(savedCalculationDaoProvider.get(), recentInputDaoProvider.get(), jsonProvider.get());
  }

  public static OfflineCalculationRepository_Factory create(
      Provider<SavedCalculationDao> savedCalculationDaoProvider,
      Provider<RecentInputDao> recentInputDaoProvider, Provider<Json> jsonProvider) {
    return new OfflineCalculationRepository_Factory(savedCalculationDaoProvider, recentInputDaoProvider, jsonProvider);
  }

  public static OfflineCalculationRepository newInstance(SavedCalculationDao savedCalculationDao,
      RecentInputDao recentInputDao, Json json) {
    return new OfflineCalculationRepository(savedCalculationDao, recentInputDao, json);
  }
}
