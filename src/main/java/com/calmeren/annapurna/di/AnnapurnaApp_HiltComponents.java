package com.calmeren.annapurna.di;

import com.calmeren.annapurna.framework.ui.auth.AuthActivity_GeneratedInjector;
import com.calmeren.annapurna.framework.ui.auth.AuthFragment_GeneratedInjector;
import com.calmeren.annapurna.framework.ui.auth.AuthViewModel_HiltModules;
import com.calmeren.annapurna.framework.ui.main.MainActivity_GeneratedInjector;
import com.calmeren.annapurna.framework.ui.main.MainViewModel_HiltModules;
import com.calmeren.annapurna.framework.ui.main.addlead.AddLeadFragment_GeneratedInjector;
import com.calmeren.annapurna.framework.ui.main.home.HomeFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The components Hilt generates for the application. These should only be used from
 * generated Hilt code.
 */
public final class AnnapurnaApp_HiltComponents {
  /**
   * This is only a holder for nested types, so it is never instantiated.
   */
  private AnnapurnaApp_HiltComponents() {
  }

  /**
   * A component whose lifetime is the lifetime of the application.
   */
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkDataSourceModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  public abstract static class SingletonC implements AnnapurnaApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A module used to bind the component hierarchy from {@link SingletonC} to
   * {@link ActivityRetainedC}.
   */
  @dagger.Module(
      subcomponents = {
          ActivityRetainedC.class
      }
  )
  abstract interface ActivityRetainedCBuilderModule {
    // Maps the common builder type to ActivityRetainedC's builder. SingletonC's builder entry
    // point uses it to create a retained component. That component sits above the activity and
    // ViewModel components.
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * A component whose lifetime is the lifetime of an activity retained instance.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Each component's bindings are visible to its descendants but not to its ancestors. Activity
    // and ViewModel scopes below this one can therefore see what is bound here. The ViewModel
    // KeyModules sit at this level, so the set of injectable ViewModels is known before any
    // ViewModelC exists.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A module used to bind the component hierarchy from {@link SingletonC} to
   * {@link ServiceC}.
   */
  @dagger.Module(
      subcomponents = {
          ServiceC.class
      }
  )
  abstract interface ServiceCBuilderModule {
    // ServiceC hangs directly off SingletonC. Services therefore see application bindings only and
    // none from the activity levels.
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * A component whose lifetime is the lifetime of a service instance.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceC lists no modules, so it adds no bindings of its own.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A module used to bind the component hierarchy from {@link ActivityRetainedC} to
   * {@link ViewModelC}.
   */
  @dagger.Module(
      subcomponents = {
          ViewModelC.class
      }
  )
  abstract interface ViewModelCBuilderModule {
    // ViewModelC is a child of ActivityRetainedC and not of ActivityC. ViewModels therefore cannot
    // depend on activity or fragment bindings.
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * A component whose lifetime is the lifetime of a {@code ViewModel}.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The AuthViewModel and MainViewModel BindsModules are installed here, and their keys are
    // installed in ActivityRetainedC. A new ViewModel needs entries at both levels.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A module used to bind the component hierarchy from {@link ActivityRetainedC} to
   * {@link ActivityC}.
   */
  @dagger.Module(
      subcomponents = {
          ActivityC.class
      }
  )
  abstract interface ActivityCBuilderModule {
    // Each activity instance gets its own ActivityC, built from the retained component that
    // outlives it.
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * A component whose lifetime is the lifetime of an activity instance.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements AuthActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Only AuthActivity and MainActivity are injected by this component. Each other activity that
    // needs injection must have its injector interface added to ActivityC's list.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A module used to bind the component hierarchy from {@link ActivityC} to
   * {@link FragmentC}.
   */
  @dagger.Module(
      subcomponents = {
          FragmentC.class
      }
  )
  abstract interface FragmentCBuilderModule {
    // FragmentC is a child of ActivityC, so fragments can use activity and application bindings.
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * A component whose lifetime is the lifetime of a fragment instance.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AuthFragment_GeneratedInjector,
      AddLeadFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * AuthFragment, AddLeadFragment and HomeFragment are injected here. A fragment whose injector
     * is not listed on FragmentC cannot be injected.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A module used to bind the component hierarchy from {@link ActivityC} to
   * {@link ViewC}.
   */
  @dagger.Module(
      subcomponents = {
          ViewC.class
      }
  )
  abstract interface ViewCBuilderModule {
    // ViewC hangs off ActivityC. Plain views therefore see activity bindings but nothing from
    // fragments.
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * A component whose lifetime is the lifetime of a view instance.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewC lists no modules, so it adds no bindings of its own.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A module used to bind the component hierarchy from {@link FragmentC} to
   * {@link ViewWithFragmentC}.
   */
  @dagger.Module(
      subcomponents = {
          ViewWithFragmentC.class
      }
  )
  abstract interface ViewWithFragmentCBuilderModule {
    // ViewWithFragmentC is the only view-level component below FragmentC, so it is the only one
    // that can reach fragment bindings.
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * A component whose lifetime is the lifetime of a view annotated with
   * {@code @WithFragmentBindings} instance.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * ViewWithFragmentC lists no modules, so it adds no bindings of its own.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
