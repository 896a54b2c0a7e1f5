/*
 * Dagger factory that asks RoomModule for a NewsCategoryDao built from the AppDatabase its
 * provider supplies. Each get() looks the database up again and makes a new DAO call. If the
 * module returns null, checkNotNullFromProvides throws instead of passing null on.
 */
package app.di;

import com.lanrerio.forbes.data.db.AppDatabase;

import app.data.user.NewsCategoryDao;

import javax.inject.Provider;

/**
 * Produces a NewsCategoryDao from the AppDatabase through RoomModule.provideNewsCategoryDao.
 */
@dagger.internal.DaggerGenerated
public final class NewsCategoryDao_Factory implements dagger.internal.Factory<NewsCategoryDao> {
  /**
   * The provider is kept rather than a database, so no database is opened until get() runs.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public NewsCategoryDao_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static NewsCategoryDao_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new NewsCategoryDao_Factory(appDatabaseProvider);
  }

  /**
   * Static so that a component already holding an AppDatabase can get a DAO without wrapping it in
   * a Provider.
   */
  public static NewsCategoryDao createInstance(AppDatabase appDatabase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideNewsCategoryDao(appDatabase));
  }

  @Override
  public NewsCategoryDao get() {
    // The AppDatabase provider is resolved on every call before the method is invoked.
    return createInstance(appDatabaseProvider.get());
  }
}
