/*
 * Builds UserRepository objects from a remote config source and a preferences source. create keeps
 * both providers; get resolves the remote config source first and the preferences source second.
 * It passes them in that order to newInstance, which calls the UserRepository constructor once per
 * get.
 */
package com.obvedex.legacy.expenses.infrastructure.data;

import com.obvedex.legacy.expenses.infrastructure.data.source.PreferencesSource;
import com.obvedex.legacy.expenses.infrastructure.data.source.RemoteConfigSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<RemoteConfigSource> remoteConfigSourceProvider;

  private final Provider<PreferencesSource> preferencesSourceProvider;

  public UserRepository_Factory(Provider<RemoteConfigSource> remoteConfigSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    this.remoteConfigSourceProvider = remoteConfigSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(remoteConfigSourceProvider.get(), preferencesSourceProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<RemoteConfigSource> remoteConfigSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    return new UserRepository_Factory(remoteConfigSourceProvider, preferencesSourceProvider);
  }

  /**
   * Remote config comes first and preferences second; because the two types differ, swapping them
   * at a call site fails to compile rather than silently mixing them up.
   */
  public static UserRepository newInstance(RemoteConfigSource remoteConfigSource,
      PreferencesSource preferences) {
    return new UserRepository(remoteConfigSource, preferences);
  }
}
