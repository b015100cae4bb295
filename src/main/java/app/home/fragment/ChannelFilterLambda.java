/*
 * Builds the paging source for the home channel list from the filters captured when it was
 * created. Each invoke reads the repository through the owning transformer's view model. It turns
 * a blank query into "%%" and then picks one of three DAO paging queries by the filter's order
 * string.
 */
package app.home.fragment;

import com.solrovex.m3uplayeriptv.ui.main.homefragment.HomeViewModel;

import app.ui.listbase.DataFilters;
import app.data.repository.ChannelRepository;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ChannelFilterLambda extends Lambda implements Function0 {
    public final DataFilters query;
    public final HomeViewModel.PagedChannelsTransformer owner;

    public ChannelFilterLambda(DataFilters dataFilters, HomeViewModel.PagedChannelsTransformer transformer) {
        super(0);
        this.query = dataFilters;
        this.owner = transformer;
    }

    @Override
    public Object invoke() {
        ChannelRepository channelRepository = this.owner.viewModel.repository;
        DataFilters dataFilters = this.query;
        Intrinsics.checkNotNullExpressionValue(dataFilters, "input");
        Objects.requireNonNull(channelRepository);
        Intrinsics.checkNotNullParameter(dataFilters, "input");
        String queryString = dataFilters.query;
        // Empty or whitespace-only text becomes "%%". For example, "   " is sent as "%%", while
        // "news" is sent unchanged.
        if (StringsKt.isBlank(queryString) | (queryString.length() == 0)) {
            queryString = "%%";
        } else {
            queryString = dataFilters.query;
        }
        String order = dataFilters.order;
        // The order is matched exactly and null-safely. Any value other than the two names below,
        // null included, falls through to pagingSearch.
        if (Intrinsics.areEqual(order, "ch.channelName")) {
            return channelRepository.dao.pagingPlaylists(queryString);
        }
        if (Intrinsics.areEqual(order, "ch.groupTitle")) {
            return channelRepository.dao.pagingChannelsByGroup(queryString);
        }
        return channelRepository.dao.pagingSearch(queryString);
    }
}
