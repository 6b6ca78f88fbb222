package com.calmeren.annapurna.business.interactor;

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetVerticalIntr. Each get() constructs a new interactor around whatever
 * UserNetworkDataSource the provider returns at that moment.
 */
public final class GetVerticalIntr_Factory implements Factory<GetVerticalIntr> {
  private final Provider<UserNetworkDataSource> loginnetworkdatasourceProvider;

  public GetVerticalIntr_Factory(Provider<UserNetworkDataSource> loginnetworkdatasourceProvider) {
    this.loginnetworkdatasourceProvider = loginnetworkdatasourceProvider;
  }

  @Override
  public GetVerticalIntr get() {
    return newInstance(loginnetworkdatasourceProvider.get());
  }

  public static GetVerticalIntr_Factory create(
      Provider<UserNetworkDataSource> loginnetworkdatasourceProvider) {
    return new GetVerticalIntr_Factory(loginnetworkdatasourceProvider);
  }

  /**
   * Builds the interactor from an already resolved data source, with no provider involved.
   */
  public static GetVerticalIntr newInstance(UserNetworkDataSource loginnetworkdatasource) {
    return new GetVerticalIntr(loginnetworkdatasource);
  }
}
