/*
 * Creates BulkUploadIntr objects on demand, handing each the UserNetworkDataSource that the stored
 * provider returns at that moment.
 */
package com.calmeren.annapurna.business.interactor;

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulkUploadIntr_Factory implements Factory<BulkUploadIntr> {
  private final Provider<UserNetworkDataSource> userNetworkDataSourceProvider;

  public BulkUploadIntr_Factory(Provider<UserNetworkDataSource> userNetworkDataSourceProvider) {
    this.userNetworkDataSourceProvider = userNetworkDataSourceProvider;
  }

  @Override
  public BulkUploadIntr get() {
    // Every get call constructs a fresh BulkUploadIntr; this factory caches no result.
    return newInstance(userNetworkDataSourceProvider.get());
  }

  public static BulkUploadIntr_Factory create(
      Provider<UserNetworkDataSource> userNetworkDataSourceProvider) {
    // create only wraps the provider; nothing is resolved until get runs.
    return new BulkUploadIntr_Factory(userNetworkDataSourceProvider);
  }

  public static BulkUploadIntr newInstance(UserNetworkDataSource userNetworkDataSource) {
    return new BulkUploadIntr(userNetworkDataSource);
  }
}
