package com.dornerel.mobilefuel2.activities.components;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.dornerel.mobilefuel2.activities.activity.BaseActivity;
import com.dornerel.mobilefuel2.activities.activity.LandingActivity;
import com.dornerel.mobilefuel2.activities.activity.LandingActivity_MembersInjector;
import com.dornerel.mobilefuel2.activities.activity.MapActivity;
import com.dornerel.mobilefuel2.activities.activity.MapActivity_MembersInjector;
import com.dornerel.mobilefuel2.activities.activity.PermissionsActivity;
import com.dornerel.mobilefuel2.activities.activity.PermissionsActivity_MembersInjector;
import com.dornerel.mobilefuel2.activities.activity.PumpActivity;
import com.dornerel.mobilefuel2.activities.activity.PumpActivity_MembersInjector;
import com.dornerel.mobilefuel2.activities.activity.RegisterActivity;
import com.dornerel.mobilefuel2.activities.activity.RegisterActivity_MembersInjector;
import com.dornerel.mobilefuel2.activities.activity.SigninActivity;
import com.dornerel.mobilefuel2.activities.activity.SigninActivity_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.AccountMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.AccountMenuFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.AccountOnlineDetailsFragment;
import com.dornerel.mobilefuel2.activities.fragment.AccountOnlineDetailsFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.CreateAccountFragment;
import com.dornerel.mobilefuel2.activities.fragment.CreateAccountFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.EmailMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.EmailMenuFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.FAQCategoryFragment;
import com.dornerel.mobilefuel2.activities.fragment.FAQCategoryFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.FAQMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.FAQMenuFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordFragment;
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordSuccessFragment;
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordSuccessFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordThirdFragment;
import com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordThirdFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.FuelPumpingFragment;
import com.dornerel.mobilefuel2.activities.fragment.FuelPumpingFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.FuelStoreLocatorFragment;
import com.dornerel.mobilefuel2.activities.fragment.FuelStoreLocatorFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentOne;
import com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentOne_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentThree;
import com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentThree_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentTwo;
import com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentTwo_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.NotificationPreferencesFragment;
import com.dornerel.mobilefuel2.activities.fragment.NotificationPreferencesFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.PhoneNumberMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.PhoneNumberMenuFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.PresetFragment;
import com.dornerel.mobilefuel2.activities.fragment.PresetFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.PrivacyPolicyMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.PrivacyPolicyMenuFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.PumpActivationFragment;
import com.dornerel.mobilefuel2.activities.fragment.PumpActivationFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.ReceiptFragment;
import com.dornerel.mobilefuel2.activities.fragment.ReceiptFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.ReceiptHistoryFragment;
import com.dornerel.mobilefuel2.activities.fragment.ReceiptHistoryFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.RegisterEmailFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterEmailFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.RegisterFirstNameFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterFirstNameFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.RegisterLastNameFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterLastNameFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.RegisterLoyalityCardFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterLoyalityCardFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.RegisterPasswordFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterPasswordFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.RegisterPhoneNumberFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterPhoneNumberFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.RegisterZipCodeFragment;
import com.dornerel.mobilefuel2.activities.fragment.RegisterZipCodeFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.ResetPasswordEmailFragment;
import com.dornerel.mobilefuel2.activities.fragment.ResetPasswordEmailFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.ResetPasswordSecurityFragment;
import com.dornerel.mobilefuel2.activities.fragment.ResetPasswordSecurityFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.RewardsMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.RewardsMenuFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.SelectGradeFragment;
import com.dornerel.mobilefuel2.activities.fragment.SelectGradeFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.SigninFragment;
import com.dornerel.mobilefuel2.activities.fragment.SigninFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.TnCAccountMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.TnCAccountMenuFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.TnCFragment;
import com.dornerel.mobilefuel2.activities.fragment.TnCFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.ViewProgramDetailsFragment;
import com.dornerel.mobilefuel2.activities.fragment.ViewProgramDetailsFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.fragment.WelcomePageFragment;
import com.dornerel.mobilefuel2.activities.fragment.WelcomePageFragment_MembersInjector;
import com.dornerel.mobilefuel2.activities.maps.FuelMapOverlay;
import com.dornerel.mobilefuel2.activities.maps.FuelMapOverlay_MembersInjector;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.ActivityModule;
import com.dornerel.mobilefuel2.activities.module.ActivityModule_ProvideActivityFactory;
import com.dornerel.mobilefuel2.activities.module.ApplicationModule;
import com.dornerel.mobilefuel2.activities.module.ApplicationModule_ProvideApplicationFactory;
import com.dornerel.mobilefuel2.activities.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.dornerel.mobilefuel2.activities.module.FuelApiModule;
import com.dornerel.mobilefuel2.activities.module.FuelApiModule_ProvideFuelApiServiceFactory;
import com.dornerel.mobilefuel2.activities.module.FuelApiModule_ProvideFuelRetrofitClientFactory;
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule;
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule_ProvideFuelMapOverlayFactory;
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule_ProvidePumpActivationItemViewModelFactory;
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule_ProvidePumpActivationViewModelFactory;
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule_ProvideRegisterClickViewModelFactory;
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule_ProvideRegisterViewModelFactory;
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule_ProvideUserRegisterRequestFactory;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule_GetEventBusStatusObservableFactory;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule_GetEventBusStatusObserverFactory;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;
import com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel_MembersInjector;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationItemViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationItemViewModel_MembersInjector;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel_MembersInjector;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel_MembersInjector;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;

import javax.inject.Provider;

/**
 * Root dependency graph. Holds application-wide singletons and hands out per-screen subcomponents;
 * each subcomponent keeps its own activity-scoped providers but reads the shared ones through the
 * static accessors below.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> application;

  private Provider<Observable<RxInteractionModule.RxInteractionStatus>> eventBusStatusObservable;

  private Provider<Observer<RxInteractionModule.RxInteractionStatus>> eventBusStatusObserver;

  private Provider<SharedPreferences> sharedPreferences;

  private final FuelApiModule fuelApiModule;

  /**
   * Stores only the FuelApiModule as a field, because createFuelApiService needs it on every call;
   * the other modules are consumed once by initialize and kept only through their memoizing
   * providers.
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam,
      RxInteractionModule rxInteractionModuleParam,
      FuelApiModule fuelApiModuleParam) {

    this.fuelApiModule = fuelApiModuleParam;
    initialize(applicationModuleParam, rxInteractionModuleParam, fuelApiModuleParam);
  }

  /**
   * The only way to obtain an instance, because the constructor is private; see Builder.build for
   * which modules must be supplied.
   */
  public static DaggerApplicationComponent.Builder builder() {
    return new DaggerApplicationComponent.Builder();
  }

  /**
   * Builds a new Retrofit client and a new FuelApiService on every call; nothing is cached here,
   * so each injected target that asks for the service gets its own pair. Holding one instance
   * would require a DoubleCheck provider like the other application-wide fields.
   */
  private FuelApiService createFuelApiService() {
    return FuelApiModule_ProvideFuelApiServiceFactory.provideFuelApiService(
        fuelApiModule, FuelApiModule_ProvideFuelRetrofitClientFactory.provideFuelRetrofitClient(fuelApiModule));
  }

  /**
   * Wraps each application-level factory in DoubleCheck so the module method runs at most once, on
   * the first get(), and every later get() returns that same object. This is what makes the event
   * bus observer, the observable and the SharedPreferences shared across every subcomponent
   * created from this component.
   */
  private void initialize(
      final ApplicationModule applicationModuleParam,
      final RxInteractionModule rxInteractionModuleParam,
      final FuelApiModule fuelApiModuleParam) {
    this.application =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
    // The observable and the observer come from the same RxInteractionModule instance, and each is
    // created once per application component, so every activity and fragment injected here
    // receives the same pair.
    this.eventBusStatusObservable =
        DoubleCheck.provider(
            RxInteractionModule_GetEventBusStatusObservableFactory.create(
                rxInteractionModuleParam));
    this.eventBusStatusObserver =
        DoubleCheck.provider(
            RxInteractionModule_GetEventBusStatusObserverFactory.create(rxInteractionModuleParam));
    // SharedPreferences is created lazily on first get(), not here; the module call only runs when
    // an activity that needs it is first injected.
    this.sharedPreferences =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferencesFactory.create(
                applicationModuleParam));
  }

  /**
   * Null modules fail fast with a NullPointerException. Every call creates a new subcomponent with
   * its own providers, so two register screens built by separate calls do not share view models or
   * the UserRegisterRequest.
   */
  @Override
  public FuelRegisterComponent createRegisterComponent(
      ActivityModule activityModule,
      FuelRegisterModule fuelRegisterModule) {
    return new FuelRegisterComponentImpl(
        Preconditions.checkNotNull(activityModule), Preconditions.checkNotNull(fuelRegisterModule));
  }

  /**
   * Same contract as createRegisterComponent: both modules must be non-null and each call yields
   * independent activity-scoped instances.
   */
  @Override
  public FuelMapComponent createMapComponent(
      ActivityModule activityModule,
      FuelRegisterModule fuelRegisterModule) {
    return new FuelMapComponentImpl(Preconditions.checkNotNull(activityModule), Preconditions.checkNotNull(fuelRegisterModule));
  }

  /**
   * Same contract as createRegisterComponent: both modules must be non-null and each call yields
   * independent activity-scoped instances.
   */
  @Override
  public FuelPumpComponent createPumpComponent(
      ActivityModule activityModule,
      FuelRegisterModule fuelRegisterModule) {
    return new FuelPumpComponentImpl(Preconditions.checkNotNull(activityModule), Preconditions.checkNotNull(fuelRegisterModule));
  }

  /**
   * Same contract as createRegisterComponent: both modules must be non-null and each call yields
   * independent activity-scoped instances.
   */
  @Override
  public FuelSigninComponent createSigninComponent(
      ActivityModule activityModule,
      FuelRegisterModule fuelRegisterModule) {
    return new FuelSigninComponentImpl(
        Preconditions.checkNotNull(activityModule), Preconditions.checkNotNull(fuelRegisterModule));
  }

  /**
   * Same contract as createRegisterComponent: both modules must be non-null and each call yields
   * independent activity-scoped instances.
   */
  @Override
  public FuelLandingComponent createLandingComponent(
      ActivityModule activityModule,
      FuelRegisterModule fuelRegisterModule) {
    return new FuelLandingComponentImpl(
        Preconditions.checkNotNull(activityModule), Preconditions.checkNotNull(fuelRegisterModule));
  }

  /**
   * Static accessors let the inner subcomponent classes reach the outer component's providers by
   * passing DaggerApplicationComponent.this; they return the memoized provider, so callers still
   * call get().
   */
  static Provider<Observable<RxInteractionModule.RxInteractionStatus>> getEventBusStatusObservable(
      DaggerApplicationComponent component) {
    return component.eventBusStatusObservable;
  }

  static Provider<Observer<RxInteractionModule.RxInteractionStatus>> getEventBusStatusObserver(
      DaggerApplicationComponent component) {
    return component.eventBusStatusObserver;
  }

  static Provider<SharedPreferences> getSharedPreferences(DaggerApplicationComponent component) {
    return component.sharedPreferences;
  }

  /**
   * Unlike the other accessors this returns the service itself, built fresh by
   * createFuelApiService on each call.
   */
  static FuelApiService getFuelApiService(DaggerApplicationComponent component) {
    return component.createFuelApiService();
  }

  @Override
  public void inject(BaseActivity activity) {

  }

  /**
   * Collects the modules before construction. Only the ApplicationModule is mandatory; the others
   * fall back to default instances in build().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private RxInteractionModule rxInteractionModule;

    private FuelApiModule fuelApiModule;

    private Builder() {}

    /**
     * Rejects null at once with a NullPointerException rather than deferring the failure to
     * build().
     */
    public DaggerApplicationComponent.Builder setApplicationModule(ApplicationModule applicationModuleParam) {
      this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    /**
     * Throws IllegalStateException if setApplicationModule was never called. RxInteractionModule
     * and FuelApiModule have no setters here, so build() always constructs fresh defaults for
     * them.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (rxInteractionModule == null) {
        this.rxInteractionModule = new RxInteractionModule();
      }
      if (fuelApiModule == null) {
        this.fuelApiModule = new FuelApiModule();
      }
      // The constructor runs initialize immediately, so all application-level providers exist once
      // build() returns, though no module method has been invoked yet.
      return new DaggerApplicationComponent(applicationModule, rxInteractionModule, fuelApiModule);
    }
  }

  /**
   * Subcomponent for the landing and permissions screens. Its activity and RegisterViewModel are
   * each created once per instance, so all landing fragments injected through one instance share a
   * single RegisterViewModel.
   */
  private final class FuelLandingComponentImpl implements FuelLandingComponent {
    private Provider<Activity> activity;

    private Provider<RegisterViewModel> registerViewModel;

    private FuelLandingComponentImpl(ActivityModule activityModuleParam, FuelRegisterModule dataClickViewModule) {

      initialize(activityModuleParam, dataClickViewModule);
    }

    /**
     * Both providers are memoized for the lifetime of this subcomponent; the Activity comes from
     * the ActivityModule passed to createLandingComponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final ActivityModule activityModuleParam, final FuelRegisterModule dataClickViewModule) {
      this.activity = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
      this.registerViewModel =
          DoubleCheck.provider(FuelRegisterModule_ProvideRegisterViewModelFactory.create(dataClickViewModule));
    }

    @Override
    public void injectPermissionsActivity(PermissionsActivity activity1) {
      fillPermissionsActivity(activity1);
    }

    @Override
    public void injectLandingPageFragmentTwo(LandingPageFragmentTwo fragment) {
      fillLandingPageFragmentTwo(fragment);
    }

    @Override
    public void injectLandingPageFragmentOne(LandingPageFragmentOne fragment) {
      fillLandingPageFragmentOne(fragment);
    }

    @Override
    public void injectLandingPageFragmentThree(LandingPageFragmentThree fragment) {
      fillLandingPageFragmentThree(fragment);
    }

    @Override
    public void injectLandingActivity(LandingActivity activity1) {
      fillLandingActivity(activity1);
    }

    @Override
    public void injectRegisterViewModel(RegisterViewModel registerViewModel) {
      fillRegisterViewModel(registerViewModel);
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentTwo LandingPageFragmentTwo}.
     */
    private LandingPageFragmentTwo fillLandingPageFragmentTwo(LandingPageFragmentTwo instance) {
      LandingPageFragmentTwo_MembersInjector.injectRegisterViewModel(
          instance, registerViewModel.get());
      LandingPageFragmentTwo_MembersInjector.injectActivity(
          instance, activity.get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentOne LandingPageFragmentOne}.
     */
    private LandingPageFragmentOne fillLandingPageFragmentOne(LandingPageFragmentOne instance) {
      LandingPageFragmentOne_MembersInjector.injectRegisterViewModel(
          instance, registerViewModel.get());
      LandingPageFragmentOne_MembersInjector.injectActivity(
          instance, activity.get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.LandingPageFragmentThree LandingPageFragmentThree}.
     */
    private LandingPageFragmentThree fillLandingPageFragmentThree(LandingPageFragmentThree instance) {
      LandingPageFragmentThree_MembersInjector.injectRegisterViewModel(
          instance, registerViewModel.get());
      LandingPageFragmentThree_MembersInjector.injectActivity(
          instance, activity.get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.activity.LandingActivity LandingActivity}.
     */
    private LandingActivity fillLandingActivity(LandingActivity instance) {
      // The observable is the application-wide instance, so this activity sees the same stream as
      // every other screen.
      LandingActivity_MembersInjector.injectEventBusStatusObservable(
          instance, getEventBusStatusObservable(DaggerApplicationComponent.this).get());
      LandingActivity_MembersInjector.injectActivity(instance, activity.get());
      LandingActivity_MembersInjector.injectRegisterViewModel(
          instance, registerViewModel.get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel RegisterViewModel}.
     */
    private RegisterViewModel fillRegisterViewModel(RegisterViewModel instance) {
      RegisterViewModel_MembersInjector.injectActivity(
          instance, activity.get());
      RegisterViewModel_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      RegisterViewModel_MembersInjector.injectApiService(
          instance, getFuelApiService(DaggerApplicationComponent.this));
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.activity.PermissionsActivity PermissionsActivity}.
     */
    private PermissionsActivity fillPermissionsActivity(PermissionsActivity instance) {
      PermissionsActivity_MembersInjector.injectEventBusStatusObservable(
          instance, getEventBusStatusObservable(DaggerApplicationComponent.this).get());
      PermissionsActivity_MembersInjector.injectActivity(instance, activity.get());
      PermissionsActivity_MembersInjector.injectRegisterViewModel(
          instance, registerViewModel.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the pump flow. RegisterClickViewModel, PumpActivationViewModel and
   * UserRegisterRequest are each created once per instance, so the pump activity and its fragments
   * work on the same view-model objects when injected through one subcomponent.
   */
  private final class FuelPumpComponentImpl implements FuelPumpComponent {
    private Provider<Activity> activity;

    private Provider<RegisterClickViewModel> registerClickViewModel;

    private Provider<PumpActivationViewModel> pumpActivationViewModel;

    private Provider<UserRegisterRequest> userRegisterRequest;

    private FuelPumpComponentImpl(ActivityModule activityModuleParam, FuelRegisterModule dataClickViewModule) {

      initialize(activityModuleParam, dataClickViewModule);
    }

    /**
     * The UserRegisterRequest provider is memoized like the view models, so every target in this
     * subcomponent that takes it receives one shared request object.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final ActivityModule activityModuleParam, final FuelRegisterModule dataClickViewModule) {
      this.activity = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
      this.registerClickViewModel =
          DoubleCheck.provider(FuelRegisterModule_ProvideRegisterClickViewModelFactory.create(dataClickViewModule));
      this.pumpActivationViewModel =
          DoubleCheck.provider(FuelRegisterModule_ProvidePumpActivationViewModelFactory.create(dataClickViewModule));
      this.userRegisterRequest =
          DoubleCheck.provider(FuelRegisterModule_ProvideUserRegisterRequestFactory.create(dataClickViewModule));
    }

    @Override
    public void injectRegisterClickViewModel(RegisterClickViewModel registerClickViewModel) {
      fillRegisterClickViewModel(registerClickViewModel);
    }

    @Override
    public void injectPumpActivationViewModel(PumpActivationViewModel pumpActivationViewModel) {
      fillPumpActivationViewModel(pumpActivationViewModel);
    }

    @Override
    public void injectPumpActivationFragment(PumpActivationFragment fragment) {
      fillPumpActivationFragment(fragment);
    }

    @Override
    public void injectPresetFragment(PresetFragment fragment) {
      fillPresetFragment(fragment);
    }

    @Override
    public void injectSelectGradeFragment(SelectGradeFragment fragment) {
      fillSelectGradeFragment(fragment);
    }

    @Override
    public void injectPumpActivity(PumpActivity activity1) {
      fillPumpActivity(activity1);
    }

    @Override
    public void injectPaymentItemViewModel(PaymentItemViewModel pumpActivationViewModel) {
      fillPaymentItemViewModel(pumpActivationViewModel);
    }

    @Override
    public void injectReceiptFragment(ReceiptFragment receiptFragment) {
      fillReceiptFragment(receiptFragment);
    }

    @Override
    public void injectFuelPumpingFragment(FuelPumpingFragment fuelPumpingFragment) {
      fillFuelPumpingFragment(fuelPumpingFragment);
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.PumpActivationFragment PumpActivationFragment}.
     */
    private PumpActivationFragment fillPumpActivationFragment(PumpActivationFragment instance) {
      PumpActivationFragment_MembersInjector.injectRegisterClickViewModel(
          instance, registerClickViewModel.get());
      PumpActivationFragment_MembersInjector.injectActivity(
          instance, activity.get());
      PumpActivationFragment_MembersInjector.injectPumpActivationViewModel(
          instance, pumpActivationViewModel.get());
      PumpActivationFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      PumpActivationFragment_MembersInjector.injectStatusObservable(
          instance, getEventBusStatusObservable(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel RegisterClickViewModel}.
     */
    private RegisterClickViewModel fillRegisterClickViewModel(RegisterClickViewModel instance) {
      RegisterClickViewModel_MembersInjector.injectActivity(
          instance, activity.get());
      RegisterClickViewModel_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      RegisterClickViewModel_MembersInjector.injectRegisterRequest(
          instance, userRegisterRequest.get());
      RegisterClickViewModel_MembersInjector.injectApiService(
          instance, getFuelApiService(DaggerApplicationComponent.this));
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel PumpActivationViewModel}.
     */
    private PumpActivationViewModel fillPumpActivationViewModel(
        PumpActivationViewModel instance) {
      PumpActivationViewModel_MembersInjector.injectActivity(
          instance, activity.get());
      PumpActivationViewModel_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      PumpActivationViewModel_MembersInjector.injectApiService(
          instance, getFuelApiService(DaggerApplicationComponent.this));
      return instance;
    }

    /**
     * Injection for {@link com.dornerel.mobilefuel2.activities.fragment.PresetFragment PresetFragment}.
     */
    private PresetFragment fillPresetFragment(PresetFragment instance) {
      PresetFragment_MembersInjector.injectRegisterClickViewModel(
          instance, registerClickViewModel.get());
      PresetFragment_MembersInjector.injectActivity(
          instance, activity.get());
      PresetFragment_MembersInjector.injectPumpActivationViewModel(
          instance, pumpActivationViewModel.get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.SelectGradeFragment SelectGradeFragment}.
     */
    private SelectGradeFragment fillSelectGradeFragment(SelectGradeFragment instance) {
      SelectGradeFragment_MembersInjector.injectViewModel(
          instance, pumpActivationViewModel.get());
      SelectGradeFragment_MembersInjector.injectActivity(
          instance, activity.get());
      SelectGradeFragment_MembersInjector.injectInteractionObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.activity.PumpActivity PumpActivity}.
     */
    private PumpActivity fillPumpActivity(PumpActivity instance) {
      PumpActivity_MembersInjector.injectEventBusStatusObservable(
          instance, getEventBusStatusObservable(DaggerApplicationComponent.this).get());
      PumpActivity_MembersInjector.injectActivity(instance, activity.get());
      PumpActivity_MembersInjector.injectRegisterClickViewModel(
          instance, registerClickViewModel.get());
      PumpActivity_MembersInjector.injectPumpActivationViewModel(
          instance, pumpActivationViewModel.get());
      PumpActivity_MembersInjector.injectSharedPreferences(instance, getSharedPreferences(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.viewmodel.PaymentItemViewModel PaymentItemViewModel}.
     */
    private PaymentItemViewModel fillPaymentItemViewModel(PaymentItemViewModel instance) {
      PaymentItemViewModel_MembersInjector.injectActivity(
          instance, activity.get());
      PaymentItemViewModel_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      PaymentItemViewModel_MembersInjector.injectApiService(
          instance, getFuelApiService(DaggerApplicationComponent.this));
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.ReceiptFragment ReceiptFragment}.
     */
    private ReceiptFragment fillReceiptFragment(ReceiptFragment instance) {
      ReceiptFragment_MembersInjector.injectActivity(
          instance, activity.get());
      ReceiptFragment_MembersInjector.injectPumpActivationViewModel(
          instance, pumpActivationViewModel.get());
      ReceiptFragment_MembersInjector.injectStatusObservable(
          instance, getEventBusStatusObservable(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.FuelPumpingFragment FuelPumpingFragment}.
     */
    private FuelPumpingFragment fillFuelPumpingFragment(FuelPumpingFragment instance) {
      FuelPumpingFragment_MembersInjector.injectViewModel(
          instance, pumpActivationViewModel.get());
      FuelPumpingFragment_MembersInjector.injectActivity(
          instance, activity.get());
      FuelPumpingFragment_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }
  }

  /**
   * Subcomponent for sign-in and password reset. Its view model and UserRegisterRequest are
   * memoized per instance, so the forgot-password fragments and the sign-in activity share one
   * request object while the same subcomponent is used.
   */
  private final class FuelSigninComponentImpl implements FuelSigninComponent {
    private Provider<Activity> activity;

    private Provider<RegisterClickViewModel> registerClickViewModel;

    private Provider<UserRegisterRequest> userRegisterRequest;

    private FuelSigninComponentImpl(ActivityModule activityModuleParam, FuelRegisterModule dataClickViewModule) {

      initialize(activityModuleParam, dataClickViewModule);
    }

    /**
     * No PumpActivationViewModel or RegisterViewModel provider exists here, so only the targets
     * listed below can be filled by this subcomponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final ActivityModule activityModuleParam, final FuelRegisterModule dataClickViewModule) {
      this.activity = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
      this.registerClickViewModel =
          DoubleCheck.provider(FuelRegisterModule_ProvideRegisterClickViewModelFactory.create(dataClickViewModule));
      this.userRegisterRequest =
          DoubleCheck.provider(
              FuelRegisterModule_ProvideUserRegisterRequestFactory.create(dataClickViewModule));
    }

    @Override
    public void injectRegisterClickViewModel(RegisterClickViewModel registerClickViewModel) {
      fillRegisterClickViewModel(registerClickViewModel);
    }

    @Override
    public void injectSigninActivity(SigninActivity activity1) {
      fillSigninActivity(activity1);
    }

    @Override
    public void injectForgotPasswordSuccessFragment(ForgotPasswordSuccessFragment fragment) {
      fillForgotPasswordSuccessFragment(fragment);
    }

    @Override
    public void injectResetPasswordSecurityFragment(ResetPasswordSecurityFragment fragment) {
      fillResetPasswordSecurityFragment(fragment);
    }

    @Override
    public void injectForgotPasswordThirdFragment(ForgotPasswordThirdFragment fragment) {
      fillForgotPasswordThirdFragment(fragment);
    }

    @Override
    public void injectResetPasswordEmailFragment(ResetPasswordEmailFragment fragment) {
      fillResetPasswordEmailFragment(fragment);
    }

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment fragment) {
      fillForgotPasswordFragment(fragment);
    }

    @Override
    public void injectSigninFragment(SigninFragment fragment) {
      fillSigninFragment(fragment);
    }

    @Override
    public void injectUserRegisterRequest(UserRegisterRequest register) {
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel RegisterClickViewModel}.
     */
    private RegisterClickViewModel fillRegisterClickViewModel(RegisterClickViewModel instance) {
      RegisterClickViewModel_MembersInjector.injectActivity(
          instance, activity.get());
      RegisterClickViewModel_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      RegisterClickViewModel_MembersInjector.injectRegisterRequest(
          instance, userRegisterRequest.get());
      RegisterClickViewModel_MembersInjector.injectApiService(
          instance, getFuelApiService(DaggerApplicationComponent.this));
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.activity.SigninActivity SigninActivity}.
     */
    private SigninActivity fillSigninActivity(SigninActivity instance) {
      SigninActivity_MembersInjector.injectInteractionObservable(
          instance, getEventBusStatusObservable(DaggerApplicationComponent.this).get());
      SigninActivity_MembersInjector.injectActivity(instance, activity.get());
      SigninActivity_MembersInjector.injectRegisterClickViewModel(
          instance, registerClickViewModel.get());
      SigninActivity_MembersInjector.injectUserRegisterRequest(
          instance, userRegisterRequest.get());
      SigninActivity_MembersInjector.injectSharedPreferences(
          instance, getSharedPreferences(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordSuccessFragment ForgotPasswordSuccessFragment}.
     */
    private ForgotPasswordSuccessFragment fillForgotPasswordSuccessFragment(
        ForgotPasswordSuccessFragment instance) {
      ForgotPasswordSuccessFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      ForgotPasswordSuccessFragment_MembersInjector.injectActivity(
          instance, activity.get());
      ForgotPasswordSuccessFragment_MembersInjector.injectUserRequest(
          instance, userRegisterRequest.get());
      ForgotPasswordSuccessFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.ResetPasswordSecurityFragment ResetPasswordSecurityFragment}.
     */
    private ResetPasswordSecurityFragment fillResetPasswordSecurityFragment(
        ResetPasswordSecurityFragment instance) {
      ResetPasswordSecurityFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      ResetPasswordSecurityFragment_MembersInjector.injectActivity(
          instance, activity.get());
      ResetPasswordSecurityFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      ResetPasswordSecurityFragment_MembersInjector.injectRegisterRequest(
          instance, userRegisterRequest.get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordThirdFragment ForgotPasswordThirdFragment}.
     */
    private ForgotPasswordThirdFragment fillForgotPasswordThirdFragment(
        ForgotPasswordThirdFragment instance) {
      ForgotPasswordThirdFragment_MembersInjector.injectRegisterClickViewModel(
          instance, registerClickViewModel.get());
      ForgotPasswordThirdFragment_MembersInjector.injectActivity(
          instance, activity.get());
      ForgotPasswordThirdFragment_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.ResetPasswordEmailFragment ResetPasswordEmailFragment}.
     */
    private ResetPasswordEmailFragment fillResetPasswordEmailFragment(
        ResetPasswordEmailFragment instance) {
      ResetPasswordEmailFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      ResetPasswordEmailFragment_MembersInjector.injectActivity(
          instance, activity.get());
      ResetPasswordEmailFragment_MembersInjector.injectRegisterRequest(
          instance, userRegisterRequest.get());
      ResetPasswordEmailFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.ForgotPasswordFragment ForgotPasswordFragment}.
     */
    private ForgotPasswordFragment fillForgotPasswordFragment(ForgotPasswordFragment instance) {
      ForgotPasswordFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      ForgotPasswordFragment_MembersInjector.injectActivity(
          instance, activity.get());
      ForgotPasswordFragment_MembersInjector.injectUserRequest(
          instance, userRegisterRequest.get());
      ForgotPasswordFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.SigninFragment SigninFragment}.
     */
    private SigninFragment fillSigninFragment(SigninFragment instance) {
      SigninFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      SigninFragment_MembersInjector.injectActivity(
          instance, activity.get());
      SigninFragment_MembersInjector.injectRegisterRequest(
          instance, userRegisterRequest.get());
      SigninFragment_MembersInjector.injectInteractionObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }
  }

  /**
   * Subcomponent for the registration flow. Each step fragment that takes a UserRegisterRequest
   * receives the same memoized object, so values entered in earlier steps stay on that object for
   * later steps within one subcomponent.
   */
  private final class FuelRegisterComponentImpl implements FuelRegisterComponent {
    private Provider<Activity> activity;

    private Provider<UserRegisterRequest> userRegisterRequest;

    private Provider<RegisterClickViewModel> registerClickViewModel;

    private Provider<RegisterViewModel> registerViewModel;

    private FuelRegisterComponentImpl(ActivityModule activityModuleParam, FuelRegisterModule dataClickViewModule) {

      initialize(activityModuleParam, dataClickViewModule);
    }

    /**
     * The request provider is set up before the view models; order does not matter for correctness
     * because every provider creates its value lazily on first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final ActivityModule activityModuleParam, final FuelRegisterModule dataClickViewModule) {
      this.activity = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
      this.userRegisterRequest =
          DoubleCheck.provider(
              FuelRegisterModule_ProvideUserRegisterRequestFactory.create(dataClickViewModule));
      this.registerClickViewModel =
          DoubleCheck.provider(FuelRegisterModule_ProvideRegisterClickViewModelFactory.create(dataClickViewModule));
      this.registerViewModel =
          DoubleCheck.provider(FuelRegisterModule_ProvideRegisterViewModelFactory.create(dataClickViewModule));
    }

    @Override
    public void injectRegisterClickViewModel(RegisterClickViewModel registerClickViewModel) {
      fillRegisterClickViewModel(registerClickViewModel);
    }

    @Override
    public void injectTnCFragment(TnCFragment fragment) {
      fillTnCFragment(fragment);
    }

    @Override
    public void injectRegisterPhoneNumberFragment(RegisterPhoneNumberFragment fragment) {
      fillRegisterPhoneNumberFragment(fragment);
    }

    @Override
    public void injectRegisterPasswordFragment(RegisterPasswordFragment fragment) {
      fillRegisterPasswordFragment(fragment);
    }

    @Override
    public void injectRegisterLoyalityCardFragment(RegisterLoyalityCardFragment fragment) {
      fillRegisterLoyalityCardFragment(fragment);
    }

    @Override
    public void injectRegisterEmailFragment(RegisterEmailFragment fragment) {
      fillRegisterEmailFragment(fragment);
    }

    @Override
    public void injectRegisterZipCodeFragment(RegisterZipCodeFragment fragment) {
      fillRegisterZipCodeFragment(fragment);
    }

    @Override
    public void injectCreateAccountFragment(CreateAccountFragment fragment) {
      fillCreateAccountFragment(fragment);
    }

    @Override
    public void injectRegisterActivity(RegisterActivity activity1) {
      fillRegisterActivity(activity1);
    }

    @Override
    public void injectWelcomePageFragment(WelcomePageFragment fragment) {
      fillWelcomePageFragment(fragment);
    }

    @Override
    public void injectUserRegisterRequest(UserRegisterRequest register) {
    }

    @Override
    public void injectRegisterLastNameFragment(RegisterLastNameFragment fragment) {
      fillRegisterLastNameFragment(fragment);
    }

    @Override
    public void injectRegisterFirstNameFragment(RegisterFirstNameFragment fragment) {
      fillRegisterFirstNameFragment(fragment);
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel RegisterClickViewModel}.
     */
    private RegisterClickViewModel fillRegisterClickViewModel(RegisterClickViewModel instance) {
      RegisterClickViewModel_MembersInjector.injectActivity(
          instance, activity.get());
      RegisterClickViewModel_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      RegisterClickViewModel_MembersInjector.injectRegisterRequest(
          instance, userRegisterRequest.get());
      RegisterClickViewModel_MembersInjector.injectApiService(
          instance, getFuelApiService(DaggerApplicationComponent.this));
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.TnCFragment TnCFragment}.
     */
    private TnCFragment fillTnCFragment(TnCFragment instance) {
      TnCFragment_MembersInjector.injectActivity(
          instance, activity.get());
      TnCFragment_MembersInjector.injectRegisterRequest(
          instance, userRegisterRequest.get());
      TnCFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      TnCFragment_MembersInjector.injectInteractionObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.RegisterPhoneNumberFragment RegisterPhoneNumberFragment}.
     */
    private RegisterPhoneNumberFragment fillRegisterPhoneNumberFragment(
        RegisterPhoneNumberFragment instance) {
      RegisterPhoneNumberFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      RegisterPhoneNumberFragment_MembersInjector.injectRequest(
          instance, userRegisterRequest.get());
      RegisterPhoneNumberFragment_MembersInjector.injectActivity(
          instance, activity.get());
      RegisterPhoneNumberFragment_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.RegisterPasswordFragment RegisterPasswordFragment}.
     */
    private RegisterPasswordFragment fillRegisterPasswordFragment(RegisterPasswordFragment instance) {
      RegisterPasswordFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      RegisterPasswordFragment_MembersInjector.injectActivity(
          instance, activity.get());
      RegisterPasswordFragment_MembersInjector.injectRequest(
          instance, userRegisterRequest.get());
      RegisterPasswordFragment_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.RegisterLoyalityCardFragment RegisterLoyalityCardFragment}.
     */
    private RegisterLoyalityCardFragment fillRegisterLoyalityCardFragment(
        RegisterLoyalityCardFragment instance) {
      RegisterLoyalityCardFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      RegisterLoyalityCardFragment_MembersInjector.injectRequest(
          instance, userRegisterRequest.get());
      RegisterLoyalityCardFragment_MembersInjector.injectActivity(
          instance, activity.get());
      RegisterLoyalityCardFragment_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.RegisterEmailFragment RegisterEmailFragment}.
     */
    private RegisterEmailFragment fillRegisterEmailFragment(RegisterEmailFragment instance) {
      RegisterEmailFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      RegisterEmailFragment_MembersInjector.injectActivity(
          instance, activity.get());
      RegisterEmailFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.RegisterZipCodeFragment RegisterZipCodeFragment}.
     */
    private RegisterZipCodeFragment fillRegisterZipCodeFragment(RegisterZipCodeFragment instance) {
      RegisterZipCodeFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      RegisterZipCodeFragment_MembersInjector.injectActivity(
          instance, activity.get());
      RegisterZipCodeFragment_MembersInjector.injectRegisterRequest(
          instance, userRegisterRequest.get());
      RegisterZipCodeFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.CreateAccountFragment CreateAccountFragment}.
     */
    private CreateAccountFragment fillCreateAccountFragment(CreateAccountFragment instance) {
      CreateAccountFragment_MembersInjector.injectActivity(
          instance, activity.get());
      CreateAccountFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      CreateAccountFragment_MembersInjector.injectRequest(
          instance, userRegisterRequest.get());
      CreateAccountFragment_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.activity.RegisterActivity RegisterActivity}.
     */
    private RegisterActivity fillRegisterActivity(RegisterActivity instance) {
      RegisterActivity_MembersInjector.injectInteractionObservable(
          instance, getEventBusStatusObservable(DaggerApplicationComponent.this).get());
      RegisterActivity_MembersInjector.injectActivity(instance, activity.get());
      RegisterActivity_MembersInjector.injectUserRegisterRequest(
          instance, userRegisterRequest.get());
      RegisterActivity_MembersInjector.injectRegisterClickViewModel(
          instance, registerClickViewModel.get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.WelcomePageFragment WelcomePageFragment}.
     */
    private WelcomePageFragment fillWelcomePageFragment(WelcomePageFragment instance) {
      WelcomePageFragment_MembersInjector.injectActivity(
          instance, activity.get());
      WelcomePageFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      WelcomePageFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.RegisterLastNameFragment RegisterLastNameFragment}.
     */
    private RegisterLastNameFragment fillRegisterLastNameFragment(RegisterLastNameFragment instance) {
      RegisterLastNameFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      RegisterLastNameFragment_MembersInjector.injectActivity(
          instance, activity.get());
      RegisterLastNameFragment_MembersInjector.injectRequest(
          instance, userRegisterRequest.get());
      RegisterLastNameFragment_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.RegisterFirstNameFragment RegisterFirstNameFragment}.
     */
    private RegisterFirstNameFragment fillRegisterFirstNameFragment(
        RegisterFirstNameFragment instance) {
      RegisterFirstNameFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      RegisterFirstNameFragment_MembersInjector.injectUserRequest(
          instance, userRegisterRequest.get());
      RegisterFirstNameFragment_MembersInjector.injectActivity(
          instance, activity.get());
      RegisterFirstNameFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }
  }

  /**
   * Subcomponent for the map and account menu screens. It holds the widest set of memoized
   * providers; each is created on first use and then shared by every target injected through this
   * instance.
   */
  private final class FuelMapComponentImpl implements FuelMapComponent {
    private Provider<Activity> activity;

    private Provider<RegisterClickViewModel> registerClickViewModel;

    private Provider<PumpActivationViewModel> pumpActivationViewModel;

    private Provider<RegisterViewModel> registerViewModel;

    private Provider<PumpActivationItemViewModel> pumpActivationItemViewModel;

    private Provider<UserRegisterRequest> userRegisterRequest;

    private Provider<FuelMapOverlay> fuelMapOverlay;

    private FuelMapComponentImpl(ActivityModule activityModuleParam, FuelRegisterModule dataClickViewModule) {

      initialize(activityModuleParam, dataClickViewModule);
    }

    /**
     * All seven providers read from the same FuelRegisterModule, and each module method runs at
     * most once per subcomponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final ActivityModule activityModuleParam, final FuelRegisterModule dataClickViewModule) {
      this.activity = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
      this.registerClickViewModel =
          DoubleCheck.provider(FuelRegisterModule_ProvideRegisterClickViewModelFactory.create(dataClickViewModule));
      this.pumpActivationViewModel =
          DoubleCheck.provider(FuelRegisterModule_ProvidePumpActivationViewModelFactory.create(dataClickViewModule));
      this.registerViewModel =
          DoubleCheck.provider(FuelRegisterModule_ProvideRegisterViewModelFactory.create(dataClickViewModule));
      this.pumpActivationItemViewModel =
          DoubleCheck.provider(FuelRegisterModule_ProvidePumpActivationItemViewModelFactory.create(dataClickViewModule));
      this.userRegisterRequest =
          DoubleCheck.provider(
              FuelRegisterModule_ProvideUserRegisterRequestFactory.create(dataClickViewModule));
      this.fuelMapOverlay =
          DoubleCheck.provider(FuelRegisterModule_ProvideFuelMapOverlayFactory.create(dataClickViewModule));
    }

    @Override
    public void injectRegisterClickViewModel(RegisterClickViewModel registerClickViewModel) {
      fillRegisterClickViewModel(registerClickViewModel);
    }

    @Override
    public void injectPumpActivationViewModel(PumpActivationViewModel pumpActivationViewModel) {
      fillPumpActivationViewModel(pumpActivationViewModel);
    }

    @Override
    public void injectFAQCategoryFragment(FAQCategoryFragment fragment) {
      fillFAQCategoryFragment(fragment);
    }

    @Override
    public void injectFuelMapOverlay(FuelMapOverlay fuelMapOverlay1) {
      fillFuelMapOverlay(fuelMapOverlay1);
    }

    @Override
    public void injectFuelStoreLocatorFragment(FuelStoreLocatorFragment fragment) {
      fillFuelStoreLocatorFragment(fragment);
    }

    @Override
    public void injectPrivacyPolicyMenuFragment(PrivacyPolicyMenuFragment fragment) {
      fillPrivacyPolicyMenuFragment(fragment);
    }

    @Override
    public void injectAccountMenuFragment(AccountMenuFragment accountMenuFragment) {
      fillAccountMenuFragment(accountMenuFragment);
    }

    @Override
    public void injectPhoneNumberMenuFragment(PhoneNumberMenuFragment phoneNumberMenuFragment) {
      fillPhoneNumberMenuFragment(phoneNumberMenuFragment);
    }

    @Override
    public void injectViewProgramDetailsFragment(ViewProgramDetailsFragment fragment) {
      fillViewProgramDetailsFragment(fragment);
    }

    @Override
    public void injectNotificationPreferencesFragment(NotificationPreferencesFragment fragment) {
      fillNotificationPreferencesFragment(fragment);
    }

    @Override
    public void injectReceiptHistoryFragment(ReceiptHistoryFragment fragment) {
      fillReceiptHistoryFragment(fragment);
    }

    @Override
    public void injectFAQMenuFragment(FAQMenuFragment fragment) {
      fillFAQMenuFragment(fragment);
    }

    @Override
    public void injectTnCAccountMenuFragment(TnCAccountMenuFragment fragment) {
      fillTnCAccountMenuFragment(fragment);
    }

    @Override
    public void injectPumpActivationItemViewModel(PumpActivationItemViewModel pumpActivationItemViewModel) {
      fillPumpActivationItemViewModel(pumpActivationItemViewModel);
    }

    @Override
    public void injectAccountOnlineDetailsFragment(AccountOnlineDetailsFragment fragment) {
      fillAccountOnlineDetailsFragment(fragment);
    }

    @Override
    public void injectMapActivity(MapActivity marketMap) {
      fillMapActivity(marketMap);
    }

    @Override
    public void injectEmailMenuFragment(EmailMenuFragment emailMenuFragment) {
      fillEmailMenuFragment(emailMenuFragment);
    }

    @Override
    public void injectRewardsMenuFragment(RewardsMenuFragment fragment) {
      fillRewardsMenuFragment(fragment);
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel RegisterClickViewModel}.
     */
    private RegisterClickViewModel fillRegisterClickViewModel(RegisterClickViewModel instance) {
      RegisterClickViewModel_MembersInjector.injectActivity(
          instance, activity.get());
      RegisterClickViewModel_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      RegisterClickViewModel_MembersInjector.injectRegisterRequest(
          instance, userRegisterRequest.get());
      RegisterClickViewModel_MembersInjector.injectApiService(
          instance, getFuelApiService(DaggerApplicationComponent.this));
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel PumpActivationViewModel}.
     */
    private PumpActivationViewModel fillPumpActivationViewModel(
        PumpActivationViewModel instance) {
      PumpActivationViewModel_MembersInjector.injectActivity(
          instance, activity.get());
      PumpActivationViewModel_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      PumpActivationViewModel_MembersInjector.injectApiService(
          instance, getFuelApiService(DaggerApplicationComponent.this));
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.FAQCategoryFragment FAQCategoryFragment}.
     */
    private FAQCategoryFragment fillFAQCategoryFragment(FAQCategoryFragment instance) {
      FAQCategoryFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      FAQCategoryFragment_MembersInjector.injectActivity(
          instance, activity.get());
      FAQCategoryFragment_MembersInjector.injectApiService(
          instance, getFuelApiService(DaggerApplicationComponent.this));
      FAQCategoryFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.maps.FuelMapOverlay FuelMapOverlay}.
     */
    private FuelMapOverlay fillFuelMapOverlay(FuelMapOverlay instance) {
      FuelMapOverlay_MembersInjector.injectActivity(instance, activity.get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.FuelStoreLocatorFragment FuelStoreLocatorFragment}.
     */
    private FuelStoreLocatorFragment fillFuelStoreLocatorFragment(FuelStoreLocatorFragment instance) {
      FuelStoreLocatorFragment_MembersInjector.injectPumpActivationViewModel(
          instance, pumpActivationViewModel.get());
      FuelStoreLocatorFragment_MembersInjector.injectRegisterViewModel(
          instance, registerViewModel.get());
      FuelStoreLocatorFragment_MembersInjector.injectRegisterClickViewModel(
          instance, registerClickViewModel.get());
      FuelStoreLocatorFragment_MembersInjector.injectPumpActivationItemViewModel(
          instance, pumpActivationItemViewModel.get());
      FuelStoreLocatorFragment_MembersInjector.injectActivity(
          instance, activity.get());
      FuelStoreLocatorFragment_MembersInjector.injectUserRegisterRequest(
          instance, userRegisterRequest.get());
      FuelStoreLocatorFragment_MembersInjector.injectFuelApiService(
          instance, getFuelApiService(DaggerApplicationComponent.this));
      FuelStoreLocatorFragment_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      FuelStoreLocatorFragment_MembersInjector.injectObservable(
          instance, getEventBusStatusObservable(DaggerApplicationComponent.this).get());
      FuelStoreLocatorFragment_MembersInjector.injectFuelMapOverlay(
          instance, fuelMapOverlay.get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.PrivacyPolicyMenuFragment PrivacyPolicyMenuFragment}.
     */
    private PrivacyPolicyMenuFragment fillPrivacyPolicyMenuFragment(PrivacyPolicyMenuFragment instance) {
      PrivacyPolicyMenuFragment_MembersInjector.injectActivity(
          instance, activity.get());
      PrivacyPolicyMenuFragment_MembersInjector.injectRegisterClickViewModel(
          instance, registerClickViewModel.get());
      PrivacyPolicyMenuFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.AccountMenuFragment AccountMenuFragment}.
     */
    private AccountMenuFragment fillAccountMenuFragment(AccountMenuFragment instance) {
      AccountMenuFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      AccountMenuFragment_MembersInjector.injectActivity(
          instance, activity.get());
      AccountMenuFragment_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.PhoneNumberMenuFragment PhoneNumberMenuFragment}.
     */
    private PhoneNumberMenuFragment fillPhoneNumberMenuFragment(
        PhoneNumberMenuFragment instance) {
      PhoneNumberMenuFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      PhoneNumberMenuFragment_MembersInjector.injectActivity(
          instance, activity.get());
      PhoneNumberMenuFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.ViewProgramDetailsFragment ViewProgramDetailsFragment}.
     */
    private ViewProgramDetailsFragment fillViewProgramDetailsFragment(
        ViewProgramDetailsFragment instance) {
      ViewProgramDetailsFragment_MembersInjector.injectActivity(
          instance, activity.get());
      ViewProgramDetailsFragment_MembersInjector.injectRegisterRequest(
          instance, userRegisterRequest.get());
      ViewProgramDetailsFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      ViewProgramDetailsFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.ReceiptHistoryFragment ReceiptHistoryFragment}.
     */
    private ReceiptHistoryFragment fillReceiptHistoryFragment(ReceiptHistoryFragment instance) {
      ReceiptHistoryFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      ReceiptHistoryFragment_MembersInjector.injectActivity(
          instance, activity.get());
      ReceiptHistoryFragment_MembersInjector.injectApiService(
          instance, getFuelApiService(DaggerApplicationComponent.this));
      ReceiptHistoryFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      ReceiptHistoryFragment_MembersInjector.injectStatusObservable(
          instance, getEventBusStatusObservable(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.TnCAccountMenuFragment TnCAccountMenuFragment}.
     */
    private TnCAccountMenuFragment fillTnCAccountMenuFragment(TnCAccountMenuFragment instance) {
      TnCAccountMenuFragment_MembersInjector.injectActivity(
          instance, activity.get());
      TnCAccountMenuFragment_MembersInjector.injectRegisterRequest(
          instance, userRegisterRequest.get());
      TnCAccountMenuFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      TnCAccountMenuFragment_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationItemViewModel PumpActivationItemViewModel}.
     */
    private PumpActivationItemViewModel fillPumpActivationItemViewModel(
        PumpActivationItemViewModel instance) {
      PumpActivationItemViewModel_MembersInjector.injectActivity(
          instance, activity.get());
      PumpActivationItemViewModel_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      PumpActivationItemViewModel_MembersInjector.injectApiService(
          instance, getFuelApiService(DaggerApplicationComponent.this));
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.AccountOnlineDetailsFragment AccountOnlineDetailsFragment}.
     */
    private AccountOnlineDetailsFragment fillAccountOnlineDetailsFragment(
        AccountOnlineDetailsFragment instance) {
      AccountOnlineDetailsFragment_MembersInjector.injectActivity(
          instance, activity.get());
      AccountOnlineDetailsFragment_MembersInjector.injectRequest(
          instance, userRegisterRequest.get());
      AccountOnlineDetailsFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      AccountOnlineDetailsFragment_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.activity.MapActivity MapActivity}.
     */
    private MapActivity fillMapActivity(MapActivity instance) {
      MapActivity_MembersInjector.injectEventBusStatusObservable(
          instance, getEventBusStatusObservable(DaggerApplicationComponent.this).get());
      MapActivity_MembersInjector.injectActivity(instance, activity.get());
      MapActivity_MembersInjector.injectEventBusStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      MapActivity_MembersInjector.injectRegisterClickViewModel(
          instance, registerClickViewModel.get());
      MapActivity_MembersInjector.injectSharedPreferences(instance, getSharedPreferences(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.EmailMenuFragment EmailMenuFragment}.
     */
    private EmailMenuFragment fillEmailMenuFragment(EmailMenuFragment instance) {
      EmailMenuFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      EmailMenuFragment_MembersInjector.injectActivity(
          instance, activity.get());
      EmailMenuFragment_MembersInjector.injectObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.NotificationPreferencesFragment NotificationPreferencesFragment}.
     */
    private NotificationPreferencesFragment fillNotificationPreferencesFragment(
        NotificationPreferencesFragment instance) {
      NotificationPreferencesFragment_MembersInjector.injectActivity(instance, activity.get());
      NotificationPreferencesFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      NotificationPreferencesFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      NotificationPreferencesFragment_MembersInjector.injectStatusObservable(
          instance, getEventBusStatusObservable(DaggerApplicationComponent.this).get());
      return instance;
    }

    /**
     * Injection for
     * {@link com.dornerel.mobilefuel2.activities.fragment.RewardsMenuFragment RewardsMenuFragment}.
     */
    private RewardsMenuFragment fillRewardsMenuFragment(RewardsMenuFragment instance) {
      RewardsMenuFragment_MembersInjector.injectViewModel(
          instance, registerClickViewModel.get());
      RewardsMenuFragment_MembersInjector.injectActivity(
          instance, activity.get());
      RewardsMenuFragment_MembersInjector.injectStatusObserver(
          instance, getEventBusStatusObserver(DaggerApplicationComponent.this).get());
      RewardsMenuFragment_MembersInjector.injectStatusObservable(
          instance, getEventBusStatusObservable(DaggerApplicationComponent.this).get());
      return instance;
    }
  }
}
