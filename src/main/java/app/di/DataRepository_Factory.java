/*
 * Supplies a RepositoryImpl for injection by combining a CommonService and an AppDatabase, each
 * resolved from its provider on every get(). The module is held as an object rather than a
 * Provider, and provideRepository is called on that instance, unlike the NetworkModule.INSTANCE
 * calls elsewhere. A null result is rejected with an exception.
 */
package app.di;

import com.lanrerio.forbes.data.db.AppDatabase;

import app.data.network.CommonService;
import app.data.RepositoryImpl;

import javax.inject.Provider;

/**
 * Produces a RepositoryImpl from the api and database through module.provideRepository. Unlike
 * DataReportRepository_Factory, it takes no Context.
 */
@dagger.internal.DaggerGenerated
public final class DataRepository_Factory implements dagger.internal.Factory<RepositoryImpl> {
  /**
   * The module object is passed in at construction and reused for every get(). It is not resolved
   * lazily.
   */
  private final RepositoryModule module;

  private final Provider<CommonService> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  public DataRepository_Factory(RepositoryModule module, Provider<CommonService> apiProvider,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  public static DataRepository_Factory create(RepositoryModule module,
      Provider<CommonService> apiProvider, Provider<AppDatabase> dbProvider) {
    return new DataRepository_Factory(module, apiProvider, dbProvider);
  }

  public static RepositoryImpl createInstance(RepositoryModule module, CommonService api,
      AppDatabase db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRepository(api, db));
  }

  @Override
  public RepositoryImpl get() {
    return createInstance(module, apiProvider.get(), dbProvider.get());
  }
}
