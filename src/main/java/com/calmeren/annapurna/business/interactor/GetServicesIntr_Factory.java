package com.calmeren.annapurna.business.interactor;

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetServicesIntr. Each get() constructs a new interactor around whatever
 * UserNetworkDataSource the provider returns at that moment.
 */
public final class GetServicesIntr_Factory implements Factory<GetServicesIntr> {
  private final Provider<UserNetworkDataSource> loginnetworkdatasourceProvider;

  public GetServicesIntr_Factory(Provider<UserNetworkDataSource> loginnetworkdatasourceProvider) {
    this.loginnetworkdatasourceProvider = loginnetworkdatasourceProvider;
  }

  @Override
  public GetServicesIntr get() {
    return newInstance(loginnetworkdatasourceProvider.get());
  }

  public static GetServicesIntr_Factory create(
      Provider<UserNetworkDataSource> loginnetworkdatasourceProvider) {
    return new GetServicesIntr_Factory(loginnetworkdatasourceProvider);
  }

  /**
   * Builds the interactor from an already resolved data source, with no provider involved.
   */
  public static GetServicesIntr newInstance(UserNetworkDataSource loginnetworkdatasource) {
    return new GetServicesIntr(loginnetworkdatasource);
  }
}
