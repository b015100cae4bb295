/*
 * Paging source factory for the file list. Each call asks the repository's DAO for
 * pagingCountsByGroup with the filter query, sending "%%" when the query is empty or blank.
 */
package app.obvonix;

import java.util.Objects;

import app.ui.listbase.DataFilters;
import app.data.repository.ChannelRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SearchPagingLambda extends Lambda implements Function0 {
    public final DataFilters filters;
    public final PagedFilesTransformer owner;

    public SearchPagingLambda(DataFilters dataFilters, PagedFilesTransformer pagedFilesTransformer) {
        super(0);
        this.filters = dataFilters;
        this.owner = pagedFilesTransformer;
    }

    @Override
    public Object invoke() {
        ChannelRepository channelRepository = this.owner.viewModel.repository;
        String str = this.filters.query;
        Objects.requireNonNull(channelRepository);
        Intrinsics.checkNotNullParameter(str, "query");
        // Pager calls invoke again for each new source after invalidation, so the query captured
        // at construction is reused each time. Both "" and "   " become "%%".
        String pattern = (str.length() == 0) | StringsKt.isBlank(str) ? "%%" : str;
        return channelRepository.dao.pagingCountsByGroup(pattern);
    }
}
