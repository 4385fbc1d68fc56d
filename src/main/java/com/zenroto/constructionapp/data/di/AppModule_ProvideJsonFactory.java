/*
 * Adapts AppModule.provideJson to Dagger's Factory; every call to create returns the same factory
 * instance.
 */
package com.zenroto.constructionapp.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

/**
 * Supplies the shared Json configuration; the factory needs no inputs.
 */
public final class AppModule_ProvideJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    return provideJson();
  }

  public static AppModule_ProvideJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json provideJson() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJson());
  }

  /**
   * The holder class loads on first use of INSTANCE, so the shared factory is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideJsonFactory INSTANCE = new AppModule_ProvideJsonFactory();
  }
}
