package app.history

import androidx.paging.PagingSource
import app.history.data.HistoryRepository
import history.HistoryCodeDb

/**
 * Room's paging source: newest first, invalidated on every insert or delete.
 */
internal fun HistoryPagingSource(historyRepository: HistoryRepository): PagingSource<Int, HistoryCodeDb> =
    historyRepository.dao.pagingSource()
