package forbes.ui.forbeslist.di;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills ForbesListFragment's adapter field. injectMembers asks the provider for one adapter and
 * hands it to the static injectAdapter. Callers that already hold an adapter can use injectAdapter
 * on its own.
 */
@DaggerGenerated
public final class ForbesListFragment_MembersInjector implements MembersInjector<ForbesListFragment> {
    /**
     * Consulted once per injectMembers call, so sharing across fragments depends on this provider.
     */
    private final Provider<ForbesListAdapter> adapterProvider;

    public ForbesListFragment_MembersInjector(Provider<ForbesListAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ForbesListFragment> create(
            Provider<ForbesListAdapter> adapterProvider) {
        return new ForbesListFragment_MembersInjector(adapterProvider);
    }


    @InjectedFieldSignature("forbes.ui.forbeslist.di.ForbesListFragment.adapter")
    public static void injectAdapter(ForbesListFragment instance, ForbesListAdapter adapter) {
        // Plain field write, which requires adapter to be non-private in ForbesListFragment.
        instance.adapter = adapter;
    }

    @Override
    public void injectMembers(ForbesListFragment instance) {
        injectAdapter(instance, adapterProvider.get());
    }
}
