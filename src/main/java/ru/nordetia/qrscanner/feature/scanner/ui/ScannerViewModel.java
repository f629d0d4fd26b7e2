/*
 * Tracks whether the app holds the camera permission and offers a separate stream for one-off
 * effects. The constructor seeds _permissionState with ScannerState.Initial, builds
 * permissionState from it and wraps _effect as effects. It then calls checkCameraPermission, which
 * replaces the stored state with Granted or Denied.
 */
package ru.nordetia.qrscanner.feature.scanner.ui;

import android.content.Context;

import androidx.compose.ui.platform.x_2;
import androidx.lifecycle.ViewModel;

import data.CodeRepositoryImpl;

import domain.CodeRepository;

import h6.z_2;

import j4.b_2;

import k6.j8_2;

import platform.ContextProvider;

import scan.ScannerState;

import wa.j0_2;
import wa.k0_2;
import wa.n0_2;
import wa.r0_2;
import wa.w0;

public final class ScannerViewModel extends ViewModel {
    public final CodeRepository qrRepository;
    public final ContextProvider contextProvider;
    public final b_2 scanSettings;
    public final w0 _permissionState;
    public final k0_2 permissionState;
    public final n0_2 _effect;
    public final j0_2 effects;

    public ScannerViewModel(ContextProvider contextProvider, CodeRepositoryImpl qrRepository, b_2 scanSettings) {
        super();
        this.contextProvider = contextProvider;
        this.qrRepository = qrRepository;
        this.scanSettings = scanSettings;
        ScannerState.Initial initialState = ScannerState.Initial.INSTANCE;
        this._permissionState = x_2.g(initialState);
        this.permissionState = b4.a_2.X(_permissionState, j8_2.n(this), r0_2.a_2.a(5000L, 2), initialState);
        this._effect = z_2.c(0, 0, null, 7);
        this.effects = new j0_2(_effect, null);
        // This call must come last because it reads contextProvider and writes _permissionState,
        // and both are assigned above.
        checkCameraPermission();
    }

    public final void checkCameraPermission() {
        Context context = (Context) contextProvider.context;
        // A check result of 0 maps to Granted and any other result to Denied, so the method can be
        // called again to refresh the state.
        Object state = j3.a_2.a(context, "android.permission.CAMERA") == 0
                ? ScannerState.Granted.INSTANCE : ScannerState.Denied.INSTANCE;
        this._permissionState.setValue(state);
    }
}
