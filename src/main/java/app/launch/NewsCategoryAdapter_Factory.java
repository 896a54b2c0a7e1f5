/*
 * Supplies NewsCategoryAdapter instances through one shared factory that holds no state. get and
 * newInstance both call the no-argument constructor, so each call returns a new adapter.
 */
package app.launch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NewsCategoryAdapter_Factory implements Factory<NewsCategoryAdapter> {
  @Override
  public NewsCategoryAdapter get() {
    return newInstance();
  }

  public static NewsCategoryAdapter_Factory create() {
    return SingletonHolder.instance();
  }

  public static NewsCategoryAdapter newInstance() {
    return new NewsCategoryAdapter();
  }

  public static final class SingletonHolder {
    /**
     * Created when SingletonHolder is first loaded, which the JVM does lazily and thread-safely.
     */
    private static final NewsCategoryAdapter_Factory INSTANCE = new NewsCategoryAdapter_Factory();

    private SingletonHolder() {}

    public static NewsCategoryAdapter_Factory instance() {
      return INSTANCE;
    }
  }
}
