/*
 * Every change of the filters LiveData from the base class makes PagerFactory build a fresh Pager.
 * switchMap then drops the previous pager's stream, so observers only receive pages for the latest
 * query and order. Pages of ten are loaded without placeholders.
 */
package com.solrovex.m3uplayeriptv.ui.main.favfragment

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.liveData
import androidx.paging.cachedIn
import app.data.repository.ChannelRepository
import app.data.repository.model.ChannelEntry
import app.home.updatechannel.BaseRepositoryViewModel
import app.ui.listbase.DataFilters
import app.ui.main.favorite.FavoriteSourceSupplier

/**
 * The favourites tab: the channels marked favourite in any playlist, under the list's filters.
 */
class FavoriteViewModel(repository: ChannelRepository) : BaseRepositoryViewModel(repository) {

    /**
     * switchMap calls PagerFactory only while pagingData has an active observer, and again for
     * each new filter value.
     */
    private val pagingData: LiveData<PagingData<ChannelEntry>> =
        Transformations.switchMap(filters, PagerFactory(this))

    fun getPagingData(): LiveData<PagingData<ChannelEntry>> = pagingData

    /** Maps each filter value to a new pager over the favourite channels. */
    class PagerFactory(@JvmField val viewModel: FavoriteViewModel) :
        Function<DataFilters, LiveData<PagingData<ChannelEntry>>> {

        /**
         * cachedIn keeps the loaded pages in viewModelScope, so an observer that subscribes again
         * after a configuration change gets them without a reload, until the view model is
         * cleared. FavoriteSourceSupplier receives the current filters and this factory.
         */
        @Suppress("UNCHECKED_CAST")
        override fun apply(input: DataFilters): LiveData<PagingData<ChannelEntry>> =
            Pager(
                PagingConfig(pageSize = 10, enablePlaceholders = false),
                pagingSourceFactory = FavoriteSourceSupplier(input, this) as () -> PagingSource<Int, ChannelEntry>
            ).liveData.cachedIn(viewModel.viewModelScope)
    }
}
