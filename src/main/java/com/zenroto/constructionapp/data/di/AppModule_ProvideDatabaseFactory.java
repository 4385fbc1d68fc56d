/*
 * Adapts AppModule's database provider to Dagger's Factory: create stores a Context provider, and
 * get pulls a Context from it and passes it to provideDatabase.
 */
package com.zenroto.constructionapp.data.di;

import android.content.Context;

import com.zenroto.constructionapp.data.local.ZenrotoDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the Room database through AppModule. The singleton scope is applied by the component.
 */
public final class AppModule_ProvideDatabaseFactory implements Factory<ZenrotoDatabase> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ZenrotoDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseFactory(contextProvider);
  }

  public static ZenrotoDatabase provideDatabase(Context context) {
    // checkNotNullFromProvides throws NullPointerException if AppModule returns null, so a null
    // database never reaches callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(context));
  }
}
