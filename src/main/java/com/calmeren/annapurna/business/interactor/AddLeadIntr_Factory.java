/*
 * Supplies AddLeadIntr objects to the injection graph, each wired to a UserNetworkDataSource
 * obtained from the held provider.
 */
package com.calmeren.annapurna.business.interactor;

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddLeadIntr_Factory implements Factory<AddLeadIntr> {
  private final Provider<UserNetworkDataSource> userNetworkDataSourceProvider;

  public AddLeadIntr_Factory(Provider<UserNetworkDataSource> userNetworkDataSourceProvider) {
    this.userNetworkDataSourceProvider = userNetworkDataSourceProvider;
  }

  @Override
  public AddLeadIntr get() {
    // The provider is queried only here, when get runs, and not when the factory is built, so the
    // data source need not be resolvable during create.
    return newInstance(userNetworkDataSourceProvider.get());
  }

  public static AddLeadIntr_Factory create(
      Provider<UserNetworkDataSource> userNetworkDataSourceProvider) {
    return new AddLeadIntr_Factory(userNetworkDataSourceProvider);
  }

  public static AddLeadIntr newInstance(UserNetworkDataSource userNetworkDataSource) {
    return new AddLeadIntr(userNetworkDataSource);
  }
}
