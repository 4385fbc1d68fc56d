/*
 * Builds OfflineSettingsRepository around a Preferences DataStore. create() stores the provider,
 * and get() resolves it and constructs a new repository through newInstance() on every call.
 */
package com.zenroto.constructionapp.data.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfflineSettingsRepository_Factory implements Factory<OfflineSettingsRepository> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private OfflineSettingsRepository_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public OfflineSettingsRepository get() {
    // The DataStore is fetched here rather than when the factory is created, so building the
    // factory alone never obtains it.
    return newInstance(dataStoreProvider.get());
  }

  public static OfflineSettingsRepository_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new OfflineSettingsRepository_Factory(dataStoreProvider);
  }

  public static OfflineSettingsRepository newInstance(DataStore<Preferences> dataStore) {
    return new OfflineSettingsRepository(dataStore);
  }
}
