/*
 * Builds LoginIntr objects for injection by passing in a UserNetworkDataSource taken from the held
 * provider on each request.
 */
package com.calmeren.annapurna.business.interactor;

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginIntr_Factory implements Factory<LoginIntr> {
  private final Provider<UserNetworkDataSource> userNetworkDataSourceProvider;

  public LoginIntr_Factory(Provider<UserNetworkDataSource> userNetworkDataSourceProvider) {
    this.userNetworkDataSourceProvider = userNetworkDataSourceProvider;
  }

  @Override
  public LoginIntr get() {
    // The data source is resolved per call, so the interactor receives whatever instance the
    // binding's scope gives at that time.
    return newInstance(userNetworkDataSourceProvider.get());
  }

  public static LoginIntr_Factory create(
      Provider<UserNetworkDataSource> userNetworkDataSourceProvider) {
    return new LoginIntr_Factory(userNetworkDataSourceProvider);
  }

  /**
   * Constructs directly from a data source, with no provider involved.
   */
  public static LoginIntr newInstance(UserNetworkDataSource userNetworkDataSource) {
    return new LoginIntr(userNetworkDataSource);
  }
}
