/*
 * Adapts FragmentModule.provideActivity() to Dagger's Factory interface. It keeps the module and
 * calls it again on every get(), caching nothing itself.
 */
package com.android.lyc.di.module;

import android.app.Activity;

import dagger.internal.Factory;

/** Provides the activity of FragmentModule's fragment. */
public final class FragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentModule_ProvideActivityFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity activity = module.provideActivity();
    // A null result becomes a NullPointerException here, so callers of get() never receive a null
    // Activity.
    if (activity == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return activity;
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentModule_ProvideActivityFactory(module);
  }
}
