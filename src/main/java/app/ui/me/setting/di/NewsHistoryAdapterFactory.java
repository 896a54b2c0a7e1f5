/*
 * Builds NewsHistoryAdapter for Dagger. Each call to get or newInstance creates a new adapter with
 * its no-arg constructor, while create always returns one shared factory.
 */
package app.ui.me.setting.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NewsHistoryAdapterFactory implements Factory<NewsHistoryAdapter> {
  @Override
  public NewsHistoryAdapter get() {
    return newInstance();
  }

  public static NewsHistoryAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsHistoryAdapter newInstance() {
    return new NewsHistoryAdapter();
  }

  /**
   * Holder class: the shared factory is created on first use of create, with the JVM's thread-safe
   * class initialisation.
   */
  private static final class InstanceHolder {
    private static final NewsHistoryAdapterFactory INSTANCE = new NewsHistoryAdapterFactory();
  }
}
