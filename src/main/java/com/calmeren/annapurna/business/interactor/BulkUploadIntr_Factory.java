package com.calmeren.annapurna.business.interactor;

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BulkUploadIntr. Each get() constructs a new interactor around whatever
 * UserNetworkDataSource the provider returns at that moment.
 */
public final class BulkUploadIntr_Factory implements Factory<BulkUploadIntr> {
  private final Provider<UserNetworkDataSource> loginnetworkdatasourceProvider;

  public BulkUploadIntr_Factory(Provider<UserNetworkDataSource> loginnetworkdatasourceProvider) {
    this.loginnetworkdatasourceProvider = loginnetworkdatasourceProvider;
  }

  @Override
  public BulkUploadIntr get() {
    return newInstance(loginnetworkdatasourceProvider.get());
  }

  public static BulkUploadIntr_Factory create(
      Provider<UserNetworkDataSource> loginnetworkdatasourceProvider) {
    return new BulkUploadIntr_Factory(loginnetworkdatasourceProvider);
  }

  /**
   * Builds the interactor from an already resolved data source, with no provider involved.
   */
  public static BulkUploadIntr newInstance(UserNetworkDataSource loginnetworkdatasource) {
    return new BulkUploadIntr(loginnetworkdatasource);
  }
}
