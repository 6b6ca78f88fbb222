/*
 * Supplies a Retrofit instance by taking an OkHttpClient and a GsonConverterFactory from their
 * providers and passing them to the module's provideRetrofit. create builds the factory from the
 * module and both providers. The static provideRetrofit lets callers that already hold the
 * dependencies skip the providers, and it rejects a null result.
 */
package com.calmeren.annapurna.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks both providers again and keeps nothing, so whether the same Retrofit or
    // client is reused depends on how those providers and this factory are scoped.
    return provideRetrofit(module, clientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, clientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient client,
      GsonConverterFactory gsonConverterFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // null is never handed on as a Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, gsonConverterFactory));
  }
}
