/*
 * Assigns the repositoryImpl field of an existing ForbesViewModel. injectMembers takes one
 * repository from the provider and passes it to the static injectRepositoryImpl.
 * ForbesViewModel_Factory also calls that static method itself, right after it creates each view
 * model.
 */
package forbes.ui.forbeslist.di;

import app.data.RepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ForbesViewModel_MembersInjector implements MembersInjector<com.lanrerio.forbes.ui.forbeslist.ForbesViewModel> {

    /**
     * Queried on each injectMembers call. The provider decides whether separate view models
     * receive the same repository.
     */
    private final Provider<RepositoryImpl> repositoryImplProvider;

    public ForbesViewModel_MembersInjector(Provider<RepositoryImpl> repositoryImplProvider) {
        this.repositoryImplProvider = repositoryImplProvider;
    }

    public static MembersInjector<com.lanrerio.forbes.ui.forbeslist.ForbesViewModel> create(Provider<RepositoryImpl> repositoryImplProvider) {
        return new ForbesViewModel_MembersInjector(repositoryImplProvider);
    }

    @InjectedFieldSignature("com.lanrerio.forbes.ui.forbeslist.ForbesViewModel.repositoryImpl")
    public static void injectRepositoryImpl(com.lanrerio.forbes.ui.forbeslist.ForbesViewModel instance, RepositoryImpl repositoryImpl) {
        // A direct field write, so the field has to be accessible from this package rather than
        // private.
        instance.repositoryImpl = repositoryImpl;
    }

    @Override
    public void injectMembers(com.lanrerio.forbes.ui.forbeslist.ForbesViewModel instance) {
        // Replaces whatever the field held with the provider's result.
        injectRepositoryImpl(instance, repositoryImplProvider.get());
    }
}
