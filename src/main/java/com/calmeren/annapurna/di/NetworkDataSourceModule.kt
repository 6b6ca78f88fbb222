/*
 * Hilt module in the singleton component that tells Dagger which implementation to inject for each
 * network abstraction: UserNetworkDataSourceImpl for UserNetworkDataSource, and
 * UserNetworkServiceImpl for UserNetworkService.
 */
package com.calmeren.annapurna.di

import com.calmeren.annapurna.business.data.abst.UserNetworkDataSource
import com.calmeren.annapurna.business.data.impl.UserNetworkDataSourceImpl
import com.calmeren.annapurna.framework.network.abst.UserNetworkService
import com.calmeren.annapurna.framework.network.impl.UserNetworkServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class NetworkDataSourceModule {

    @Binds
    abstract fun bindUserNetworkDataSource(impl: UserNetworkDataSourceImpl): UserNetworkDataSource

    @Binds
    abstract fun bindUserNetworkService(impl: UserNetworkServiceImpl): UserNetworkService
}
