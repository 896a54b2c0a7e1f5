/*
 * Supplies the AppDatabase for injection. It resolves an Application on each get() and passes it
 * to RoomModule.provideAppDataBase, and checkNotNullFromProvides rejects a null result.
 */
package app.di;

import android.app.Application;

import com.lanrerio.forbes.data.db.AppDatabase;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class AppDatabase_Factory implements dagger.internal.Factory<AppDatabase> {
  private final Provider<Application> applicationProvider;

  public AppDatabase_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppDatabase_Factory create(Provider<Application> applicationProvider) {
    return new AppDatabase_Factory(applicationProvider);
  }

  /**
   * A static form used by get(). It calls the module directly, so any caller holding an
   * Application can build the database without a provider.
   */
  public static AppDatabase createInstance(Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideAppDataBase(application));
  }

  @Override
  public AppDatabase get() {
    return createInstance(applicationProvider.get());
  }
}
