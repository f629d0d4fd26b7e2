/*
 * Exposes the history as a paged flow. A Pager loads pages of 20 from a new HistoryPagingSource,
 * each record is mapped to CodeInfo and then to HistoryItemUi, and the results are cached in the
 * view model's scope.
 */
package app.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.history.data.HistoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.plus

@HiltViewModel
class HistoryViewModel @Inject constructor(
    historyRepository: HistoryRepository,
    historyItemUiMapper: HistoryItemUiMapper,
) : ViewModel() {
    /**
     * cachedIn comes after both maps, so a new collector gets pages that are already mapped rather
     * than running the mappers again.
     */
    val pagingData: Flow<PagingData<HistoryItemUi>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { HistoryPagingSource(historyRepository) }
    ).flow
        .map { data -> data.map(historyRepository.codeInfoMapper::toCodeInfo) }
        .map { data -> data.map(historyItemUiMapper::toHistoryItemUi) }
        .cachedIn(viewModelScope + Dispatchers.IO)
}
