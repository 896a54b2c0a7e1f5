/*
 * Dagger factory for ForbesCategoryAdapter. create wraps a Fragment provider, and get asks that
 * provider for the Fragment and hands it to newForbesCategoryAdapter. newForbesCategoryAdapter can
 * also be called directly when a Fragment is already at hand.
 */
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
public final class ForbesCategoryAdapterProvider implements Factory<ForbesCategoryAdapter> {
    private final Provider<Fragment> fragmentProvider;

    public ForbesCategoryAdapterProvider(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ForbesCategoryAdapter get() {
        return newForbesCategoryAdapter(fragmentProvider.get());
    }

    public static ForbesCategoryAdapterProvider create(Provider<Fragment> fragmentProvider) {
        return new ForbesCategoryAdapterProvider(fragmentProvider);
    }

    /**
     * This is the one place the adapter is constructed, so a change to its constructor needs a
     * matching change here.
     */
    public static ForbesCategoryAdapter newForbesCategoryAdapter(Fragment fragment) {
        return new ForbesCategoryAdapter(fragment);
    }
}
