/*
 * Deletes on the data source's dispatcher, then flags isDeleted only after the delete returns.
 */
package app.codedetails

import kotlinx.coroutines.withContext

internal suspend fun CodeDetailsViewModel.deleteCode() {
    val localDataSource = repository.localDataSource
    withContext(localDataSource.dispatcher) {
        localDataSource.deleteById(codeId)
    }
    stateFlow.emit(stateFlow.value.copy(isDeleted = true))
}
