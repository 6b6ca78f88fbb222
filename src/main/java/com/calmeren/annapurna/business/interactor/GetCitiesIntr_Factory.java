/*
 * Produces GetCitiesIntr instances for injection by resolving a UserNetworkDataSource from its
 * provider and passing it to the constructor.
 */
package com.calmeren.annapurna.business.interactor;

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCitiesIntr_Factory implements Factory<GetCitiesIntr> {
  private final Provider<UserNetworkDataSource> userNetworkDataSourceProvider;

  public GetCitiesIntr_Factory(Provider<UserNetworkDataSource> userNetworkDataSourceProvider) {
    this.userNetworkDataSourceProvider = userNetworkDataSourceProvider;
  }

  @Override
  public GetCitiesIntr get() {
    // Any exception thrown by the provider's get surfaces from this call rather than from create.
    return newInstance(userNetworkDataSourceProvider.get());
  }

  public static GetCitiesIntr_Factory create(
      Provider<UserNetworkDataSource> userNetworkDataSourceProvider) {
    return new GetCitiesIntr_Factory(userNetworkDataSourceProvider);
  }

  /**
   * Builds the interactor straight from a data source already in hand, skipping the provider.
   */
  public static GetCitiesIntr newInstance(UserNetworkDataSource userNetworkDataSource) {
    return new GetCitiesIntr(userNetworkDataSource);
  }
}
