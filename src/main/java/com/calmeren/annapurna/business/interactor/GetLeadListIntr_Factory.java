package com.calmeren.annapurna.business.interactor;

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetLeadListIntr. Each get() constructs a new interactor around whatever
 * UserNetworkDataSource the provider returns at that moment.
 */
public final class GetLeadListIntr_Factory implements Factory<GetLeadListIntr> {
  private final Provider<UserNetworkDataSource> loginnetworkdatasourceProvider;

  public GetLeadListIntr_Factory(Provider<UserNetworkDataSource> loginnetworkdatasourceProvider) {
    this.loginnetworkdatasourceProvider = loginnetworkdatasourceProvider;
  }

  @Override
  public GetLeadListIntr get() {
    return newInstance(loginnetworkdatasourceProvider.get());
  }

  public static GetLeadListIntr_Factory create(
      Provider<UserNetworkDataSource> loginnetworkdatasourceProvider) {
    return new GetLeadListIntr_Factory(loginnetworkdatasourceProvider);
  }

  /**
   * Builds the interactor from an already resolved data source, with no provider involved.
   */
  public static GetLeadListIntr newInstance(UserNetworkDataSource loginnetworkdatasource) {
    return new GetLeadListIntr(loginnetworkdatasource);
  }
}
