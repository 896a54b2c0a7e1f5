/*
 * Supplies MyNewsCategoryAdapter instances to Dagger. get() and the static provide method build a
 * fresh adapter on every call. create() hands out a single stateless factory kept in a nested
 * holder class.
 */
package app.news.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MyNewsCategoryAdapterFactory implements Factory<MyNewsCategoryAdapter> {
  @Override
  public MyNewsCategoryAdapter get() {
    // Each call constructs a new adapter, so any sharing between users must come from whoever
    // holds this factory.
    return provideMyNewsCategoryAdapter();
  }

  public static MyNewsCategoryAdapterFactory create() {
    return MyAdapterFactoryHolder.getInstance();
  }

  public static MyNewsCategoryAdapter provideMyNewsCategoryAdapter() {
    return new MyNewsCategoryAdapter();
  }

  public static final class MyAdapterFactoryHolder {
    /**
     * Created lazily when the holder class is first touched, and then reused by every create()
     * call.
     */
    private static final MyNewsCategoryAdapterFactory instance = new MyNewsCategoryAdapterFactory();

    private MyAdapterFactoryHolder() {
    }

    public static MyNewsCategoryAdapterFactory getInstance() {
      return instance;
    }
  }
}
