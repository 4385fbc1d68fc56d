/*
 * Creates the application's singleton component on demand and injects the application from it. The
 * supplier builds the component with this application as its context module, and
 * generatedComponent reaches it through the manager.
 */
package com.zenroto.constructionapp;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * ZenrotoApplication extends this class. It builds the SingletonC component the first time it is
 * asked for, and injects the application in onCreate.
 */
public abstract class Hilt_ZenrotoApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Stops hiltInternalInject from injecting a second time if it is called again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerZenrotoApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ZenrotoApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first, so injected fields are set before the superclass onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((ZenrotoApplication_GeneratedInjector) generatedComponent()).injectZenrotoApplication(UnsafeCasts.<ZenrotoApplication>unsafeCast(this));
    }
  }
}
