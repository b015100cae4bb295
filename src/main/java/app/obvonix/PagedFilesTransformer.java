/*
 * Maps each DataFilters value to a LiveData of paged file rows for the ObvoNix view model, using
 * SearchPagingLambda as the paging source factory.
 */
package app.obvonix;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixViewModel;

import app.ui.listbase.DataFilters;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import kotlinx.coroutines.CoroutineScope;

public final class PagedFilesTransformer<I, O> implements Function {
    public final ObvoNixViewModel viewModel;

    public PagedFilesTransformer(ObvoNixViewModel obvoNixViewModel) {
        this.viewModel = obvoNixViewModel;
    }

    public Object apply(Object obj) {
        DataFilters dataFilters = (DataFilters) obj;
        // Pages of 10 items, loading the next page when within 10 items of the end, with no
        // placeholders for unloaded rows.
        LiveData r = PagingLiveData.getLiveData(new Pager<>(new PagingConfig(10, 10, false), null, new SearchPagingLambda(dataFilters, this)));
        CoroutineScope scope = ViewModelKt.getViewModelScope(this.viewModel);
        // cachedIn keeps loaded pages in the view model scope, so a new observer gets them without
        // reloading.
        return PagingLiveData.cachedIn(r, scope);
    }
}
