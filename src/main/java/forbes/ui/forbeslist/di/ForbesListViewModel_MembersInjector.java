/*
 * Sets the repositoryImpl field of an existing ForbesListViewModel. injectMembers pulls one
 * repository from the provider and assigns it through the static injectRepositoryImpl.
 * ForbesListViewModel_Factory calls that static method itself after constructing each instance.
 */
package forbes.ui.forbeslist.di;

import com.lanrerio.forbes.ui.forbeslist.ForbesListViewModel;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ForbesListViewModel_MembersInjector implements MembersInjector<ForbesListViewModel> {
    /**
     * Read once per injectMembers call. Whether view models share a repository is decided by this
     * provider.
     */
    private final Provider<RepositoryImpl> repositoryImplProvider;

    public ForbesListViewModel_MembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
        this.repositoryImplProvider = repositoryImplProvider;
    }

    public static MembersInjector<ForbesListViewModel> create(Provider<RepositoryImpl> repositoryImplProvider) {
        return new ForbesListViewModel_MembersInjector(repositoryImplProvider);
    }


    @InjectedFieldSignature("com.lanrerio.forbes.ui.forbeslist.ForbesListViewModel.repositoryImpl")
    public static void injectRepositoryImpl(ForbesListViewModel instance, RepositoryImpl repositoryImpl) {
        // Writes the field directly, so repositoryImpl must be visible to this class and cannot be
        // private.
        instance.repositoryImpl = repositoryImpl;
    }

    @Override
    public void injectMembers(ForbesListViewModel instance) {
        // Any value already in the field is replaced with the provider's result.
        injectRepositoryImpl(instance, repositoryImplProvider.get());
    }
}
