/*
 * Holds the details screen for one saved code, whose id comes from the saved state. On creation it
 * launches buildUiState, which loads the code and fills stateFlow. onDeleteClick launches
 * deleteCode, which removes the code and sets isDeleted. The screen reads uiState.
 */
package app.codedetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.CodeRepository
import app.resources.StringResolver
import app.scan.result.CodeInfoFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CodeDetailsViewModel @Inject constructor(
    internal val repository: CodeRepository,
    internal val stringResolver: StringResolver,
    internal val codeInfoFactory: CodeInfoFactory,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read as Number and converted, so both Int and Long ids work; requireNotNull throws
     * IllegalArgumentException when "codeId" is absent.
     */
    internal val codeId = requireNotNull(savedStateHandle.get<Number>("codeId")).toLong()

    /**
     * Internal so the extension functions in this package can write it.
     */
    internal val stateFlow = MutableStateFlow(UiState())
    val uiState = stateFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState())

    init {
        viewModelScope.launch {
            buildUiState()
        }
    }

    fun onDeleteClick() {
        viewModelScope.launch { deleteCode() }
    }
}
