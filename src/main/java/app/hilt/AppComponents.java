/*
 * Builds the dependency graph the Hilt runtime needs, as a chain of component objects. SingletonC
 * is built once from the Application. Its constructor wires the HTTP clients, the cache, the
 * database and both repositories as memoized providers, then fills a map from view model class
 * name to provider. RetainedC, ActivityC and FragmentC are each made by their parent's builder and
 * hold that parent, so any level can reach the singletons through the chain. Activity and fragment
 * inject methods set fields from factory calls at the moment they are injected. Every view model
 * request, from an activity or a fragment, ends up in SingletonC's one map.
 */
package app.hilt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.data.db.AppDatabase;

import app.data.DataReportRepositoryImpl;
import app.data.RepositoryImpl;
import app.data.network.CommonService;
import app.forbes.ui.detail.ForbesDetailActivityComponent;
import app.forbes.ui.detail.ForbesDetailViewModelFactory;
import app.forbes.ui.detail.ForbesDetailViewModelKeyFactory;
import app.forbes.ui.search.ForbesSearchActivityComponent;
import app.forbes.ui.search.ForbesSearchActivityMembersInjector;
import app.forbes.ui.search.ForbesSearchViewModelFactory;
import app.forbes.ui.search.ForbesSearchViewModelKeyFactory;
import app.data.network.RefreshInterceptorFactory;
import app.data.network.ResponseInterceptor;
import app.di.ApiRetrofit_Factory;
import app.di.ApiService_Factory;
import app.di.AppDatabase_Factory;
import app.di.AuthHttpClient_Factory;
import app.di.CacheProvider_Factory;
import app.di.DataRepository_Factory;
import app.di.HttpClient_Factory;
import app.di.RefreshService_Factory;
import app.di.RepositoryEntryPoint;
import app.di.RepositoryModule;
import app.di.Retrofit_Factory;
import app.di.DataReportRepository_Factory;
import app.launch.NewsCategoryAdapter_Factory;
import app.launch.NewsCategoryLikeActivityComponent;
import app.launch.NewsCategoryLikeActivity_MembersInjector;
import app.main.MainActivityComponent;
import app.main.MainViewModelKey_Factory;
import app.main.MainViewModel_Factory;
import com.lanrerio.forbes.ui.launch.NewsCategoryLikeActivity;
import com.lanrerio.forbes.ui.main.MainActivity;
import app.login.LoginActivityComponent;
import app.login.LoginViewModelKey_Factory;
import app.login.LoginViewModel_Factory;
import app.login.OtherLoginCallbackActivityComponent;
import app.news.NewsCommentViewModelFactory;
import app.news.NewsCommentViewModelKeyProvider;
import app.news.detail.CommentListAdapterFactory;
import app.news.detail.CommentListDialogComponent;
import app.news.detail.CommentListDialog_MembersInjector;
import app.news.NewsListAdapterProvider;
import app.news.detail.NewsDetailActivityComponent;
import app.news.detail.NewsDetailActivity_MembersInjector;
import app.news.detail.NewsDetailViewModelKeyFactory;
import app.news.detail.NewsDetailViewModel_Factory;
import app.web.bridge.JavascriptInterfaceFactory;
import app.news.NewsFragment;
import app.news.NewsFragmentInjector;
import app.news.NewsFragmentMembersInjector;
import app.news.NewsListFragmentInjector;
import app.news.NewsListFragmentMembersInjector;
import app.news.NewsListViewModelFactory;
import app.news.NewsListViewModelKeyProvider;
import app.news.NewsTabViewpagerAdapterFactory;
import app.news.NewsViewModelFactory;
import app.news.NewsViewModelKeyProvider;
import app.news.video.VideoDetailActivityComponent;
import app.news.video.VideoDetailActivityMembersInjector;
import app.news.video.VideoDetailViewModelFactory;
import app.news.video.VideoDetailViewModelKeyProvider;
import app.news.video.VideoListActivityComponent;
import app.news.video.VideoListActivityMembersInjector;
import app.news.video.VideoListAdapterFactory;
import app.news.video.VideoListViewModelFactory;
import app.news.video.VideoListViewModelKeyProvider;
import com.lanrerio.forbes.ui.news.NewsListFragment;
import com.lanrerio.forbes.ui.news.video.VideoDetailActivity;
import com.lanrerio.forbes.ui.news.video.VideoListActivity;
import app.news.category.MoreNewsCategoryAdapterFactory;
import app.news.category.MyNewsCategoryAdapterFactory;
import app.news.category.NewsCategoryActivityComponent;
import app.news.category.NewsCategoryActivity_MembersInjector;
import app.news.category.NewsCategoryViewModelKeyFactory;
import app.news.category.NewsCategoryViewModel_Factory;
import app.resource.di.ResourceListFragment;
import app.resource.di.ResourceListFragmentComponent;
import app.resource.di.ResourceListFragmentMembersInjector;
import app.news.search.NewsSearchActivityComponent;
import app.news.search.NewsSearchActivityMembersInjector;
import app.news.search.NewsSearchHistoryAdapterFactory;
import app.news.search.NewsSearchViewModelFactory;
import app.news.search.NewsSearchViewModelKeyProvider;
import app.resource.di.ResourceListViewModel_Factory;
import app.resource.di.ResourceManagerActivityComponent;
import app.resource.di.ViewModelKeyProvider;
import app.ui.publish.PublishResourceKeyFactory;
import app.ui.publish.PublishResourceViewModelFactory;
import app.ui.publish.ResourcePublishActivityComponent;
import app.ui.resource.ResourceAdapterFactory;
import app.ui.resource.ResourceFragmentComponent;
import app.ui.resource.ResourceFragmentMembersInjector;
import app.ui.resource.ResourceViewModelClassNameFactory;
import app.ui.resource.ResourceViewModelFactory;
import app.ui.resource.detail.ResourceDetailActivityComponent;
import app.ui.resource.detail.ResourceDetailKeyFactory;
import app.ui.resource.detail.ResourceDetailViewModelFactory;
import app.ui.resource.message.ResourceApplyViewModelClassNameFactory;
import app.ui.resource.message.ResourceApplyViewModelFactory;
import app.ui.resource.message.ResourceMessageActivityComponent;
import app.ui.resource.message.ResourceMessageActivityMembersInjector;
import app.ui.resource.message.ResourceMessageAdapterFactory;
import app.ui.resource.search.ResourceSearchActivityMembersInjector;
import app.ui.resource.search.ResourceSearchActivityComponent;
import app.ui.resource.search.ResourceSearchKeyFactory;
import app.ui.resource.search.ResourceSearchViewModelFactory;
import app.ui.me.setting.di.NewsHistoryViewModelKeyFactory;
import app.ui.me.setting.di.NewsHistoryViewModel_Factory;
import app.ui.me.collect.CollectListAdapter;
import app.ui.me.collect.CollectListFragment;
import app.ui.me.collect.CollectListFragmentComponent;
import app.ui.me.comment.CommentAdapterFactory;
import app.ui.me.comment.CommentAdapterInjector;
import app.ui.me.comment.CommentFragmentComponent;
import app.ui.me.comment.CommentListFragment;
import app.ui.me.comment.CommentViewModelFactory;
import app.ui.me.comment.CommentViewModelKeyFactory;
import app.ui.me.follows.di.FollowListActivityMembersInjector;
import app.ui.me.follows.di.FollowListActivityComponent;
import app.ui.me.follows.di.FollowListAdapterFactory;
import app.ui.me.follows.di.FollowListViewModelFactory;
import app.ui.me.follows.di.FollowListViewModelKeyFactory;
import app.ui.me.notify.di.NotifyListActivityMembersInjector;
import app.ui.me.notify.di.NotifyListActivityComponent;
import app.ui.me.notify.di.NotifyListAdapterFactory;
import app.ui.me.notify.di.NotifyViewModelFactory;
import app.ui.me.notify.di.NotifyViewModelKeyFactory;
import app.ui.me.recommend.di.RecommendAdapterFactory;
import app.ui.me.recommend.di.RecommendReadFragment;
import app.ui.me.recommend.di.RecommendReadFragmentComponent;
import app.ui.me.recommend.di.RecommendReadFragment_MembersInjector;
import app.ui.me.recommend.di.RecommendViewModelKeyFactory;
import app.ui.me.recommend.di.RecommendViewModel_Factory;
import app.ui.verify.BindPhoneActivityComponent;
import app.ui.verify.BindPhoneViewModelFactory;
import app.ui.verify.BindPhoneViewModelKeyProvider;
import app.ui.verify.EditIntroActivityComponent;
import app.ui.verify.EditNickNameActivityComponent;
import app.ui.verify.UserInfoViewModelFactory;
import app.ui.verify.UserInfoViewModelKeyProvider;
import app.ui.me.fans.di.FansListActivityComponent;
import app.ui.me.fans.di.FansListAdapterFactory;
import app.ui.me.fans.di.FansListAdapterInjector;
import app.ui.me.fans.di.FansListViewModelFactory;
import app.ui.me.fans.di.FansListViewModelKeyFactory;
import app.ui.me.userhome.di.MyHomeActivityComponent;
import app.ui.me.userhome.di.UserHomeActivityComponent;
import app.ui.me.userhome.di.UserHomeViewModelFactory;
import app.ui.me.userhome.di.UserHomeViewModelKeyProvider;

import com.lanrerio.forbes.ui.forbeslist.detail.ForbesDetailActivity;
import com.lanrerio.forbes.ui.forbeslist.search.ForbesSearchActivity;
import com.lanrerio.forbes.ui.login.LoginActivity;
import com.lanrerio.forbes.ui.login.OtherLoginCallbackActivity;
import com.lanrerio.forbes.ui.news.detail.CommentListDialog;
import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity;
import com.lanrerio.forbes.ui.news.category.NewsCategoryActivity;
import com.lanrerio.forbes.ui.news.search.NewsSearchActivity;
import com.lanrerio.forbes.ui.resource.publish.ResourcePublishActivity;
import com.lanrerio.forbes.ui.me.MeViewModel;
import com.lanrerio.forbes.ui.me.collect.CollectViewModel;
import com.lanrerio.forbes.ui.me.fans.FansListActivity;
import com.lanrerio.forbes.ui.me.follows.FollowListActivity;
import com.lanrerio.forbes.ui.me.notify.NotifyListActivity;
import com.lanrerio.forbes.ui.me.userhome.MyHomeActivity;
import com.lanrerio.forbes.ui.me.userhome.UserHomeActivity;
import com.lanrerio.forbes.ui.me.userinfo.BindPhoneActivity;
import com.lanrerio.forbes.ui.me.userinfo.EditIntroActivity;
import com.lanrerio.forbes.ui.me.userinfo.EditNickNameActivity;
import com.lanrerio.forbes.ui.resource.ResourceFragment;
import com.lanrerio.forbes.ui.resource.detail.ResourceDetailActivity;
import com.lanrerio.forbes.ui.resource.manager.ResourceManagerActivity;
import com.lanrerio.forbes.ui.resource.message.ResourceMessageActivity;
import com.lanrerio.forbes.ui.resource.search.ResourceSearchActivity;

import app.web.bridge.JavascriptBridge;
import app.web.bridge.WebViewActivityComponent;
import app.web.bridge.WebViewActivityMembersInjector;
import com.lanrerio.forbes.ui.web.WebViewActivity;
import app.ui.verify.UserInfoActivityComponent;
import app.ui.me.setting.di.SettingActivityComponent;
import app.ui.me.setting.di.NewsHistoryActivityComponent;
import app.ui.me.setting.di.NewsHistoryActivity_MembersInjector;
import app.ui.me.setting.di.NewsHistoryAdapterFactory;
import com.lanrerio.forbes.ui.me.userinfo.UserInfoActivity;
import com.lanrerio.forbes.ui.me.setting.SettingActivity;
import com.lanrerio.forbes.ui.me.setting.NewsHistoryActivity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import forbes.ui.forbeslist.di.ForbesAdapterProvider;
import forbes.ui.forbeslist.di.ForbesFragment;
import forbes.ui.forbeslist.di.ForbesFragmentComponent;
import forbes.ui.forbeslist.di.ForbesCategoryAdapterProvider;
import forbes.ui.forbeslist.di.ForbesFragment_MembersInjector;
import forbes.ui.forbeslist.di.ForbesListFragment;
import forbes.ui.forbeslist.di.ForbesListFragmentComponent;
import forbes.ui.forbeslist.di.ForbesListFragment_MembersInjector;
import forbes.ui.forbeslist.di.ForbesListViewModelKeyProvider;
import forbes.ui.forbeslist.di.ForbesListViewModel_Factory;
import forbes.ui.forbeslist.di.ForbesViewModelKeyProvider;
import forbes.ui.forbeslist.di.ForbesViewModel_Factory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * The components Hilt's processor would generate for App, written by hand for the hilt-android
 * 2.42 runtime. The runtime finds each through EntryPoints.get, so each is a GeneratedComponent
 * that implements the entry points asked of it.
 *
 * A screen adds, to ActivityC (or FragmentC), the interface its Hilt base casts to and its method,
 * here ResourceSearchActivity's:
 * <pre>
 *   ..., ResourceSearchActivityComponent {
 *   public void injectActivity(ResourceSearchActivity a) {
 *     ResourceSearchActivityMembersInjector.injectAdapter(a, ResourceAdapterFactory.newInstance());
 *   }
 * </pre>
 * (an empty body when the screen has no @Inject fields), and in SingletonC one line per view model:
 * <pre>
 *   viewModel(ResourceSearchKeyFactory.keyString(), ResourceSearchViewModelFactory.create(repositoryImpl));
 * </pre>
 */
public final class AppComponents {
  /**
   * Holder for the nested component classes only; nothing creates an AppComponents.
   */
  private AppComponents() {
  }

  /**
   * SingletonComponent: the app/di graph, each binding kept once by DoubleCheck as @Singleton
   * asks, and the view model factories.
   */
  public static final class SingletonC implements GeneratedComponent, SingletonComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      RepositoryEntryPoint {
    /**
     * Kept because internalFactoryFactory hands the Application to the runtime's view model
     * factory each time it is asked.
     */
    final Application application;

    /**
     * The API service on the authenticated client, memoized by DoubleCheck; ActivityC reads it
     * directly to build the web bridges.
     */
    final Provider<CommonService> commonService;

    /**
     * One memoized RepositoryImpl; every view model provider, the bridges and the entry point
     * get() the same instance from it.
     */
    final Provider<RepositoryImpl> repositoryImpl;

    final Provider<DataReportRepositoryImpl> dataReportRepositoryImpl;

    /**
     * The @HiltViewModelMap; its keys are the @HiltViewModelMap.KeySet. No view model takes a
     * SavedStateHandle, so one map serves every ViewModelComponent.
     */
    final Map<String, Provider<ViewModel>> viewModels = new HashMap<>();

    /**
     * Assignment order matters. commonService must be set before the repositories that take it,
     * and repositoryImpl before the viewModel calls capture it. Each later step passes a provider,
     * not a value, so nothing is built until something first calls get().
     */
    public SingletonC(Application application) {
      this.application = application;
      // The Application never changes, so a plain lambda works as the context provider and needs
      // no DoubleCheck.
      Provider<Context> context = () -> application;
      // One memoized Cache is passed to both the plain and the authenticated client, so they share
      // a single HTTP cache.
      Provider<Cache> cache = DoubleCheck.provider(CacheProvider_Factory.create(context));
      // The refresh service goes through the plain client, so the interceptor on the auth client
      // never calls back into that client.
      Provider<CommonService> refreshService = DoubleCheck.provider(RefreshService_Factory.create(
          DoubleCheck.provider(Retrofit_Factory.create(
              DoubleCheck.provider(HttpClient_Factory.create(context, cache))))));
      // The interceptor gets the refresh service's provider, so the refresh client is built only
      // when the interceptor first asks for it.
      Provider<ResponseInterceptor> interceptor =
          DoubleCheck.provider(RefreshInterceptorFactory.create(refreshService));
      // Each layer here (client, Retrofit, service) is wrapped in DoubleCheck, so all callers of
      // commonService share one client and one Retrofit instance.
      commonService = DoubleCheck.provider(ApiService_Factory.create(
          DoubleCheck.provider(ApiRetrofit_Factory.create(
              DoubleCheck.provider(AuthHttpClient_Factory.create(context, cache, interceptor))))));
      Provider<AppDatabase> db = DoubleCheck.provider(AppDatabase_Factory.create(() -> application));
      // One RepositoryModule instance is passed to both repository factories below.
      RepositoryModule module = new RepositoryModule();
      // The factory holds the commonService and db providers. The repository, and with it the
      // database and API service, is created on the first repositoryImpl.get().
      repositoryImpl = DoubleCheck.provider(DataRepository_Factory.create(module, commonService, db));
      dataReportRepositoryImpl = DoubleCheck.provider(
          DataReportRepository_Factory.create(module, context, commonService, db));
      // Each line maps a view model's key string to a provider that builds it from the shared
      // repository. Keys go into a HashMap, so if two lines used the same key, the later one would
      // replace the earlier one.
      viewModel(LoginViewModelKey_Factory.provideLoginViewModelKey(), LoginViewModel_Factory.create(repositoryImpl));
      viewModel(NewsCommentViewModelKeyProvider.provideKey(), NewsCommentViewModelFactory.create(repositoryImpl));
      viewModel(MainViewModelKey_Factory.provideMainViewModelKey(), MainViewModel_Factory.create(repositoryImpl));
      viewModel(NewsDetailViewModelKeyFactory.provideNewsDetailViewModelKey(), NewsDetailViewModel_Factory.create(repositoryImpl));
      viewModel(NewsCategoryViewModelKeyFactory.provideNewsCategoryViewModelKey(), NewsCategoryViewModel_Factory.create(repositoryImpl));
      viewModel(ForbesViewModelKeyProvider.keyValue(), ForbesViewModel_Factory.create(repositoryImpl));
      viewModel(ForbesListViewModelKeyProvider.keyValue(), ForbesListViewModel_Factory.create(repositoryImpl));
      viewModel(ForbesDetailViewModelKeyFactory.newInstance(), ForbesDetailViewModelFactory.create(repositoryImpl));
      viewModel(ForbesSearchViewModelKeyFactory.newInstance(), ForbesSearchViewModelFactory.create(repositoryImpl));
      viewModel(ResourceViewModelClassNameFactory.provideClassName(), ResourceViewModelFactory.create(repositoryImpl));
      viewModel(ResourceSearchKeyFactory.keyString(), ResourceSearchViewModelFactory.create(repositoryImpl));
      viewModel(ResourceDetailKeyFactory.keyString(), ResourceDetailViewModelFactory.create(repositoryImpl));
      viewModel(PublishResourceKeyFactory.keyString(), PublishResourceViewModelFactory.create(repositoryImpl));
      viewModel(ViewModelKeyProvider.provideKey(), ResourceListViewModel_Factory.create(repositoryImpl));
      viewModel(ResourceApplyViewModelClassNameFactory.provideClassName(), ResourceApplyViewModelFactory.create(repositoryImpl));
      viewModel(UserInfoViewModelKeyProvider.provideKey(), UserInfoViewModelFactory.create(repositoryImpl));
      viewModel(BindPhoneViewModelKeyProvider.provideKey(), BindPhoneViewModelFactory.create(repositoryImpl));
      viewModel(NewsHistoryViewModelKeyFactory.provideKey(), NewsHistoryViewModel_Factory.create(repositoryImpl));
      viewModel(NewsViewModelKeyProvider.provideKey(), NewsViewModelFactory.create(repositoryImpl));
      viewModel(NewsListViewModelKeyProvider.provideKey(), NewsListViewModelFactory.create(repositoryImpl));
      viewModel(VideoListViewModelKeyProvider.provideKey(), VideoListViewModelFactory.create(repositoryImpl));
      viewModel(VideoDetailViewModelKeyProvider.provideKey(), VideoDetailViewModelFactory.create(repositoryImpl));
      // MeViewModel has no generated glue: MeFragment and the home screens share this entry
      viewModel(MeViewModel.class.getName(), () -> {
        MeViewModel vm = new MeViewModel();
        // The repository is set after the constructor returns, so MeViewModel's constructor and
        // field initializers cannot use it. The field must stay assignable from this package.
        vm.repositoryImpl = repositoryImpl.get();
        return vm;
      });
      viewModel(UserHomeViewModelKeyProvider.provideKey(), UserHomeViewModelFactory.create(repositoryImpl));
      viewModel(FollowListViewModelKeyFactory.provideKey(), FollowListViewModelFactory.create(repositoryImpl));
      viewModel(FansListViewModelKeyFactory.provideKey(), FansListViewModelFactory.create(repositoryImpl));
      viewModel(NotifyViewModelKeyFactory.provideKey(), NotifyViewModelFactory.create(repositoryImpl));
      viewModel(RecommendViewModelKeyFactory.provideKey(), RecommendViewModel_Factory.create(repositoryImpl));
      viewModel(CommentViewModelKeyFactory.provideKey(), CommentViewModelFactory.create(repositoryImpl));
      // CollectViewModel has no generated glue either
      viewModel(CollectViewModel.class.getName(), () -> {
        CollectViewModel vm = new CollectViewModel();
        vm.repositoryImpl = repositoryImpl.get();
        return vm;
      });
      viewModel(NewsSearchViewModelKeyProvider.provideKey(), NewsSearchViewModelFactory.create(repositoryImpl));
    }

    /**
     * The cast is unchecked at run time. It holds because whatever the provider returns is a
     * ViewModel subtype, and the map is only ever read as Provider<ViewModel>.
     */
    @SuppressWarnings("unchecked")
    private void viewModel(String key, Provider<? extends ViewModel> factory) {
      viewModels.put(key, (Provider<ViewModel>) factory);
    }

    /**
     * A new InternalFactoryFactory is made on every call, but each one wraps the same Application,
     * the same key set and this component's map. The key set is a live view of viewModels, so the
     * runtime sees exactly the keys registered in the constructor. A view model class whose name
     * is in that set is created from the map; any other class goes to the default factory.
     */
    DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application,
          viewModels.keySet(), new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
              return this;
            }

            @Override
            public ViewModelComponent build() {
              return (ViewModelComponent & GeneratedComponent
                  & HiltViewModelFactory.ViewModelFactoriesEntryPoint) () -> viewModels;
            }
          });
    }

    @Override
    public DataReportRepositoryImpl dataReportRepositoryImpl() {
      return dataReportRepositoryImpl.get();
    }

    @Override
    public RepositoryImpl repositoryImpl() {
      return repositoryImpl.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return () -> new RetainedC(this);
    }
  }

  /**
   * ActivityRetainedComponent, one per activity's ViewModelStore.
   */
  static final class RetainedC implements GeneratedComponent, ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * The only way this component and everything below it reaches the singleton bindings.
     */
    final SingletonC singleton;

    /**
     * The runtime's own type: ActivityRetainedComponentManager casts it back when it is cleared.
     */
    final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

    RetainedC(SingletonC singleton) {
      // Nothing else is set up here; the lifecycle object is made by its field initializer when
      // the component is built.
      this.singleton = singleton;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder() {
        Activity activity;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          this.activity = activity;
          return this;
        }

        @Override
        public ActivityComponent build() {
          return new ActivityC(singleton, activity);
        }
      };
    }
  }

  /**
   * ActivityComponent: the screens' activity inject methods.
   */
  static final class ActivityC implements GeneratedComponent, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      LoginActivityComponent,
      OtherLoginCallbackActivityComponent,
      MainActivityComponent,
      NewsCategoryLikeActivityComponent,
      NewsDetailActivityComponent,
      NewsCategoryActivityComponent,
      ForbesDetailActivityComponent,
      ForbesSearchActivityComponent,
      ResourcePublishActivityComponent,
      EditNickNameActivityComponent,
      EditIntroActivityComponent,
      BindPhoneActivityComponent,
      VideoListActivityComponent,
      VideoDetailActivityComponent,
      ResourceSearchActivityComponent,
      ResourceDetailActivityComponent,
      ResourceManagerActivityComponent,
      ResourceMessageActivityComponent,
      FollowListActivityComponent,
      FansListActivityComponent,
      NotifyListActivityComponent,
      MyHomeActivityComponent,
      UserHomeActivityComponent,
      NewsSearchActivityComponent,
      WebViewActivityComponent,
      UserInfoActivityComponent,
      SettingActivityComponent,
      NewsHistoryActivityComponent {
    /**
     * Used to read commonService and repositoryImpl directly when bridges are built.
     */
    final SingletonC singleton;

    /**
     * The activity passed to the builder. Bridge and video adapter factories receive this object,
     * not the argument of the inject method.
     */
    final Activity activity;

    ActivityC(SingletonC singleton, Activity activity) {
      this.singleton = singleton;
      this.activity = activity;
    }

    /**
     * Left empty because the screen has nothing to set; the method exists only to fulfil the
     * interface its base class casts to.
     */
    @Override
    public void inject(UserInfoActivity a) {
    }

    @Override
    public void injectSettingActivity(SettingActivity a) {
    }

    @Override
    public void injectNewsHistoryActivity(NewsHistoryActivity a) {
      NewsHistoryActivity_MembersInjector.injectAdapter(a, NewsHistoryAdapterFactory.newInstance());
    }

    /**
     * Builds a bridge on each call from the activity cast to FragmentActivity, plus the shared
     * service and repository. If the host is not a FragmentActivity, the cast throws
     * ClassCastException.
     */
    JavascriptBridge javascriptBridge() {
      return JavascriptInterfaceFactory.newInstance((FragmentActivity) activity,
          singleton.commonService.get(), singleton.repositoryImpl.get());
    }

    @Override
    public void inject(WebViewActivity a) {
      WebViewActivityMembersInjector.injectJavascriptInterface(a, javascriptBridge());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return singleton.internalFactoryFactory();
    }

    @Override
    public void inject(LoginActivity a) {
    }

    @Override
    public void inject(NewsDetailActivity a) {
      NewsDetailActivity_MembersInjector.injectJavascriptInterface(a, JavascriptInterfaceFactory.newInstance(
          (FragmentActivity) activity, singleton.commonService.get(), singleton.repositoryImpl.get()));
      NewsDetailActivity_MembersInjector.injectRelationListAdapter(a, NewsListAdapterProvider.newNewsListAdapter());
    }

    @Override
    public void inject(OtherLoginCallbackActivity a) {
    }

    @Override
    public void inject(MainActivity a) {
    }

    @Override
    public void inject(NewsCategoryLikeActivity a) {
      NewsCategoryLikeActivity_MembersInjector.injectAdapter(a, NewsCategoryAdapter_Factory.newInstance());
    }

    @Override
    public void inject(NewsCategoryActivity a) {
      NewsCategoryActivity_MembersInjector.injectMyNewsCategoryAdapter(a, MyNewsCategoryAdapterFactory.provideMyNewsCategoryAdapter());
      NewsCategoryActivity_MembersInjector.injectMoreNewsCategoryAdapter(a, MoreNewsCategoryAdapterFactory.provideMoreNewsCategoryAdapter());
    }

    @Override
    public void inject(ForbesDetailActivity a) {
    }

    @Override
    public void inject(ForbesSearchActivity a) {
      ForbesSearchActivityMembersInjector.injectForbesListAdapter(a, ForbesAdapterProvider.newAdapter());
    }

    @Override
    public void injectActivity(ResourcePublishActivity a) {
    }

    @Override
    public void inject(EditNickNameActivity a) {
    }

    @Override
    public void inject(EditIntroActivity a) {
    }

    @Override
    public void inject(BindPhoneActivity a) {
    }

    @Override
    public void inject(VideoListActivity a) {
      VideoListActivityMembersInjector.injectVideoListAdapter(a, VideoListAdapterFactory.newInstance(activity));
    }

    @Override
    public void inject(VideoDetailActivity a) {
      VideoDetailActivityMembersInjector.injectRelationListAdapter(a, NewsListAdapterProvider.newNewsListAdapter());
    }

    @Override
    public void injectActivity(ResourceSearchActivity a) {
      ResourceSearchActivityMembersInjector.injectAdapter(a, ResourceAdapterFactory.newInstance());
    }

    @Override
    public void injectActivity(ResourceDetailActivity a) {
    }

    @Override
    public void inject(ResourceManagerActivity a) {
    }

    @Override
    public void injectResourceMessageActivity(ResourceMessageActivity a) {
      ResourceMessageActivityMembersInjector.injectAdapter(a, ResourceMessageAdapterFactory.newInstance());
    }

    @Override
    public void inject(FollowListActivity a) {
      FollowListActivityMembersInjector.injectAdapter(a, FollowListAdapterFactory.newInstance());
    }

    @Override
    public void inject(FansListActivity a) {
      FansListAdapterInjector.injectAdapter(a, FansListAdapterFactory.newInstance());
    }

    @Override
    public void inject(NotifyListActivity a) {
      NotifyListActivityMembersInjector.injectAdapter(a, NotifyListAdapterFactory.newInstance());
    }

    @Override
    public void inject(MyHomeActivity a) {
    }

    @Override
    public void inject(UserHomeActivity a) {
    }

    @Override
    public void inject(NewsSearchActivity a) {
      NewsSearchActivityMembersInjector.injectNewsSearchHistoryAdapter(a, NewsSearchHistoryAdapterFactory.newInstance());
      NewsSearchActivityMembersInjector.injectNewsListAdapter(a, NewsListAdapterProvider.newNewsListAdapter());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder() {
        Fragment fragment;

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          this.fragment = fragment;
          return this;
        }

        @Override
        public FragmentComponent build() {
          return new FragmentC(ActivityC.this, fragment);
        }
      };
    }
  }

  /**
   * FragmentComponent: the fragments' and dialogs' inject methods.
   */
  static final class FragmentC implements GeneratedComponent, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      CommentListDialogComponent,
      ForbesFragmentComponent,
      ForbesListFragmentComponent,
      NewsFragmentInjector,
      NewsListFragmentInjector,
      ResourceFragmentComponent,
      ResourceListFragmentComponent,
      CollectListFragmentComponent,
      CommentFragmentComponent,
      RecommendReadFragmentComponent {
    /**
     * Parent link used to reach the view model factory; fragment inject methods build their values
     * without it.
     */
    final ActivityC activity;

    /**
     * The fragment given to the builder. The tab and category adapter factories receive this
     * object rather than the inject argument.
     */
    final Fragment fragment;

    FragmentC(ActivityC activity, Fragment fragment) {
      this.activity = activity;
      this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activity.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(CommentListDialog dialog) {
      CommentListDialog_MembersInjector.injectCommentListAdapter(dialog, CommentListAdapterFactory.provideCommentListAdapter());
    }

    @Override
    public void injectForbesFragment(ForbesFragment f) {
      ForbesFragment_MembersInjector.injectCategoryAdapter(f, ForbesCategoryAdapterProvider.newForbesCategoryAdapter(fragment));
    }

    @Override
    public void injectForbesListFragment(ForbesListFragment f) {
      ForbesListFragment_MembersInjector.injectAdapter(f, ForbesAdapterProvider.newAdapter());
    }

    @Override
    public void inject(NewsFragment f) {
      NewsFragmentMembersInjector.injectNewsTabViewpagerAdapter(f,
          NewsTabViewpagerAdapterFactory.newNewsTabViewpagerAdapter(fragment));
    }

    @Override
    public void inject(NewsListFragment f) {
      NewsListFragmentMembersInjector.injectAdapter(f, NewsListAdapterProvider.newNewsListAdapter());
    }

    @Override
    public void injectResourceFragment(ResourceFragment f) {
      ResourceFragmentMembersInjector.injectAdapter(f, ResourceAdapterFactory.newInstance());
    }

    @Override
    public void inject(ResourceListFragment f) {
      ResourceListFragmentMembersInjector.injectAdapter(f, ResourceAdapterFactory.newInstance());
    }

    @Override
    public void inject(CollectListFragment f) {
      f.adapter = new CollectListAdapter();
    }

    @Override
    public void inject(CommentListFragment f) {
      CommentAdapterInjector.injectAdapter(f, CommentAdapterFactory.newInstance());
    }

    @Override
    public void injectFragment(RecommendReadFragment f) {
      RecommendReadFragment_MembersInjector.injectAdapter(f, RecommendAdapterFactory.newInstance());
    }
  }
}
