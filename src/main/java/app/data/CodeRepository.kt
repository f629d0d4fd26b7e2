/*
 * Loads one scanned code from history on the repository's dispatcher: it finds the row by id,
 * looks up the class registered for the row's type name, and decodes the stored JSON with that
 * class's serializer.
 */
package app.data

import app.history.data.HistoryRepository
import app.scanner.CodeTypeRegistry
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import ru.nordetia.qrscanner.core.model.domain.code.Code
import javax.inject.Inject

class CodeRepository @Inject constructor(val localDataSource: HistoryRepository) {
    /**
     * Reads the history row and decodes its JSON with the serializer of the row's type.
     */
    suspend fun getCode(id: Long): Code = withContext(localDataSource.dispatcher) {
        // A missing row or null JSON throws IllegalArgumentException, and a type name absent from
        // CodeTypeRegistry.names throws NoSuchElementException.
        val row = requireNotNull(localDataSource.dao.getById(id)) { "No code with id $id" }
        @Suppress("UNCHECKED_CAST")
        val serializer = serializer(CodeTypeRegistry.names.getValue(row.type).java) as KSerializer<Code>
        Json.decodeFromString(serializer, requireNotNull(row.jsonData))
    }
}
