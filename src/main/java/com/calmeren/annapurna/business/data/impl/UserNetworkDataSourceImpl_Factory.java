/*
 * Builds UserNetworkDataSourceImpl objects for dependency injection, passing each one a
 * UserNetworkService drawn from the stored provider.
 */
package com.calmeren.annapurna.business.data.impl;

import com.calmeren.annapurna.framework.network.abst.UserNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserNetworkDataSourceImpl_Factory implements Factory<UserNetworkDataSourceImpl> {
  private final Provider<UserNetworkService> userNetworkServiceProvider;

  public UserNetworkDataSourceImpl_Factory(
      Provider<UserNetworkService> userNetworkServiceProvider) {
    this.userNetworkServiceProvider = userNetworkServiceProvider;
  }

  @Override
  public UserNetworkDataSourceImpl get() {
    // A new object is built on every call; whether the service instance is shared or fresh depends
    // on how its provider is scoped.
    return newInstance(userNetworkServiceProvider.get());
  }

  public static UserNetworkDataSourceImpl_Factory create(
      Provider<UserNetworkService> userNetworkServiceProvider) {
    return new UserNetworkDataSourceImpl_Factory(userNetworkServiceProvider);
  }

  /**
   * Direct path for callers that already hold a service and need no provider.
   */
  public static UserNetworkDataSourceImpl newInstance(UserNetworkService userNetworkService) {
    return new UserNetworkDataSourceImpl(userNetworkService);
  }
}
