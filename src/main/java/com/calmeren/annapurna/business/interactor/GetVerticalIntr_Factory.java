/*
 * Creates GetVerticalIntr objects for dependency injection, wiring each to the
 * UserNetworkDataSource the provider returns.
 */
package com.calmeren.annapurna.business.interactor;

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVerticalIntr_Factory implements Factory<GetVerticalIntr> {
  private final Provider<UserNetworkDataSource> userNetworkDataSourceProvider;

  public GetVerticalIntr_Factory(Provider<UserNetworkDataSource> userNetworkDataSourceProvider) {
    this.userNetworkDataSourceProvider = userNetworkDataSourceProvider;
  }

  @Override
  public GetVerticalIntr get() {
    // No caching happens here: two get calls give two distinct GetVerticalIntr objects, though
    // possibly the same data source.
    return newInstance(userNetworkDataSourceProvider.get());
  }

  public static GetVerticalIntr_Factory create(
      Provider<UserNetworkDataSource> userNetworkDataSourceProvider) {
    // Wraps the provider without calling it; resolution waits for get.
    return new GetVerticalIntr_Factory(userNetworkDataSourceProvider);
  }

  public static GetVerticalIntr newInstance(UserNetworkDataSource userNetworkDataSource) {
    return new GetVerticalIntr(userNetworkDataSource);
  }
}
