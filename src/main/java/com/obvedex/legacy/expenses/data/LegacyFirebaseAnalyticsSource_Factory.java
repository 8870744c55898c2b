/*
 * Dagger Factory that builds LegacyFirebaseAnalyticsSource: get() takes a Context from the
 * provider and passes it to newInstance, which constructs a new object on each call.
 */
package com.obvedex.legacy.expenses.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegacyFirebaseAnalyticsSource_Factory implements Factory<LegacyFirebaseAnalyticsSource> {
  private final Provider<Context> contextProvider;

  public LegacyFirebaseAnalyticsSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyFirebaseAnalyticsSource get() {
    return newInstance(contextProvider.get());
  }

  public static LegacyFirebaseAnalyticsSource_Factory create(Provider<Context> contextProvider) {
    return new LegacyFirebaseAnalyticsSource_Factory(contextProvider);
  }

  // Lets callers that already hold a Context build the source without a provider.
  public static LegacyFirebaseAnalyticsSource newInstance(Context context) {
    return new LegacyFirebaseAnalyticsSource(context);
  }
}
