/*
 * Assigns dependencies to a PresetFragment. Each static method writes one value directly into one
 * field of the given fragment with no checks, so passing null simply leaves that field null. The
 * constructor only stores one provider per injected value, and the static methods take ready
 * instances instead.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.app.Activity;

import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;

import javax.inject.Provider;

public final class PresetFragment_MembersInjector {
  private final Provider<RegisterClickViewModel> registerClickViewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<PumpActivationViewModel> pumpActivationViewModelProvider;

  public PresetFragment_MembersInjector(
      Provider<RegisterClickViewModel> registerClickViewModelProvider,
      Provider<Activity> activityProvider,
      Provider<PumpActivationViewModel> pumpActivationViewModelProvider) {
    this.registerClickViewModelProvider = registerClickViewModelProvider;
    this.activityProvider = activityProvider;
    this.pumpActivationViewModelProvider = pumpActivationViewModelProvider;
  }

  public static void injectRegisterClickViewModel(
      PresetFragment instance, RegisterClickViewModel registerClickViewModel) {
    // The target field is named viewModel, not registerClickViewModel, so renaming it in
    // PresetFragment means editing this line too.
    instance.viewModel = registerClickViewModel;
  }

  public static void injectActivity(PresetFragment instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectPumpActivationViewModel(
      PresetFragment instance,
      PumpActivationViewModel pumpActivationViewModel) {
    // The value lands in pumpViewModel, so here too the field name and the method name differ.
    instance.pumpViewModel = pumpActivationViewModel;
  }
}
