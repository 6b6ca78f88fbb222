package com.calmeren.annapurna.di;

/**
 * Injects the dependencies of {@link AnnapurnaApp}.
 */
public interface AnnapurnaApp_GeneratedInjector {
  /**
   * SingletonC implements this, so injection happens at application lifetime.
   */
  void injectAnnapurnaApp(AnnapurnaApp annapurnaApp);
}
