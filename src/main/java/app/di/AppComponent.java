/*
 * Builds the app's object graph for Hilt as a chain of nested components. AppComponent owns the
 * application-wide objects: the shared preferences, the ExoPlayer bandwidth meter and data source
 * factories, the database, its channel DAO and the channel repository. Each of these comes from an
 * id-switched provider wrapped in DoubleCheck, so it is built on first request and then reused.
 * The retained, activity, fragment and view model components each keep a reference back to
 * AppComponent and read those providers rather than holding their own copies. View models are
 * created through a Hilt factory that is given the set of view model keys and a view model
 * component builder. Creating any view model pulls the chain repository, then DAO, then database,
 * so the database is opened on first use rather than at startup.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.solrovex.m3uplayeriptv.App;
import com.solrovex.m3uplayeriptv.R;
import com.solrovex.m3uplayeriptv.db.AppDatabase;
import com.solrovex.m3uplayeriptv.ui.aboutUs.AboutUsActivity;
import com.solrovex.m3uplayeriptv.ui.main.MainActivity;
import com.solrovex.m3uplayeriptv.ui.main.MainViewModel;
import com.solrovex.m3uplayeriptv.ui.main.favfragment.FavoriteViewModel;
import com.solrovex.m3uplayeriptv.ui.main.homefragment.HomeViewModel;
import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixActivity;
import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixViewModel;
import com.solrovex.m3uplayeriptv.ui.player.PlayerActivity;
import com.solrovex.m3uplayeriptv.ui.player.PlayerViewModel;

import app.di.dao.ChannelDao;
import app.di.repository.ChannelRepository;
import app.ui.main.favorite.FavoriteFragment;
import app.home.fragment.BaseHomeFragment;
import app.player.PlayerRepository;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppComponent extends AppC {
  // Supplies the application Context and Application that every provider below reaches through the
  // ApplicationContextModule static factories.
  public final ApplicationContextModule contextModule;

  // Self reference passed to each SwitchingProvider so that get() can read sibling providers at
  // call time.
  public final AppComponent component = this;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  public Provider<DefaultHttpDataSourceFactory> httpDataSourceFactoryProvider;

  public Provider<DefaultDataSourceFactory> dataSourceFactoryProvider;

  public Provider<AppDatabase> databaseProvider;

  public Provider<ChannelDao> daoProvider;

  public Provider<ChannelRepository> repositoryProvider;

  // Only wires providers and builds nothing, so creating the component costs no disk or network
  // work.
  public AppComponent(
      ApplicationContextModule contextModuleParam, AppComponentBuilder appComponentBuilderParam) {
    this.contextModule = contextModuleParam;
    // The ids are not in field order: 0 preferences, 1 data source factory, 2 bandwidth meter, 3
    // HTTP factory, 4 repository, 5 DAO, 6 database, matching the switch in
    // SwitchingProvider.get().
    SwitchingProvider<SharedPreferences> localSwitchingProvider = new SwitchingProvider<>(component, 0);
    // DoubleCheck caches the first result, so every injection site shares one SharedPreferences
    // instance.
    this.sharedPreferencesProvider = DoubleCheck.provider(localSwitchingProvider);

    SwitchingProvider<DefaultBandwidthMeter> localSwitchingProvider1 = new SwitchingProvider<>(component, 2);
    this.bandwidthMeterProvider = DoubleCheck.provider(localSwitchingProvider1);

    SwitchingProvider<DefaultHttpDataSourceFactory> localSwitchingProvider2 = new SwitchingProvider<>(component, 3);
    this.httpDataSourceFactoryProvider = DoubleCheck.provider(localSwitchingProvider2);

    // Case 1 reads bandwidthMeterProvider and httpDataSourceFactoryProvider when it runs. Both
    // fields are set above before the constructor returns, so their order here only matters if a
    // provider were called during construction.
    SwitchingProvider<DefaultDataSourceFactory> localSwitchingProvider3 = new SwitchingProvider<>(component, 1);
    this.dataSourceFactoryProvider = DoubleCheck.provider(localSwitchingProvider3);

    SwitchingProvider<AppDatabase> localSwitchingProvider4 = new SwitchingProvider<>(component, 6);
    this.databaseProvider = DoubleCheck.provider(localSwitchingProvider4);

    SwitchingProvider<ChannelDao> localSwitchingProvider5 = new SwitchingProvider<>(component, 5);
    this.daoProvider = DoubleCheck.provider(localSwitchingProvider5);

    // Cached like the rest, so FavoriteViewModel, HomeViewModel, MainViewModel and
    // ObvoNixViewModel all receive the same ChannelRepository.
    SwitchingProvider<ChannelRepository> localSwitchingProvider6 = new SwitchingProvider<>(component, 4);
    this.repositoryProvider = DoubleCheck.provider(localSwitchingProvider6);
  }

  @Override
  public void injectApp(App App) {
  }

  // Each call returns a new builder, and each build() on it yields a new retained component with
  // its own lifecycle.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(component, null);
  }

  public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public ActivityRetainedComponentBuilderImpl(AppComponent appComponent,
        AppComponentBuilder appComponentBuilderParam) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentImpl build() {
      return new ActivityRetainedComponentImpl(appComponent, null);
    }
  }

  // Sits between the application and its activities; it carries the ActivityRetainedLifecycle and
  // hands out activity component builders.
  public static final class ActivityRetainedComponentImpl extends ActivityRetainedC {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl retainedComponent = this;

    public Provider activityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponent appComponent,
        AppComponentBuilder appComponentBuilderParam) {
      this.appComponent = appComponent;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck, so repeated getActivityRetainedLifecycle() calls on one retained
      // component return the same lifecycle object.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleFactory<Object>(appComponent, retainedComponent, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(appComponent, retainedComponent, null);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    /**
     * Ignores its constructor arguments and id; get() only asks Hilt's lifecycle factory for a new
     * instance.
     */
    public static final class ActivityRetainedLifecycleFactory<T> implements Provider<T> {
      public ActivityRetainedLifecycleFactory(AppComponent appComponent,
          ActivityRetainedComponentImpl retainedComponent, int id) {
      }

      @Override
      public T get() {
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  // The activity passed to activity() is forwarded to ActivityCImpl, which does not keep it.
  public static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl retainedComponent;

    public Activity activity;

    public ActivityComponentBuilderImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl retainedComponent, AppComponentBuilder activityComponentBuilderParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityCImpl build() {
      return new ActivityCImpl(appComponent, retainedComponent, activity);
    }
  }

  // build() hands the savedStateHandle field on; the handle reaches the view model component
  // only through its constructor.
  public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    /**
     * Holds no providers of its own; it only passes the parent components to the view model
     * component it builds.
     */
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl retainedComponent;

    public SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilderImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl retainedComponent,
        AppComponentBuilder viewModelComponentBuilderParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    /**
     * Must be called before build(); otherwise build() passes the field's current value, which is
     * null for a builder made by getHiltInternalFactoryFactory().
     */
    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelComponentImpl build() {
      return new ViewModelComponentImpl(appComponent, retainedComponent, savedStateHandle, null);
    }
  }

  // Holds view model providers that read the application-level repository and DAO through
  // appComponent.
  public static final class ViewModelComponentImpl extends ViewModelC {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl retainedComponent;

    public final ViewModelComponentImpl viewModelComponent = this;

    public Provider<FavoriteViewModel> favoriteViewModelProvider;

    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<ObvoNixViewModel> obvoNixViewModelProvider;

    public Provider<PlayerViewModel> playerViewModelProvider;

    public ViewModelComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl retainedComponent, SavedStateHandle savedStateHandleParam,
        AppComponentBuilder viewModelComponentBuilderParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;

      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // These providers are not wrapped in DoubleCheck, so each get() constructs a new view model,
      // while the repository they receive stays shared.
      this.favoriteViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 0);
      this.homeViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 1);
      this.mainViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 2);
      this.obvoNixViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 3);
      this.playerViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, viewModelComponent, 4);
    }

    /**
     * Keys are fully qualified class names and must match the strings in
     * getHiltInternalFactoryFactory(); the factory looks up a provider by a view model's class
     * name.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(5).put("com.solrovex.m3uplayeriptv.ui.main.favfragment.FavoriteViewModel", ((Provider) favoriteViewModelProvider)).put("com.solrovex.m3uplayeriptv.ui.main.homefragment.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.solrovex.m3uplayeriptv.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixViewModel", ((Provider) obvoNixViewModelProvider)).put("com.solrovex.m3uplayeriptv.ui.player.PlayerViewModel", ((Provider) playerViewModelProvider)).build();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ViewModelComponentImpl viewModelComponent;

      /**
       * Selects the view model in get(): 0 favorite, 1 home, 2 main, 3 ObvoNix, 4 player.
       */
      public final int id;

      public SwitchingProvider(AppComponent appComponent,
          ActivityRetainedComponentImpl retainedComponent, ViewModelComponentImpl viewModelComponent,
          int id) {
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.solrovex.m3uplayeriptv.ui.main.favfragment.FavoriteViewModel 
          return (T) new FavoriteViewModel(viewModelComponent.appComponent.repositoryProvider.get());

          case 1: // com.solrovex.m3uplayeriptv.ui.main.homefragment.HomeViewModel 
          return (T) new HomeViewModel(viewModelComponent.appComponent.repositoryProvider.get());

          case 2: // com.solrovex.m3uplayeriptv.ui.main.MainViewModel 
          return (T) new MainViewModel(viewModelComponent.appComponent.repositoryProvider.get());

          case 3: // com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixViewModel 
          return (T) new ObvoNixViewModel(viewModelComponent.appComponent.repositoryProvider.get());

          case 4: // com.solrovex.m3uplayeriptv.ui.player.PlayerViewModel 
          // Unlike the others, the player view model gets a fresh PlayerRepository on each call,
          // wrapping the single cached ChannelDao.
          return (T) new PlayerViewModel(new PlayerRepository(viewModelComponent.appComponent.daoProvider.get()));

          // Reached only if an id outside 0 to 4 is passed to the constructor.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Injects activity fields from application-level providers and creates fragment component
  // builders and the view model factory.
  public static final class ActivityCImpl extends ActivityC {
    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl retainedComponent;

    public final ActivityCImpl activityComponent = this;

    public ActivityCImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl retainedComponent, Activity activityParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;

    }

    @Override
    public void injectPlayerActivity(PlayerActivity playerActivity) {
      injectPlayerActivity2(playerActivity);
    }

    @Override
    public void injectAboutUsActivity(AboutUsActivity aboutUsActivity) {
      injectAboutUsActivity2(aboutUsActivity);
    }

    @Override
    public void injectObvoNixActivity(ObvoNixActivity obvoNixActivity) {
      injectObvoNixActivity2(obvoNixActivity);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilderImpl(appComponent, retainedComponent, activityComponent, null);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Called for each activity, and for each fragment through FragmentCImpl. Each call builds a
     * new key set and a new view model component builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
      // Throws NullPointerException with this message if the module returns no Application.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // Keys of the view models this component can create
      List<String> viewModelKeys = new ArrayList<>(5);
      viewModelKeys.add("com.solrovex.m3uplayeriptv.ui.main.favfragment.FavoriteViewModel");
      viewModelKeys.add("com.solrovex.m3uplayeriptv.ui.main.homefragment.HomeViewModel");
      viewModelKeys.add("com.solrovex.m3uplayeriptv.ui.main.MainViewModel");
      viewModelKeys.add("com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixViewModel");
      viewModelKeys.add("com.solrovex.m3uplayeriptv.ui.player.PlayerViewModel");
      // With five keys the third branch is taken: a HashSet copy wrapped unmodifiable, so the
      // factory cannot change the set.
      Set<String> keySet = viewModelKeys.isEmpty() ? Collections.emptySet()
          : viewModelKeys.size() == 1 ? Collections.singleton(viewModelKeys.get(0))
          : Collections.unmodifiableSet(new HashSet<>(viewModelKeys));
      // Passes no SavedStateHandle yet; one must be supplied through savedStateHandle(...) before
      // build() on this builder.
      ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl(appComponent, retainedComponent, null);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelComponentBuilder);
    }

    private PlayerActivity injectPlayerActivity2(PlayerActivity instance) {
      // The preferences are resolved but not stored
      SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
      // Receives the cached DefaultDataSourceFactory, which on its first request also builds and
      // caches the bandwidth meter and the HTTP factory.
      instance.dataSourceFactory = appComponent.dataSourceFactoryProvider.get();
      return instance;
    }

    private AboutUsActivity injectAboutUsActivity2(AboutUsActivity instance) {
      SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
      return instance;
    }

    private ObvoNixActivity injectObvoNixActivity2(ObvoNixActivity instance) {
      SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
      return instance;
    }
  }

  public static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public Fragment fragment;

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl retainedComponent;

    public final ActivityCImpl activityComponent;

    public FragmentComponentBuilderImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl retainedComponent, ActivityCImpl activityComponent,
        AppComponentBuilder fragmentComponentBuilderParam) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public FragmentCImpl build() {
      return new FragmentCImpl(appComponent, retainedComponent, activityComponent, fragment);
    }
  }

  // Keeps only the activity component, since its one working member delegates there.
  public static final class FragmentCImpl extends FragmentC {
    public final ActivityCImpl activityComponent;

    public FragmentCImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl retainedComponent, ActivityCImpl activityComponent,
        Fragment fragmentParam) {
      this.activityComponent = activityComponent;

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments use the same key set and application as their host activity, so a view model key
      // resolves the same way in both.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectFavoriteFragment(FavoriteFragment favoriteFragment) {
    }

    @Override
    public void injectHomeFragment(BaseHomeFragment homeFragment) {
    }
  }

  // Application-level provider selected by id; the DoubleCheck wrapper set in the AppComponent
  // constructor makes each case run at most once per component.
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;

    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    public T get() {
      switch (id) {
        case 0: // android.content.SharedPreferences
        // Opens a private preferences file named "app_pref" from the application context.
        return (T) ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule).getSharedPreferences("app_pref", Context.MODE_PRIVATE);

        case 1: // DefaultDataSourceFactory
        // Combines the context, the cached bandwidth meter and the cached HTTP factory, so every
        // player data source shares one meter.
        return (T) new DefaultDataSourceFactory(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), component.bandwidthMeterProvider.get(), component.httpDataSourceFactoryProvider.get());

        case 2: // DefaultBandwidthMeter
        return (T) new DefaultBandwidthMeter.Builder(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)).build();

        case 3: // DefaultHttpDataSourceFactory
        // Uses the app_name string resource as the user agent and passes no transfer listener.
        return (T) new DefaultHttpDataSourceFactory(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule).getString(R.string.app_name), null);

        case 4: // ChannelRepository
        // Reading daoProvider here means the first repository request also creates the DAO and the
        // database.
        return (T) new ChannelRepository(component.daoProvider.get());

        case 5: { // ChannelDao
          // All DAOs come from the single cached database instance.
          AppDatabase database = component.databaseProvider.get();
          ChannelDao dao = database.channelDao();
          // Fails fast with a NullPointerException if channelDao() returns null, instead of
          // caching null in DoubleCheck.
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) dao;
        }

        case 6: // com.solrovex.m3uplayeriptv.db.AppDatabase
        // Built from the application context, AppDatabase.class and the name "db"; caching through
        // databaseProvider keeps it to one instance per component.
        return (T) g.n.a.f(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), AppDatabase.class, "db").b();

        // Reached only for an id outside 0 to 6.
        default: throw new AssertionError(id);
      }
    }
  }
}
