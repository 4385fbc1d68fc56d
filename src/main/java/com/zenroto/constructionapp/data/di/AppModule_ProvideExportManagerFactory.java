/*
 * Builds an ExportManager by passing the Context from contextProvider to AppModule's
 * provideExportManager on every get() call.
 */
package com.zenroto.constructionapp.data.di;

import android.content.Context;

import com.zenroto.constructionapp.data.export.ExportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideExportManagerFactory implements Factory<ExportManager> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideExportManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExportManager get() {
    return provideExportManager(contextProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to build this factory.
   */
  public static AppModule_ProvideExportManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideExportManagerFactory(contextProvider);
  }

  public static ExportManager provideExportManager(Context context) {
    // checkNotNullFromProvides throws on a null result from AppModule instead of returning it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideExportManager(context));
  }
}
