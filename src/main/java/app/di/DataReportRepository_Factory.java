/*
 * A Dagger factory that builds DataReportRepositoryImpl from a RepositoryModule instance and
 * providers for the context, service and database. create wires it once, and get builds an
 * instance on demand.
 */
package app.di;

import android.content.Context;

import com.lanrerio.forbes.data.db.AppDatabase;

import app.data.network.CommonService;
import app.data.DataReportRepositoryImpl;

import javax.inject.Provider;

/**
 * Produces a DataReportRepositoryImpl through module.provideDataReportRepository.
 */
@dagger.internal.DaggerGenerated
public final class DataReportRepository_Factory implements dagger.internal.Factory<DataReportRepositoryImpl> {
  /**
   * RepositoryModule is held as an instance rather than a Provider, because its provide methods
   * are called on this object. NetworkModule, by contrast, is reached through INSTANCE.
   */
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CommonService> apiProvider;

  private final Provider<AppDatabase> dbProvider;

  public DataReportRepository_Factory(RepositoryModule module, Provider<Context> contextProvider,
      Provider<CommonService> apiProvider, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * A static entry point that does the same as the constructor.
   */
  public static DataReportRepository_Factory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<CommonService> apiProvider,
      Provider<AppDatabase> dbProvider) {
    return new DataReportRepository_Factory(module, contextProvider, apiProvider, dbProvider);
  }

  /**
   * Calls the module directly with already resolved arguments, and get() goes through here.
   */
  public static DataReportRepositoryImpl createInstance(RepositoryModule module, Context context,
      CommonService api, AppDatabase db) {
    // A null from provideDataReportRepository throws a NullPointerException here rather than being
    // handed on to dependents.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDataReportRepository(context, api, db));
  }

  /**
   * Nothing is cached: each get() builds a new repository, so two calls give two instances unless
   * the result is scoped elsewhere.
   */
  @Override
  public DataReportRepositoryImpl get() {
    // The three providers are resolved on every get(). The module stays fixed for the factory's
    // lifetime.
    return createInstance(module, contextProvider.get(), apiProvider.get(), dbProvider.get());
  }
}
