package forbes.ui.forbeslist.di;

import com.lanrerio.forbes.ui.forbeslist.ForbesListViewModel;

import app.data.RepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ForbesListViewModel instances. get constructs one with the no-argument constructor, then
 * sets repositoryImpl through ForbesListViewModel_MembersInjector. A repository is taken from the
 * provider on every call.
 */
@DaggerGenerated
public final class ForbesListViewModel_Factory implements Factory<com.lanrerio.forbes.ui.forbeslist.ForbesListViewModel> {

    private final Provider<RepositoryImpl> repositoryImplProvider;

    public ForbesListViewModel_Factory(Provider<RepositoryImpl> repositoryImplProvider) {
        this.repositoryImplProvider = repositoryImplProvider;
    }

    public static ForbesListViewModel_Factory create(Provider<RepositoryImpl> repositoryImplProvider) {
        return new ForbesListViewModel_Factory(repositoryImplProvider);
    }

    /**
     * Leaves repositoryImpl unset. Anyone calling this directly has to inject the field before the
     * view model uses it.
     */
    public static com.lanrerio.forbes.ui.forbeslist.ForbesListViewModel newInstance() {
        return new com.lanrerio.forbes.ui.forbeslist.ForbesListViewModel();
    }

    @Override
    public com.lanrerio.forbes.ui.forbeslist.ForbesListViewModel get() {
        ForbesListViewModel instance = newInstance();
        // Injection happens after construction, so the constructor itself runs before the
        // repository is assigned.
        ForbesListViewModel_MembersInjector.injectRepositoryImpl(instance, repositoryImplProvider.get());
        return instance;
    }
}
