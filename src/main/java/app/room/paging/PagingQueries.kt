/*
 * Loads one page of a Room query by wrapping it in a LIMIT/OFFSET subquery; the integer key is an
 * item offset.
 */
package app.room.paging

import android.database.Cursor
import androidx.room.q_2
import androidx.room.v_2
import errors.UnmatchedBranchException
import paging.AppendParams
import paging.InvalidResult
import paging.LoadParams
import paging.PageResult
import paging.PrependParams
import paging.RefreshParams
import roomquery.QueryPool

abstract class PagingQueries {

    companion object {
        @JvmField
        val factory = InvalidResult()

        @JvmStatic
        fun loadPage(params: LoadParams<*>, sourceQuery: v_2, db: q_2, totalTo: Int, convert: (Cursor) -> List<Any?>): PageResult<Int, Any?> {
            val key = params.key as Int?
            var offset = key ?: 0
            val isTailCall = params is PrependParams<*>
            val pageSize = params.loadSize

            // Prepend reads the page that ends at the key: key 30 with size 20 reads 20 rows from
            // 10, and key 5 reads 5 rows from 0. Refresh pulls an offset at or past totalTo back
            // to the last full page: key 100, total 90, size 20 starts at 70.
            val limit = if (isTailCall && offset < pageSize) offset else pageSize
            if (isTailCall) {
                offset = if (offset < pageSize) 0 else offset - pageSize
            } else if (params !is AppendParams<*>) {
                if (params !is RefreshParams<*>) {
                    throw UnmatchedBranchException()
                }

                if (offset >= totalTo) {
                    offset = Math.max(0, totalTo - pageSize)
                }
            }

            val sql = QueryPool.acquire(sourceQuery.i, "SELECT * FROM ( " + sourceQuery.a() + " ) LIMIT " + limit + " OFFSET " + offset)
            sql.b(sourceQuery)

            val query: Cursor = db.query(sql, null)
            val convertedItems: List<Any?>
            try {
                // The cursor and the pooled query are released even if convert throws.
                convertedItems = convert.invoke(query)
            } finally {
                query.close()
                sql.c()
            }

            val totalRead = convertedItems.size + offset

            // A next key is given only for a full page with rows left before totalTo. The previous
            // key is the start offset when that offset is above 0 and the page has items.
            val to = if (!convertedItems.isEmpty() && convertedItems.size >= limit && totalRead < totalTo) totalRead else null

            val fromKey = if (offset > 0 && !convertedItems.isEmpty()) offset else null

            return PageResult(convertedItems, fromKey, to, offset, Math.max(0, totalTo - totalRead))
        }
    }

}
