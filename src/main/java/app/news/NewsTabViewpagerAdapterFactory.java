package app.news;

import com.lanrerio.forbes.ui.news.NewsTabViewpagerAdapter;
import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds NewsTabViewpagerAdapter around a Fragment. The fragment is taken from the provider on each
 * get(), so every adapter gets whatever Fragment the component binds at that time.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsTabViewpagerAdapterFactory implements Factory<NewsTabViewpagerAdapter> {
  private final Provider<Fragment> fragmentProvider;

  public NewsTabViewpagerAdapterFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Returns a creation functor for {@link NewsTabViewpagerAdapter}.
   */
  public static NewsTabViewpagerAdapterFactory create(Provider<Fragment> fragmentProvider) {
    return new NewsTabViewpagerAdapterFactory(fragmentProvider);
  }

  /**
   * Static instantiation method for {@link NewsTabViewpagerAdapter}.
   */
  public static NewsTabViewpagerAdapter newNewsTabViewpagerAdapter(Fragment fragment) {
    // Takes the fragment as an argument, so code outside the component can build the adapter too.
    return new NewsTabViewpagerAdapter(fragment);
  }

  @Override
  public NewsTabViewpagerAdapter get() {
    return newNewsTabViewpagerAdapter(fragmentProvider.get());
  }
}
