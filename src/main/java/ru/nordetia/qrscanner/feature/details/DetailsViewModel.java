/*
 * Holds the screen state for one saved code, whose id is read from the saved state under "codeId"
 * when the view model is built. UiState is an immutable value with mask-driven constructor and
 * copy helpers. mutableState holds the current UiState, and uiState is derived from it with the
 * same initial instance as its starting value. The constructor ends by launching LoadCodeDetails
 * with this view model. The repository and the share and delete handlers are kept as fields for
 * the code that works on this state.
 */
package ru.nordetia.qrscanner.feature.details;

import androidx.compose.ui.platform.x_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

import actions.DeleteHandler;

import data.CodeRepositoryImpl;

import domain.CodeRepository;

import k6.j8_2;

import loading.LoadCodeDetails;

import sharing.ShareHandler;

import wa.k0_2;
import wa.r0_2;
import wa.w0;

import z0.b_2;

public final class DetailsViewModel extends ViewModel {
    public final CodeRepository repository;
    public final ShareHandler shareHandler;
    public final DeleteHandler deleteHandler;
    public final long codeId;
    public final w0 mutableState;

    public final k0_2 uiState;

    /**
     * Immutable snapshot of the details screen; equals and hashCode cover all four fields, so two
     * states with the same values are interchangeable.
     */
    public static final class UiState {
        public final Long codeId;
        public final b_2 codeInfo;
        public final String textToCopy;
        public final boolean isDeleted;

        public UiState() {
            // Mask 15 sets bits 1, 2, 4 and 8, but this path reads only bits 1 and 2; textToCopy
            // and isDeleted always start as null and false.
            this(null, null, 15);
        }

        // Set bits of the mask replace the matching arguments with their defaults.
        public UiState(Long codeId, b_2 codeInfo, int i) {
            this((i & 1) != 0 ? null : codeId, (i & 2) != 0 ? null : codeInfo, null, false);
        }

        public UiState(Long codeId, b_2 codeInfo, String textToCopy, boolean isDeleted) {
            this.codeId = codeId;
            this.codeInfo = codeInfo;
            this.textToCopy = textToCopy;
            this.isDeleted = isDeleted;
        }

        // Set bits of the mask keep the current values of the matching fields.
        public static UiState copy(UiState uiState, Long codeId, b_2 codeInfo, String textToCopy, boolean isDeleted, int i) {
            // Example: mask 13 (1+4+8) keeps codeId, textToCopy and isDeleted from the old state
            // and takes only the new codeInfo, while mask 0 uses every argument as passed.
            if ((i & 1) != 0) codeId = uiState.codeId;
            if ((i & 2) != 0) codeInfo = uiState.codeInfo;
            if ((i & 4) != 0) textToCopy = uiState.textToCopy;
            if ((i & 8) != 0) isDeleted = uiState.isDeleted;
            return new UiState(codeId, codeInfo, textToCopy, isDeleted);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("UiState(codeId=");
            sb.append(codeId);
            sb.append(", codeInfo=");
            sb.append(codeInfo);
            sb.append(", textToCopy=");
            sb.append(textToCopy);
            sb.append(", isDeleted=");
            sb.append(isDeleted);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public int hashCode() {
            // Null fields hash as 0 and isDeleted as 1 or 0, folded with the factor 31, so states
            // that are equal always share a hash code.
            int result = codeId == null ? 0 : codeId.hashCode();
            result = result * 31 + (codeInfo == null ? 0 : codeInfo.hashCode());
            result = result * 31 + (textToCopy == null ? 0 : textToCopy.hashCode());
            result = result * 31 + (isDeleted ? 1 : 0);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UiState)) return false;
            UiState that = (UiState) other;
            // Objects.equals treats two nulls as equal, so two fresh initial states compare equal.
            if (!Objects.equals(codeId, that.codeId)) return false;
            if (!Objects.equals(codeInfo, that.codeInfo)) return false;
            if (!Objects.equals(textToCopy, that.textToCopy)) return false;
            return isDeleted == that.isDeleted;
        }
    }

    public DetailsViewModel(CodeRepositoryImpl repository, ShareHandler shareHandler, DeleteHandler deleteHandler, SavedStateHandle savedStateHandle) {
        super();
        this.repository = repository;
        this.shareHandler = shareHandler;
        this.deleteHandler = deleteHandler;
        // A missing "codeId" entry makes construction fail with IllegalArgumentException, and a
        // value that is not a Number fails the cast with ClassCastException.
        Object obj = savedStateHandle.a.get("codeId");
        if (obj == null) throw new IllegalArgumentException("Required value was null.".toString());
        this.codeId = ((Number) obj).longValue();

        // This one instance seeds mutableState and is also passed as the starting value of
        // uiState, so both begin identical.
        UiState initialState = new UiState(null, null, 15);
        mutableState = x_2.g(initialState);
        uiState = b4.a_2.X(mutableState, j8_2.n(this),
                r0_2.a_2.a(5000, 2), initialState);
        // The launch comes last so that the LoadCodeDetails receiving this view model finds
        // codeId, mutableState and uiState already assigned.
        x_2.I(j8_2.n(this), null, 0, new LoadCodeDetails(this, null), 3);
    }
}
