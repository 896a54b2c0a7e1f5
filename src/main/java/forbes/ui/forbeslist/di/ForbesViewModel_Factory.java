package forbes.ui.forbeslist.di;

import com.lanrerio.forbes.ui.forbeslist.ForbesViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces ForbesViewModel instances. get calls the no-argument constructor, then assigns
 * repositoryImpl through ForbesViewModel_MembersInjector. A repository is fetched from the
 * provider on every call.
 */
@DaggerGenerated
public final class ForbesViewModel_Factory implements Factory<com.lanrerio.forbes.ui.forbeslist.ForbesViewModel> {

    private final Provider<RepositoryImpl> repositoryImplProvider;

    public ForbesViewModel_Factory(Provider<RepositoryImpl> repositoryImplProvider) {
        this.repositoryImplProvider = repositoryImplProvider;
    }

    public static ForbesViewModel_Factory create(Provider<RepositoryImpl> repositoryImplProvider) {
        return new ForbesViewModel_Factory(repositoryImplProvider);
    }

    /**
     * Returns a view model without its repository. Direct callers must inject repositoryImpl
     * before it is used.
     */
    public static com.lanrerio.forbes.ui.forbeslist.ForbesViewModel newInstance() {
        return new com.lanrerio.forbes.ui.forbeslist.ForbesViewModel();
    }

    @Override
    public com.lanrerio.forbes.ui.forbeslist.ForbesViewModel get() {
        ForbesViewModel instance = newInstance();
        // Runs after construction, so code in the constructor cannot yet use the repository.
        ForbesViewModel_MembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
        return instance;
    }
}
