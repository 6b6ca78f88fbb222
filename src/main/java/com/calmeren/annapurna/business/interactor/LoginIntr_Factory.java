package com.calmeren.annapurna.business.interactor;

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LoginIntr. Each get() constructs a new interactor around whatever
 * UserNetworkDataSource the provider returns at that moment.
 */
public final class LoginIntr_Factory implements Factory<LoginIntr> {
  private final Provider<UserNetworkDataSource> loginnetworkdatasourceProvider;

  public LoginIntr_Factory(Provider<UserNetworkDataSource> loginnetworkdatasourceProvider) {
    this.loginnetworkdatasourceProvider = loginnetworkdatasourceProvider;
  }

  @Override
  public LoginIntr get() {
    return newInstance(loginnetworkdatasourceProvider.get());
  }

  public static LoginIntr_Factory create(
      Provider<UserNetworkDataSource> loginnetworkdatasourceProvider) {
    return new LoginIntr_Factory(loginnetworkdatasourceProvider);
  }

  /**
   * Builds the interactor from an already resolved data source, with no provider involved.
   */
  public static LoginIntr newInstance(UserNetworkDataSource loginnetworkdatasource) {
    return new LoginIntr(loginnetworkdatasource);
  }
}
