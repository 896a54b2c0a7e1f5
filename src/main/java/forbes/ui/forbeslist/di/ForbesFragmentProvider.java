package forbes.ui.forbeslist.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps whichever Fragment the provider yields in a new ForbesCategoryAdapter. Every get() builds
 * a separate adapter and asks for the Fragment again.
 */
@DaggerGenerated
public final class ForbesFragmentProvider implements Factory<ForbesCategoryAdapter> {
    private final Provider<Fragment> fragmentProvider;

    public ForbesFragmentProvider(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ForbesCategoryAdapter get() {
        return newForbesFragment(fragmentProvider.get());
    }

    public static ForbesFragmentProvider create(Provider<Fragment> fragmentProvider) {
        return new ForbesFragmentProvider(fragmentProvider);
    }

    public static ForbesCategoryAdapter newForbesFragment(Fragment fragment) {
        return new ForbesCategoryAdapter(fragment);
    }
}
