/*
 * Supplies GetServicesIntr instances, each constructed with a UserNetworkDataSource fetched from
 * the stored provider when get is called.
 */
package com.calmeren.annapurna.business.interactor;

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetServicesIntr_Factory implements Factory<GetServicesIntr> {
  private final Provider<UserNetworkDataSource> userNetworkDataSourceProvider;

  public GetServicesIntr_Factory(Provider<UserNetworkDataSource> userNetworkDataSourceProvider) {
    this.userNetworkDataSourceProvider = userNetworkDataSourceProvider;
  }

  @Override
  public GetServicesIntr get() {
    // Delegates to newInstance, so injected and manual construction go through the same
    // constructor call.
    return newInstance(userNetworkDataSourceProvider.get());
  }

  public static GetServicesIntr_Factory create(
      Provider<UserNetworkDataSource> userNetworkDataSourceProvider) {
    // Static factory method; it resolves nothing and only stores the provider.
    return new GetServicesIntr_Factory(userNetworkDataSourceProvider);
  }

  public static GetServicesIntr newInstance(UserNetworkDataSource userNetworkDataSource) {
    return new GetServicesIntr(userNetworkDataSource);
  }
}
