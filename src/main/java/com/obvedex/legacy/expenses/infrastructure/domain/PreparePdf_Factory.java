/*
 * Produces PreparePdf objects: providers for a FileRepository and a DispatcherProvider are stored
 * at construction, and each get() resolves them and passes the values to the PreparePdf
 * constructor through newInstance.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.infrastructure.data.FileRepository;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreparePdf_Factory implements Factory<PreparePdf> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * No null check is made; a null provider is only noticed when get() calls it and a
   * NullPointerException is thrown.
   */
  public PreparePdf_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PreparePdf get() {
    return newInstance(fileRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static PreparePdf_Factory create(Provider<FileRepository> fileRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new PreparePdf_Factory(fileRepositoryProvider, dispatcherProvider);
  }

  /**
   * Takes resolved values rather than providers, so it can construct PreparePdf without a factory.
   */
  public static PreparePdf newInstance(FileRepository fileRepository,
      DispatcherProvider dispatcherProvider) {
    return new PreparePdf(fileRepository, dispatcherProvider);
  }
}
