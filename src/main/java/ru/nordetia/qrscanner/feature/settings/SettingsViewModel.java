/*
 * Builds the settings screen state from two stored boolean preferences and keeps the preferences,
 * repository and share handler for later actions. Each value is read with its own key and default,
 * so an unset preference yields its default. settingsState holds the initial SettingsUiState,
 * settingsFlow wraps it for readers, and eventChannel is created alongside it for events.
 */
package ru.nordetia.qrscanner.feature.settings;

import androidx.compose.ui.platform.x_2;
import androidx.lifecycle.ViewModel;

import data.CodeRepositoryImpl;

import domain.CodeRepository;

import h6.z_2;

import prefs.AppPreferences;
import prefs.BooleanPreference;

import sharing.ShareHandler;

import ui.SettingsUiState;

import wa.k0_2;
import wa.n0_2;
import wa.w0;

public final class SettingsViewModel extends ViewModel {
    public final w0 settingsState;
    public final k0_2 settingsFlow;
    public final n0_2 eventChannel;
    public final AppPreferences preferences;
    public final CodeRepository repository;
    public final ShareHandler navigator;

    public SettingsViewModel(AppPreferences preferences, CodeRepositoryImpl repository, ShareHandler navigator) {
        this.preferences = preferences;
        this.repository = repository;
        this.navigator = navigator;

        BooleanPreference reset100Prop = preferences.reset100;
        // Both preferences are read only once, while the view model is built, so the initial state
        // reflects their values at creation time.
        boolean reset100Value = reset100Prop.preferences.getBoolean(reset100Prop.key, reset100Prop.defaultValue);
        BooleanPreference autoCopyProp = preferences.autoCopy;
        boolean autoCopyValue = autoCopyProp.preferences.getBoolean(autoCopyProp.key, autoCopyProp.defaultValue);

        SettingsUiState initialState = new SettingsUiState(reset100Value, autoCopyValue, 4);

        this.settingsState = x_2.g(initialState);
        this.settingsFlow = new k0_2<>(this.settingsState, null);
        this.eventChannel = z_2.c(0, 1, null, 5);
    }
}
