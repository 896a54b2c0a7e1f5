/*
 * Builds RecommendAdapter for Dagger. get and newInstance each make a fresh adapter with its
 * no-arg constructor, while create returns one shared factory.
 */
package app.ui.me.recommend.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RecommendAdapterFactory implements Factory<RecommendAdapter> {
  @Override
  public RecommendAdapter get() {
    return newInstance();
  }

  public static RecommendAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecommendAdapter newInstance() {
    return new RecommendAdapter();
  }

  /**
   * Holder class: the JVM creates the shared factory lazily, on first use of create, with
   * thread-safe class initialisation.
   */
  private static final class InstanceHolder {
    private static final RecommendAdapterFactory INSTANCE = new RecommendAdapterFactory();
  }
}
