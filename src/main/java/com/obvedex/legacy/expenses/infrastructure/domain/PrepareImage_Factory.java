/*
 * Creates PrepareImage objects from a FileRepository and a DispatcherProvider: the two providers
 * are kept in fields, get() resolves both, and newInstance forwards them to the constructor in the
 * same order.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.infrastructure.data.FileRepository;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrepareImage_Factory implements Factory<PrepareImage> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public PrepareImage_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PrepareImage get() {
    // fileRepositoryProvider.get() is evaluated before dispatcherProvider.get(), following Java's
    // left-to-right argument order.
    return newInstance(fileRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static PrepareImage_Factory create(Provider<FileRepository> fileRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new PrepareImage_Factory(fileRepositoryProvider, dispatcherProvider);
  }

  /**
   * newInstance skips the providers entirely, so a caller holding concrete instances can build
   * PrepareImage directly.
   */
  public static PrepareImage newInstance(FileRepository fileRepository,
      DispatcherProvider dispatcherProvider) {
    return new PrepareImage(fileRepository, dispatcherProvider);
  }
}
