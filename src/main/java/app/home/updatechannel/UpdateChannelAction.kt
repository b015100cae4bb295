package app.home.updatechannel

import androidx.lifecycle.liveData
import app.data.repository.model.ChannelEntry
import com.solrovex.m3uplayeriptv.ui.main.basehome.BaseHomeFragmentViewModel
import kotlinx.coroutines.Dispatchers

/**
 * The update runs on the IO dispatcher only once the returned LiveData gains an active observer;
 * it emits no value.
 */
fun BaseHomeFragmentViewModel.updateChannel(
    channel: ChannelEntry
) = liveData<Unit>(Dispatchers.IO) {
    repository.updateChannel(channel)
}
