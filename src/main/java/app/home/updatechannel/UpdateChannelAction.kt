package app.home.updatechannel

import app.data.repository.model.ChannelEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The coroutine that stores a channel (its favourite mark) on the IO dispatcher; it runs in the
 * scope it is launched in.
 */
class UpdateChannelAction(
    private val viewModel: BaseRepositoryViewModel,
    private val channel: ChannelEntry,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        viewModel.repository.updateChannel(channel)
    }
}
