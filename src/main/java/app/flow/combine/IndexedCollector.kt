package app.flow.combine

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield
import model.IndexedPayload
import model.Payload

/**
 * mode selects how value is used. With mode 0 it must be a Channel of IndexedValue; otherwise it
 * must be a FlowCollector, and every item must be a Payload.
 */
class IndexedCollector(
    private val index: Int,
    private val mode: Int,
    private val value: Any
) : FlowCollector<Any?> {

    override suspend fun emit(item: Any?) {
        when (mode) {
            // Mode 0 sends the indexed item into a channel; any other mode wraps it and hands it to a collector.
            0 -> {
                (value as Channel<IndexedValue<Any?>>).send(IndexedValue(index, item))
                // Yielding after each send lets the combining loop and the other upstream
                // collectors run, so one fast flow does not monopolize the dispatcher.
                yield()
            }

            else -> (value as FlowCollector<IndexedPayload>).emit(IndexedPayload(index, item as Payload))
        }
    }
}
