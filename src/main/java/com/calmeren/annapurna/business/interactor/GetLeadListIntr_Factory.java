/*
 * Provides GetLeadListIntr objects to the injection graph, each built around the
 * UserNetworkDataSource its provider yields at call time.
 */
package com.calmeren.annapurna.business.interactor;

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLeadListIntr_Factory implements Factory<GetLeadListIntr> {
  /**
   * Held as a provider rather than a resolved data source, so each get receives whatever the
   * binding supplies at that moment.
   */
  private final Provider<UserNetworkDataSource> userNetworkDataSourceProvider;

  public GetLeadListIntr_Factory(Provider<UserNetworkDataSource> userNetworkDataSourceProvider) {
    this.userNetworkDataSourceProvider = userNetworkDataSourceProvider;
  }

  @Override
  public GetLeadListIntr get() {
    return newInstance(userNetworkDataSourceProvider.get());
  }

  public static GetLeadListIntr_Factory create(
      Provider<UserNetworkDataSource> userNetworkDataSourceProvider) {
    return new GetLeadListIntr_Factory(userNetworkDataSourceProvider);
  }

  /**
   * Shared by get and by any caller building the interactor by hand.
   */
  public static GetLeadListIntr newInstance(UserNetworkDataSource userNetworkDataSource) {
    return new GetLeadListIntr(userNetworkDataSource);
  }
}
