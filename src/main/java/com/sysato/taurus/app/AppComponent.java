/*
 * Wires the app's object graph as a chain of scopes: application, activity-retained, activity,
 * fragment, view, view-with-fragment, view-model and service. builder() collects modules, and
 * build() creates the application component, which keeps its singletons behind cached providers
 * selected by switch ids. Each child scope is made by a builder that receives its parent component
 * objects plus the Android object. Child implementations reach application singletons through
 * their applicationComponent field. Inject methods copy those singletons into activities and
 * views, while view models are created fresh on each request from a map keyed by class name.
 */
package com.sysato.taurus.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.sysato.virgo.data.source.ColorTempLocalDataSource;
import com.sysato.virgo.data.source.LightEffectLocalDataSource;
import com.sysato.virgo.onboarding.OnBoardingView;
import com.sysato.virgo.socket.commad.GetColorTempCommand;
import com.sysato.virgo.socket.commad.NotifyVoiceMusicAuthCommand;
import com.sysato.virgo.socket.commad.SetColorTempCommand;
import com.sysato.virgo.socket.commad.SetLightEffectCommand;
import com.sysato.virgo.socket.commad.SetLightEffectCourseThemeCommand;
import com.sysato.virgo.splash.SplashView;
import com.sysato.virgo.test.TestPerformanceActivity2;
import com.sysato.virgo.training.combination.CombinationTrainingView;
import com.sysato.virgo.training.interaction.InteractionPreviewView;
import com.sysato.virgo.training.movement.MovementTrainingView;
import com.sysato.virgo.training2.ChallengeCompleteView;
import com.sysato.virgo.training2.ChallengeView;
import com.sysato.virgo.training2.TrainingActivity;
import com.sysato.virgo.training2.TrainingActivityMembersInjector;
import com.sysato.virgo.ui.SharedViewModel;
import com.sysato.virgo.ui.launcher.statusbar.StatusBarView;
import com.sysato.virgo.ui.remotetouch.TrainingRemoteTouchViewModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import unnamed.ITrainingView;
import unnamed.ActivityProviderFactory;
import unnamed.AiDelegateController;
import unnamed.AiDelegateControllerFactory;
import unnamed.AppConfigFactory;
import unnamed.AppContextHolder;
import unnamed.ApplicationComponentBase;
import unnamed.ApplicationContextModule;
import unnamed.ChallengeViewControllerFactory;
import unnamed.ChallengeViewMembersInjector;
import unnamed.ColorTempMemoryDataSource;
import unnamed.CompleteViewController;
import unnamed.CompleteViewControllerFactory;
import unnamed.ControllerModule;
import unnamed.CourseStarter;
import unnamed.DefaultCourseStarter;
import unnamed.ExoPlayerFactory;
import unnamed.FragmentGetContextFixModule;
import unnamed.InteractionPreviewViewMembersInjector;
import unnamed.PlayerModule;
import unnamed.ProfileInteractSlice;
import unnamed.RequestHandler;
import unnamed.SplashModule;
import unnamed.SplashViewMembersInjector;
import unnamed.StatusBarViewMembersInjector;
import unnamed.StringFactory;
import unnamed.TrainingChoiceHandler;
import unnamed.TrainingComponentFactory;
import unnamed.TrainingController;
import unnamed.TrainingModule;
import unnamed.TrainingReporter;
import unnamed.TrainingReporterProvider;
import unnamed.TrainingRemoteTouchKeyProvider;
import unnamed.TrainingStarter;
import unnamed.TrainingStarterFactory;
import unnamed.TrainingStarterRelationship;
import unnamed.TrainingStarterRelationshipFactory;
import unnamed.TrainingStrategyFactory;
import unnamed.TrainingStrategyHolder;
import unnamed.ITrainingView;
import unnamed.TrainingViewModelControllerFactory;
import unnamed.ChallengeViewController;

/**
 * Never instantiated; it only groups the scope builders and implementations and offers the static
 * entry point below.
 */
public final class AppComponent {
   private AppComponent() {
   }

   /**
    * Each call returns a fresh builder, so separate builds never share modules or singletons.
    */
   public static AppComponent.AppComponentBuilder builder() {
      return new AppComponent.AppComponentBuilder();
   }

   /**
    * Collects the modules for the application scope. Only the application context holder is
    * mandatory; when the other three are left unset, build creates them with their no-argument
    * constructors.
    */
   public static final class AppComponentBuilder {
      private ControllerModule appModule;
      private AppContextHolder applicationContextModule;
      private TrainingModule trainingModule;
      private TrainingComponentFactory secondTrainingModule;

      public AppComponent.AppComponentBuilder appModule(ControllerModule appModule) {
         // Null is rejected here at once, so a null module fails at the call site rather than
         // later inside build.
         this.appModule = Preconditions.checkNotNull(appModule);
         return this;
      }

      public AppComponent.AppComponentBuilder applicationContextModule(AppContextHolder applicationContextModule) {
         this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
         return this;
      }

      /**
       * The argument is only checked for null and never stored, so calling this has no effect on
       * the built graph.
       */
      @Deprecated
      public AppComponent.AppComponentBuilder exoPlayerModule(PlayerModule exoPlayerModule) {
         Preconditions.checkNotNull(exoPlayerModule);
         return this;
      }

      /**
       * Like the player module setter, the value is null-checked and then dropped.
       */
      @Deprecated
      public AppComponent.AppComponentBuilder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(FragmentGetContextFixModule fragmentGetContextFixModule) {
         Preconditions.checkNotNull(fragmentGetContextFixModule);
         return this;
      }

      /**
       * Supplies the module read by the training starter relationship binding, switch id 10; build
       * creates a default one when this is never called.
       */
      public AppComponent.AppComponentBuilder trainingModule(TrainingModule trainingModule) {
         this.trainingModule = Preconditions.checkNotNull(trainingModule);
         return this;
      }

      private AppComponentBuilder() {
      }

      /**
       * This overload shares its name with the one above and is chosen by argument type. It sets
       * the separate factory module that backs the training starter, reporter, strategy,
       * view-model controller and challenge view controller bindings.
       */
      public AppComponent.AppComponentBuilder trainingModule(TrainingComponentFactory secondTrainingModule) {
         this.secondTrainingModule = Preconditions.checkNotNull(secondTrainingModule);
         return this;
      }

      /**
       * Fills in missing optional modules, enforces the required one, then constructs the
       * application component. Every call builds a new component with its own cached singletons,
       * even when called again on the same builder.
       */
      public ApplicationComponentBase build() {
         if (this.appModule == null) {
            this.appModule = new ControllerModule();
         }

         // Throws when applicationContextModule was never called. For example,
         // AppComponent.builder().build() fails here, after the controller module default is made
         // but before the training defaults.
         Preconditions.checkBuilderRequirement(this.applicationContextModule, AppContextHolder.class);
         if (this.trainingModule == null) {
            this.trainingModule = new TrainingModule();
         }

         if (this.secondTrainingModule == null) {
            this.secondTrainingModule = new TrainingComponentFactory();
         }

         // The component is returned as its abstract base type, so callers see only the accessors
         // declared there.
         return new AppComponent.ApplicationComponentImpl(this.appModule, this.applicationContextModule, this.trainingModule, this.secondTrainingModule);
      }
   }

   /**
    * Creates a service scope under the application component. The service must be set first, and
    * the resulting component holds only the application component.
    */
   private static final class ServiceComponentBuilder implements ServiceComponentBase.ServiceBuilder {
      private final AppComponent.ApplicationComponentImpl applicationComponent;
      private Service service;

      private ServiceComponentBuilder(AppComponent.ApplicationComponentImpl applicationComponent) {
         this.applicationComponent = applicationComponent;
      }

      @Override
      public AppComponent.ServiceComponentBuilder service(Service service) {
         this.service = Preconditions.checkNotNull(service);
         return this;
      }

      @Override
      public ServiceComponentBase build() {
         // Fails when service was never called, so this builder cannot produce a component without
         // its Service.
         Preconditions.checkBuilderRequirement(this.service, Service.class);
         return new AppComponent.ServiceComponentImpl(this.applicationComponent, this.service);
      }
   }

   /**
    * Creates one view-model scope per SavedStateHandle; the handle is the only per-instance input
    * and ends up inside SharedViewModel.
    */
   private static final class ViewModelComponentBuilder implements ViewModelInjector.SavedStateViewModelBuilder {
      private final AppComponent.ApplicationComponentImpl applicationComponent;
      private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponent;
      private SavedStateHandle savedStateHandle;

      private ViewModelComponentBuilder(AppComponent.ApplicationComponentImpl applicationComponent, AppComponent.ActivityRetainedComponentImpl activityRetainedComponent) {
         this.applicationComponent = applicationComponent;
         this.activityRetainedComponent = activityRetainedComponent;
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
         this.savedStateHandle = Preconditions.checkNotNull(handle);
         return this;
      }

      @Override
      public ViewModelInjector build() {
         // build fails if savedStateHandle was not called, because building SharedViewModel reads
         // the handle.
         Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
         return new AppComponent.ViewModelComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.savedStateHandle);
      }
   }

   /**
    * Builds a view scope under an activity. A new SplashModule is created on each build, so
    * view-scoped helpers are not shared between views.
    */
   private static final class ViewComponentBuilder implements ViewInjector.ViewInjectorBuilder {
      private final AppComponent.ApplicationComponentImpl applicationComponent;
      private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponent;
      private final AppComponent.ActivityComponentImpl activityComponent;
      private View view;

      private ViewComponentBuilder(AppComponent.ApplicationComponentImpl applicationComponent, AppComponent.ActivityRetainedComponentImpl activityRetainedComponent, AppComponent.ActivityComponentImpl activityComponent) {
         this.applicationComponent = applicationComponent;
         this.activityRetainedComponent = activityRetainedComponent;
         this.activityComponent = activityComponent;
      }

      @Override
      public AppComponent.ViewComponentBuilder view(View view) {
         this.view = Preconditions.checkNotNull(view);
         return this;
      }

      @Override
      public ViewInjector build() {
         Preconditions.checkBuilderRequirement(this.view, View.class);
         return new AppComponent.ViewComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.activityComponent, new SplashModule(), this.view);
      }
   }

   /**
    * Like the plain view builder, but it also carries the fragment component, so a view hosted in
    * a fragment is linked to all four enclosing scopes.
    */
   private static final class ViewWithFragmentComponentBuilder implements ViewSubcomponent.ViewSubcomponentBuilder {
      private final AppComponent.ApplicationComponentImpl applicationComponent;
      private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponent;
      private final AppComponent.ActivityComponentImpl activityComponent;
      private final AppComponent.FragmentComponentImpl fragmentComponent;
      private View view;

      private ViewWithFragmentComponentBuilder(AppComponent.ApplicationComponentImpl applicationComponent, AppComponent.ActivityRetainedComponentImpl activityRetainedComponent, AppComponent.ActivityComponentImpl activityComponent, AppComponent.FragmentComponentImpl fragmentComponent) {
         this.applicationComponent = applicationComponent;
         this.activityRetainedComponent = activityRetainedComponent;
         this.activityComponent = activityComponent;
         this.fragmentComponent = fragmentComponent;
      }

      @Override
      public AppComponent.ViewWithFragmentComponentBuilder view(View view) {
         this.view = Preconditions.checkNotNull(view);
         return this;
      }

      @Override
      public ViewSubcomponent build() {
         Preconditions.checkBuilderRequirement(this.view, View.class);
         return new AppComponent.ViewWithFragmentComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.activityComponent, this.fragmentComponent, this.view);
      }
   }

   /**
    * Builds a fragment scope on top of a given activity scope; the Fragment must be set before
    * build.
    */
   private static final class FragmentComponentBuilder implements FragmentComponentBase.FragmentBuilder {
      private final AppComponent.ApplicationComponentImpl applicationComponent;
      private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponent;
      private final AppComponent.ActivityComponentImpl activityComponent;
      private Fragment fragment;

      private FragmentComponentBuilder(AppComponent.ApplicationComponentImpl applicationComponent, AppComponent.ActivityRetainedComponentImpl activityRetainedComponent, AppComponent.ActivityComponentImpl activityComponent) {
         this.applicationComponent = applicationComponent;
         this.activityRetainedComponent = activityRetainedComponent;
         this.activityComponent = activityComponent;
      }

      @Override
      public AppComponent.FragmentComponentBuilder fragment(Fragment fragment) {
         this.fragment = Preconditions.checkNotNull(fragment);
         return this;
      }

      @Override
      public FragmentComponentBase build() {
         Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
         return new AppComponent.FragmentComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.activityComponent, this.fragment);
      }
   }

   /**
    * Needs no Android object: each build makes a new retained component bound to this application
    * component, with its own lifecycle provider.
    */
   private static final class ActivityRetainedComponentBuilder implements ActivityRetainedComponentBase.ActivityRetainedBuilder {
      private final AppComponent.ApplicationComponentImpl applicationComponent;

      private ActivityRetainedComponentBuilder(AppComponent.ApplicationComponentImpl applicationComponent) {
         this.applicationComponent = applicationComponent;
      }

      @Override
      public ActivityRetainedComponentBase build() {
         return new AppComponent.ActivityRetainedComponentImpl(this.applicationComponent);
      }
   }

   /**
    * Builds an activity scope under a specific retained scope, so all activity components from one
    * retained component share its lifecycle object.
    */
   private static final class ActivityComponentBuilder implements ActivityComponentBase.ActivityBuilder {
      private final AppComponent.ApplicationComponentImpl applicationComponent;
      private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponent;
      private Activity activity;

      private ActivityComponentBuilder(AppComponent.ApplicationComponentImpl applicationComponent, AppComponent.ActivityRetainedComponentImpl activityRetainedComponent) {
         this.applicationComponent = applicationComponent;
         this.activityRetainedComponent = activityRetainedComponent;
      }

      @Override
      public AppComponent.ActivityComponentBuilder activity(Activity activity) {
         this.activity = Preconditions.checkNotNull(activity);
         return this;
      }

      @Override
      public ActivityComponentBase build() {
         Preconditions.checkBuilderRequirement(this.activity, Activity.class);
         return new AppComponent.ActivityComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.activity);
      }
   }

   /**
    * The root scope owns the modules and every application-wide singleton. Each Provider field
    * wraps a SwitchingProvider in DoubleCheck, so the first get creates the object and later gets
    * return that same instance for the life of this component.
    */
   private static final class ApplicationComponentImpl extends ApplicationComponentBase {
      private final AppComponent.ApplicationComponentImpl self = this;
      private Provider<ColorTempLocalDataSource> colorTempLocalDataSourceProvider;
      private Provider<ColorTempMemoryDataSource> helperProvider;
      private Provider<GetColorTempCommand> getColorTempCommandProvider;
      private Provider<SetColorTempCommand> setColorTempCommandProvider;
      private Provider<LightEffectLocalDataSource> lightEffectLocalDataSourceProvider;
      private Provider<SetLightEffectCommand> setLightEffectCommandProvider;
      private Provider<NotifyVoiceMusicAuthCommand> notifyVoiceMusicAuthCommandProvider;
      private Provider<SetLightEffectCourseThemeCommand> setLightEffectCourseThemeCommandProvider;
      private Provider<TrainingChoiceHandler> trainingInteractionChoiceProvider;
      private Provider<AiDelegateController> aiDelegateControllerProvider;
      private Provider<TrainingStarterRelationship> trainingStarterRelationshipProvider;
      private Provider<CompleteViewController> completeViewControllerProvider;
      private Provider<TrainingStarter> trainingStarterProvider;
      private Provider<TrainingReporter> trainingReporterProvider;
      private Provider<TrainingStrategyHolder> trainingStrategyProvider;
      private Provider<TrainingController> trainingViewModelControllerProvider;
      private Provider<DefaultCourseStarter> courseRepositoryProvider;
      private Provider<ITrainingView> activityProviderProvider;
      private Provider<ExoPlayer> exoPlayerProvider;
      private Provider<ChallengeViewController> viewProvider;
      /**
       * The module fields are final and set by the constructor before initialize runs;
       * SwitchingProvider reads them only when get is called.
       */
      private final ControllerModule appModule;
      private final TrainingModule trainingModule;
      private final TrainingComponentFactory secondTrainingModule;
      private final AppContextHolder applicationContextModule;

      /**
       * Wires each provider field to a switch id. Assignment order does not matter, because a
       * provider looks up its dependencies' fields only when get runs. For instance, the id 0
       * provider is assigned after ids 1 and 2, and it would still work if assigned first, as long
       * as initialize finishes before any get.
       */
      private void initialize(ControllerModule appModuleParam, AppContextHolder applicationContextModuleParam, TrainingModule trainingModuleParam, TrainingComponentFactory secondTrainingModuleParam) {
         // The same cached data source instance is later passed to both the get and set colour
         // temperature commands, so both commands work on one object.
         this.colorTempLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 1));
         this.helperProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 2));
         this.getColorTempCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 0));
         this.setColorTempCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 3));
         this.lightEffectLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 5));
         this.setLightEffectCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 4));
         this.notifyVoiceMusicAuthCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 6));
         this.setLightEffectCourseThemeCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 7));
         this.trainingInteractionChoiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 8));
         this.aiDelegateControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 9));
         this.trainingStarterRelationshipProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 10));
         this.completeViewControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 11));
         this.trainingStarterProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 12));
         this.trainingReporterProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 13));
         this.trainingStrategyProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 14));
         this.trainingViewModelControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 15));
         this.courseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 16));
        this.activityProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 17));
        // There is one player per application component, shared by every view that receives it.
        this.exoPlayerProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 18));
        this.viewProvider = DoubleCheck.provider(new SwitchingProvider<>(this.self, 19));
      }

      /**
       * Sets no fields on the application; calling it only fulfils the injector contract that the
       * application base class invokes.
       */
      @Override
      public void injectTaurusApplication(TaurusApplication taurusApplication) {
      }

      /**
       * Builds a new six-entry map on every call, but each value comes from a cached provider, so
       * repeated calls return the same handler objects. The first call creates all six handlers
       * and their data sources. For example, looking up color_temp/set yields the
       * SetColorTempCommand that shares its ColorTempLocalDataSource with the color_temp/get
       * handler. Guava's builder rejects duplicate keys when build runs.
       */
      @Override
      public Map<String, RequestHandler> getCommandMap() {
         return ImmutableMap.<String, RequestHandler>builderWithExpectedSize(6).put("color_temp/get", this.getColorTempCommandProvider.get()).put("color_temp/set", this.setColorTempCommandProvider.get()).put("light_effect/set", this.setLightEffectCommandProvider.get()).put("voice_music_auth/notify", this.notifyVoiceMusicAuthCommandProvider.get()).put("light_effect_course_theme/set", this.setLightEffectCourseThemeCommandProvider.get()).put("training_interaction/choice", this.trainingInteractionChoiceProvider.get()).build();
      }

      /**
       * Returns an empty set on every call; no value is contributed to this binding.
       */
      @Override
      public Set<Boolean> getDisableFragmentGetContextFix() {
         return ImmutableSet.of();
      }

      /**
       * This accessor and the ones below each return the single cached instance from its provider,
       * creating it on first use.
       */
      @Override
      public AiDelegateController aiDelegateController() {
         return this.aiDelegateControllerProvider.get();
      }

      @Override
      public CompleteViewController completeViewController() {
         return this.completeViewControllerProvider.get();
      }

      /**
       * The declared type is CourseStarter, but the object is always the cached
       * DefaultCourseStarter from switch id 16.
       */
      @Override
      public CourseStarter courseRepository() {
         return this.courseRepositoryProvider.get();
      }

      @Override
      public TrainingReporter trainingReporter() {
         return this.trainingReporterProvider.get();
      }

      @Override
      public TrainingStarter trainingStarter() {
         return this.trainingStarterProvider.get();
      }

      @Override
      public TrainingStarterRelationship trainingStarterRelationship() {
         return this.trainingStarterRelationshipProvider.get();
      }

      @Override
      public TrainingStrategyHolder trainingStrategy() {
         return this.trainingStrategyProvider.get();
      }

      @Override
      public TrainingController trainingViewModelController() {
         return this.trainingViewModelControllerProvider.get();
      }

      /**
       * Each call hands out a new builder bound to this component, so every retained scope shares
       * these application singletons.
       */
      @Override
      public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
         return new AppComponent.ActivityRetainedComponentBuilder(this.self);
      }

      /**
       * Each call returns a new service builder that links its service scope to this component.
       */
      @Override
      public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
         return new AppComponent.ServiceComponentBuilder(this.self);
      }

      /**
       * Stores the modules, then wires the providers; the component is ready for use only after
       * initialize returns.
       */
      private ApplicationComponentImpl(ControllerModule appModuleParam, AppContextHolder applicationContextModuleParam, TrainingModule trainingModuleParam, TrainingComponentFactory secondTrainingModuleParam) {
         this.applicationContextModule = applicationContextModuleParam;
         this.appModule = appModuleParam;
         this.trainingModule = trainingModuleParam;
         this.secondTrainingModule = secondTrainingModuleParam;
         this.initialize(appModuleParam, applicationContextModuleParam, trainingModuleParam, secondTrainingModuleParam);
      }

      /**
       * One provider class serves every application binding, and the switch id chosen in
       * initialize selects the branch. The unchecked casts rely on each id being wrapped into the
       * field of the matching type; if an id were moved to another field, a ClassCastException
       * would appear where the value is used.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
         private final AppComponent.ApplicationComponentImpl applicationComponent;
         private final int switchId;

         SwitchingProvider(AppComponent.ApplicationComponentImpl applicationComponent, int switchId) {
            this.applicationComponent = applicationComponent;
            this.switchId = switchId;
         }

         @Override
         public T get() {
            // Trace for id 0: the first call on the get colour temperature provider enters here,
            // fetches ids 1 and 2 through their cached providers and builds the command. A later
            // id 3 call then reuses the id 1 data source instead of creating another one.
            switch (this.switchId) {
               case 0:
                  return (T) new GetColorTempCommand(this.applicationComponent.colorTempLocalDataSourceProvider.get(), this.applicationComponent.helperProvider.get());
               case 1:
                  // Ids 1, 2, 5 and 18 all build from the application obtained from the context
                  // holder rather than from any activity.
                  return (T) new ColorTempLocalDataSource(ApplicationContextModule.provideApplication(this.applicationComponent.applicationContextModule));
               case 2:
                  return (T) new ColorTempMemoryDataSource(ApplicationContextModule.provideApplication(this.applicationComponent.applicationContextModule));
               case 3:
                  return (T) new SetColorTempCommand(this.applicationComponent.colorTempLocalDataSourceProvider.get());
               case 4:
                  return (T) new SetLightEffectCommand(this.applicationComponent.lightEffectLocalDataSourceProvider.get());
               case 5:
                  return (T) new LightEffectLocalDataSource(ApplicationContextModule.provideApplication(this.applicationComponent.applicationContextModule));
               case 6:
                  // Ids 6, 7, 8 and 16 take no dependencies and call plain constructors.
                  return (T) new NotifyVoiceMusicAuthCommand();
               case 7:
                  return (T) new SetLightEffectCourseThemeCommand();
               case 8:
                  return (T) new TrainingChoiceHandler();
               case 9:
                  // Factory bindings read a module: ids 9, 11 and 17 use the controller module, id
                  // 10 uses the training module, and ids 12 to 15 and 19 use the separate factory
                  // module.
                  return (T) AiDelegateControllerFactory.aiDelegateController(this.applicationComponent.appModule);
               case 10:
                  return (T) TrainingStarterRelationshipFactory.trainingStarterRelationship(this.applicationComponent.trainingModule);
               case 11:
                  return (T) CompleteViewControllerFactory.completeViewController(this.applicationComponent.appModule);
               case 12:
                  return (T) TrainingStarterFactory.trainingStarter(this.applicationComponent.secondTrainingModule);
               case 13:
                  return (T) TrainingReporterProvider.trainingReporter(this.applicationComponent.secondTrainingModule);
               case 14:
                  return (T) TrainingStrategyFactory.trainingStrategy(this.applicationComponent.secondTrainingModule);
               case 15:
                  return (T) TrainingViewModelControllerFactory.trainingViewModelController(this.applicationComponent.secondTrainingModule);
               case 16:
                  return (T) new DefaultCourseStarter();

              case 17:
                 return (T) ActivityProviderFactory.activityProvider(this.applicationComponent.appModule);
              case 18:
                 return (T) ExoPlayerFactory.exoPlayer(ApplicationContextModule.provideApplication(this.applicationComponent.applicationContextModule));
              case 19:
                 return (T) ChallengeViewControllerFactory.challengeViewController(this.applicationComponent.secondTrainingModule);

               default:
                  // Any id without a case, such as 20, fails here on its first get.
                  throw new AssertionError(this.switchId);
            }
         }
      }
   }

    /**
     * Performs field injection for views under one activity. Half of its inject methods set
     * nothing; each of the others copies one dependency, taken from an application singleton or
     * from this view's own SplashModule.
     */
    private static final class ViewComponentImpl extends ViewInjector {
        private final AppComponent.ViewComponentImpl self = this;
        private final AppComponent.ApplicationComponentImpl applicationComponent;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponent;
        private final AppComponent.ActivityComponentImpl activityComponent;
        /**
         * Supplied fresh by the builder, so every view component has its own module instance.
         */
        private final SplashModule splashHelper;

        @Override
        public void injectChallengeCompleteView(ChallengeCompleteView view) {

        }

        @Override
        public void injectChallengeView(ChallengeView view) {
            injectChallengeViewMembers(view);
        }

        @Override
        public void injectCombinationTrainingView(CombinationTrainingView view) {

        }

        @Override
        public void injectInteractionPreviewView(InteractionPreviewView view) {
            injectInteractionPreviewViewMembers(view);
        }

        @Override
        public void injectMovementTrainingView(MovementTrainingView view) {

        }

        @Override
        public void injectOnBoardingView(OnBoardingView view) {

        }

        @Override
        public void injectSplashView(SplashView view) {
            injectSplashViewMembers(view);
        }

        @Override
        public void injectStatusBarView(StatusBarView view) {
            injectStatusBarViewMembers(view);
        }

        private InteractionPreviewView injectInteractionPreviewViewMembers(InteractionPreviewView instance) {
            // Every InteractionPreviewView injected through this component tree receives the same
            // application-wide ExoPlayer instance.
            InteractionPreviewViewMembersInjector.injectExoPlayer(instance, this.applicationComponent.exoPlayerProvider.get());
            return instance;
        }

        private ChallengeView injectChallengeViewMembers(ChallengeView instance) {
            // Hands the view the single cached ChallengeViewController built from the factory
            // module.
            ChallengeViewMembersInjector.injectMViewProvider(instance, this.applicationComponent.viewProvider.get());
            return instance;
        }

        /**
         * The module's splashProvider result must be non-null;
         * Preconditions.checkNotNullFromProvides throws otherwise, so a null result aborts
         * injection of the view.
         */
        private SplashView injectSplashViewMembers(SplashView instance) {
            // The splash implementation comes from this view's own SplashModule, not from an
            // application-wide cache.
            SplashViewMembersInjector.injectMSplashImpl(instance, Preconditions.checkNotNullFromProvides(this.splashHelper.splashProvider()));
            return instance;
        }

        private StatusBarView injectStatusBarViewMembers(StatusBarView instance) {
            // StatusBarView receives the same ITrainingView instance that TrainingActivity gets,
            // because both read the one cached provider.
            StatusBarViewMembersInjector.injectActivityProvider(instance, this.applicationComponent.activityProviderProvider.get());
            return instance;
        }

        private ViewComponentImpl(AppComponent.ApplicationComponentImpl applicationComponent, AppComponent.ActivityRetainedComponentImpl activityRetainedComponent, AppComponent.ActivityComponentImpl activityComponent, SplashModule splashHelperParam, View viewParam) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.splashHelper = splashHelperParam;
        }
   }

   /**
    * A fragment scope under an activity. It injects nothing itself; it supplies the view-model
    * factory and the builder for views inside the fragment.
    */
   private static final class FragmentComponentImpl extends FragmentComponentBase {
      private final AppComponent.FragmentComponentImpl self = this;
      private final AppComponent.ApplicationComponentImpl applicationComponent;
      private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponent;
      private final AppComponent.ActivityComponentImpl activityComponent;

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
         // Delegating to the activity component means fragment view models use the activity's key
         // set and the same retained scope. A new factory object is still built on each call.
         return this.activityComponent.getHiltInternalFactoryFactory();
      }

      @Override
      public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
         // Passing self links every view-with-fragment component to this particular fragment
         // scope.
         return new AppComponent.ViewWithFragmentComponentBuilder(this.applicationComponent, this.activityRetainedComponent, this.activityComponent, this.self);
      }

      private FragmentComponentImpl(AppComponent.ApplicationComponentImpl applicationComponent, AppComponent.ActivityRetainedComponentImpl activityRetainedComponent, AppComponent.ActivityComponentImpl activityComponent, Fragment fragmentParam) {
         this.applicationComponent = applicationComponent;
         this.activityRetainedComponent = activityRetainedComponent;
         this.activityComponent = activityComponent;
      }
   }

   /**
    * The activity scope injects the two supported activities and creates the fragment, view and
    * view-model builders, each tied to this activity and its retained parent.
    */
   private static final class ActivityComponentImpl extends ActivityComponentBase {
      private final AppComponent.ActivityComponentImpl self = this;
      private final AppComponent.ApplicationComponentImpl applicationComponent;
      private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponent;

       private TrainingActivity injectTrainingActivityMembers(TrainingActivity instance) {
           // The value comes from the controller module through switch id 17 and is cached, so
           // every TrainingActivity receives the same object.
           TrainingActivityMembersInjector.injectMTrainingProvider(instance, this.applicationComponent.activityProviderProvider.get());
           return instance;
       }

      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
         return new AppComponent.FragmentComponentBuilder(this.applicationComponent, this.activityRetainedComponent, this.self);
      }

      @Override
      public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
         return new AppComponent.ViewComponentBuilder(this.applicationComponent, this.activityRetainedComponent, this.self);
      }

       @Override
       public void injectTrainingActivity(TrainingActivity activity) {
          injectTrainingActivityMembers(activity);
       }

       /**
        * No members are set on this activity type.
        */
       @Override
       public void injectTestPerformanceActivity2(TestPerformanceActivity2 activity) {

       }

       @Override
       public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
         // Builds a new factory on each call from the application, the key set below and a fresh
         // view-model builder. View models built through it reach the retained scope and the
         // application, not this activity component.
         return AppConfigFactory.newInstance(ApplicationContextModule.provideApplication(this.applicationComponent.applicationContextModule), this.getViewModelKeys(), new AppComponent.ViewModelComponentBuilder(this.applicationComponent, this.activityRetainedComponent));
      }

      @Override
      public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
         return new AppComponent.ViewModelComponentBuilder(this.applicationComponent, this.activityRetainedComponent);
      }

      @Override
      public Set<String> getViewModelKeys() {
          // Holds two keys, one from each provider. ImmutableSet.of drops a duplicate, so the set
          // would hold one element if both providers returned the same string. Hilt's factory uses
          // this set to decide which view model classes it creates itself.
          return ImmutableSet.of(StringFactory.provide(),
                  TrainingRemoteTouchKeyProvider.provide());

      }

      private ActivityComponentImpl(AppComponent.ApplicationComponentImpl applicationComponent, AppComponent.ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
         this.applicationComponent = applicationComponent;
         this.activityRetainedComponent = activityRetainedComponent;
      }
   }

    /**
     * A view-model scope for one SavedStateHandle. Its providers are not wrapped in DoubleCheck,
     * so every get creates a new view model. For example, two gets on the shared provider yield
     * two SharedViewModel objects, each with its own ProfileInteractSlice, but both hold this
     * component's single handle.
     */
    private static final class ViewModelComponentImpl extends ViewModelInjector {
        private Provider<SharedViewModel> sharedViewModelProvider;
        private Provider<TrainingRemoteTouchViewModel> trainingRemoteTouchViewModelProvider;
        private final AppComponent.ViewModelComponentImpl self = this;
        private final AppComponent.ApplicationComponentImpl applicationComponent;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponent;
        private final SavedStateHandle savedStateHandle;

        /**
         * Runs from the constructor after savedStateHandle is assigned; the providers read that
         * field only when get is called.
         */
        private void initialize(SavedStateHandle savedStateHandleParam) {
            this.sharedViewModelProvider = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this.self, 0);
            this.trainingRemoteTouchViewModelProvider = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this.self, 1);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Keys are fully qualified class names, and the raw casts let the typed providers fit
            // the Provider<ViewModel> value type. A new map is built on each call, but it holds
            // the same provider objects every time.
            return ImmutableMap.<String, Provider<ViewModel>>of("com.sysato.virgo.ui.SharedViewModel", (Provider) this.sharedViewModelProvider, "com.sysato.virgo.ui.remotetouch.TrainingRemoteTouchViewModel", (Provider) this.trainingRemoteTouchViewModelProvider);
        }

        private ViewModelComponentImpl(AppComponent.ApplicationComponentImpl applicationComponent, AppComponent.ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.savedStateHandle = savedStateHandleParam;
            this.initialize(savedStateHandleParam);
        }

        private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
            private final AppComponent.ApplicationComponentImpl applicationComponent;
            private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponent;
            private final AppComponent.ViewModelComponentImpl viewModelComponent;
            private final int switchId;

            ViewModelSwitchingProvider(AppComponent.ApplicationComponentImpl applicationComponent, AppComponent.ActivityRetainedComponentImpl activityRetainedComponent, AppComponent.ViewModelComponentImpl viewModelComponent, int switchId) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.switchId = switchId;
            }

            @Override
            public T get() {
                // Id 0 builds SharedViewModel, id 1 builds TrainingRemoteTouchViewModel, and any
                // other id throws AssertionError.
                switch (this.switchId) {
                    case 0:
                        return (T) new SharedViewModel(this.viewModelComponent.savedStateHandle, new ProfileInteractSlice());
                    case 1:
                        return (T) new TrainingRemoteTouchViewModel();
                    default:
                        throw new AssertionError(this.switchId);
                }
            }
        }
    }

   /**
    * Holds references to the four enclosing scopes and declares no further members.
    */
   private static final class ViewWithFragmentComponentImpl extends ViewSubcomponent {
      private final AppComponent.ViewWithFragmentComponentImpl self = this;
      private final AppComponent.ApplicationComponentImpl applicationComponent;
      private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponent;
      private final AppComponent.ActivityComponentImpl activityComponent;
      private final AppComponent.FragmentComponentImpl fragmentComponent;

      private ViewWithFragmentComponentImpl(AppComponent.ApplicationComponentImpl applicationComponent, AppComponent.ActivityRetainedComponentImpl activityRetainedComponent, AppComponent.ActivityComponentImpl activityComponent, AppComponent.FragmentComponentImpl fragmentComponent, View viewParam) {
         this.applicationComponent = applicationComponent;
         this.activityRetainedComponent = activityRetainedComponent;
         this.activityComponent = activityComponent;
         this.fragmentComponent = fragmentComponent;
      }
   }

   /**
    * The retained scope sits between the application and its activities. Its single provider is
    * raw-typed and is cast in getActivityRetainedLifecycle, while DoubleCheck keeps one lifecycle
    * object per retained component.
    */
   private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
      private final AppComponent.ActivityRetainedComponentImpl self = this;
      private final AppComponent.ApplicationComponentImpl applicationComponent;
      private Provider activityRetainedLifecycleProvider;

      private void initialize() {
         this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(this.applicationComponent, this.self, 0));
      }

      @Override
      public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
         // Activity components made here all share this retained component and, through it, the
         // same lifecycle object.
         return new AppComponent.ActivityComponentBuilder(this.applicationComponent, this.self);
      }

      @Override
      public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
         return (ActivityRetainedLifecycle)this.activityRetainedLifecycleProvider.get();
      }

      private ActivityRetainedComponentImpl(AppComponent.ApplicationComponentImpl applicationComponent) {
         this.applicationComponent = applicationComponent;
         this.initialize();
      }

      private static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
         private final AppComponent.ApplicationComponentImpl applicationComponent;
         private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponent;
         private final int switchId;

         ActivityRetainedSwitchingProvider(AppComponent.ApplicationComponentImpl applicationComponent, AppComponent.ActivityRetainedComponentImpl activityRetainedComponent, int switchId) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.switchId = switchId;
         }

         @Override
         public T get() {
            // Only id 0 exists; any other id throws before anything is created.
            if (this.switchId != 0) {
               throw new AssertionError(this.switchId);
            }
            // Creates a new lifecycle each time it runs, but the DoubleCheck wrapper calls it at
            // most once per retained component.
            return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
         }
      }
   }

   /**
    * A service scope that holds only the application component and injects nothing.
    */
   private static final class ServiceComponentImpl extends ServiceComponentBase {
      private final AppComponent.ServiceComponentImpl self = this;
      private final AppComponent.ApplicationComponentImpl applicationComponent;

      private ServiceComponentImpl(AppComponent.ApplicationComponentImpl applicationComponent, Service serviceParam) {
         this.applicationComponent = applicationComponent;
      }
   }
}
