package com.solrovex.m3uplayeriptv.ui.main.homefragment

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.liveData
import androidx.paging.cachedIn
import app.data.repository.ChannelRepository
import app.data.repository.PlaylistSelection
import app.data.repository.model.ChannelEntry
import app.home.fragment.ChannelFilterLambda
import app.home.updatechannel.BaseRepositoryViewModel
import app.ui.listbase.DataFilters

/**
 * The home tab: the current playlist's channels under the list's filters, and the current
 * playlist with its groups (the tags).
 */
class HomeViewModel(repository: ChannelRepository) : BaseRepositoryViewModel(repository) {

    private val channels: LiveData<PagingData<ChannelEntry>> =
        Transformations.switchMap(filters, PagedChannelsTransformer(this))

    /**
     * The current playlist with its groups, emitted again only when another playlist becomes
     * current; the group filter then goes back to all channels, as the rebuilt tags show.
     */
    val selected: LiveData<PlaylistSelection> = MediatorLiveData<PlaylistSelection>().apply {
        addSource(repository.dao.observeSelection()) {
            // Emits on the first value and then only when the current file's id changes, so edits
            // to the same playlist keep the group filter.
            if (value == null || it?.file?.id != value?.file?.id) {
                // The first value leaves the filter alone. On a later switch the group filter is
                // cleared before the new playlist is emitted.
                if (value != null) this@HomeViewModel.setValue("")
                value = it
            }
        }
    }

    fun getChannels(): LiveData<PagingData<ChannelEntry>> = channels

    /** Maps each filter value to a new pager over the current playlist's channels. */
    class PagedChannelsTransformer(@JvmField val viewModel: HomeViewModel) :
        Function<DataFilters, LiveData<PagingData<ChannelEntry>>> {

        /**
         * Each filter value gets a fresh pager of 10-row pages without placeholders, cached in
         * viewModelScope.
         */
        @Suppress("UNCHECKED_CAST")
        override fun apply(input: DataFilters): LiveData<PagingData<ChannelEntry>> =
            Pager(
                PagingConfig(pageSize = 10, enablePlaceholders = false),
                pagingSourceFactory = ChannelFilterLambda(input, this) as () -> PagingSource<Int, ChannelEntry>
            ).liveData.cachedIn(viewModel.viewModelScope)
    }
}
