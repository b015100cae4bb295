/*
 * Updates a channel through the repository on the IO dispatcher, and the work starts once the
 * returned LiveData is observed.
 */
@file:JvmName("UpdateChannelAction")

package app.home.updatechannel

import androidx.lifecycle.liveData
import app.data.repository.model.ChannelEntry
import kotlinx.coroutines.Dispatchers

fun BaseRepositoryViewModel.updateChannel(
    channel: ChannelEntry
) = liveData<Unit>(Dispatchers.IO) {
    repository.updateChannel(channel)
}
