package app.di;

import com.lanrerio.forbes.data.db.AppDatabase;

import app.data.user.NewsCategoryDao;

import javax.inject.Provider;

/**
 * Produces a NewsCategoryDao from the AppDatabase through RoomModule.provideNewsCategoryDao.
 */
@f.n.e_2
public final class UserInfoDao_Factory implements f.n.h_2<NewsCategoryDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public UserInfoDao_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  public static UserInfoDao_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new UserInfoDao_Factory(appDatabaseProvider);
  }

  public static NewsCategoryDao createInstance(AppDatabase appDatabase) {
    return f.n.q.f(RoomModule.INSTANCE.provideNewsCategoryDao(appDatabase));
  }

  @Override
  public NewsCategoryDao get() {
    // The AppDatabase provider is resolved on every call before the method is invoked.
    return createInstance(appDatabaseProvider.get());
  }
}
