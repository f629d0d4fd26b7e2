package app.history.data

import app.history.mapper.CodeInfoMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import ru.nordetia.qrscanner.storage.database.HistoryDao
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The scan history on the one Room DAO: the scanner inserts, history pages, details deletes.
 */
@Singleton
class HistoryRepository @Inject constructor(
    val dao: HistoryDao,
    val codeInfoMapper: CodeInfoMapper,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun deleteById(id: Long) = dao.deleteById(id)
}
