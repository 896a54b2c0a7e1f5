/*
 * Supplies the view-model key string that NewsCategoryViewModelKeyModule.provideKey contributes.
 * get() and the static provide method both return that key after checkNotNullFromProvides, which
 * throws if the provider method returned null. create() returns one shared, stateless factory from
 * a holder class.
 */
package app.news.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NewsCategoryViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideNewsCategoryViewModelKey();
  }

  public static NewsCategoryViewModelKeyFactory create() {
    return KeyFactoryHolder.getInstance();
  }

  public static String provideNewsCategoryViewModelKey() {
    // Calls the module method directly each time. The null check turns a null key into an
    // exception here rather than a later failure.
    return Preconditions.checkNotNullFromProvides(NewsCategoryViewModelModule.NewsCategoryViewModelKeyModule.provideKey());
  }

  public static final class KeyFactoryHolder {
    private static final NewsCategoryViewModelKeyFactory instance = new NewsCategoryViewModelKeyFactory();

    private KeyFactoryHolder() {
    }

    public static NewsCategoryViewModelKeyFactory getInstance() {
      return instance;
    }
  }
}
