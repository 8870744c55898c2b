/*
 * Creates SaveInAppReviewPromptDate objects backed by a UserRepository and a DispatcherProvider.
 * The providers are captured at construction and only resolved inside get(), so building the
 * factory does not yet require either dependency to exist.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.infrastructure.data.UserRepository;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveInAppReviewPromptDate_Factory implements Factory<SaveInAppReviewPromptDate> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SaveInAppReviewPromptDate_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveInAppReviewPromptDate get() {
    // Each call returns a distinct SaveInAppReviewPromptDate, since newInstance invokes new.
    return newInstance(userRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static SaveInAppReviewPromptDate_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SaveInAppReviewPromptDate_Factory(userRepositoryProvider, dispatcherProvider);
  }

  /**
   * Because the two parameter types differ, reordering the arguments against the constructor fails
   * to compile rather than miswiring them.
   */
  public static SaveInAppReviewPromptDate newInstance(UserRepository userRepository,
      DispatcherProvider dispatcherProvider) {
    return new SaveInAppReviewPromptDate(userRepository, dispatcherProvider);
  }
}
