/*
 * Assembles CheckIsRateUsPromptNeedToBeShown objects from a UserRepository and a
 * DispatcherProvider. Both are held as providers and resolved only inside get(), never at
 * construction. newInstance is the one construction path, shared by get() and by callers that
 * already have both dependencies.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.infrastructure.data.UserRepository;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckIsRateUsPromptNeedToBeShown_Factory implements Factory<CheckIsRateUsPromptNeedToBeShown> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public CheckIsRateUsPromptNeedToBeShown_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CheckIsRateUsPromptNeedToBeShown get() {
    // Arguments are evaluated left to right, so UserRepository is obtained before
    // DispatcherProvider. Each call returns a separate instance.
    return newInstance(userRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static CheckIsRateUsPromptNeedToBeShown_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new CheckIsRateUsPromptNeedToBeShown_Factory(userRepositoryProvider, dispatcherProvider);
  }

  /**
   * Parameter order matches the constructor of CheckIsRateUsPromptNeedToBeShown, so swapping the
   * two arguments would not compile, since their types differ.
   */
  public static CheckIsRateUsPromptNeedToBeShown newInstance(UserRepository userRepository,
      DispatcherProvider dispatcherProvider) {
    return new CheckIsRateUsPromptNeedToBeShown(userRepository, dispatcherProvider);
  }
}
