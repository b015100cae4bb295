/*
 * Builds a paging source of channels for the favorites list from the filter's query and order,
 * using the repository held by the PagerFactory's view model.
 */
package app.ui.main.favorite;

import app.data.repository.ChannelRepository;

import app.ui.listbase.DataFilters;

import com.solrovex.m3uplayeriptv.ui.main.favfragment.FavoriteViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FavoriteSourceSupplier extends Lambda implements Function0 {
  // Picks the paging source for the filter's sort order; a blank query matches everything.
  @Override
  public Object invoke() {
    ChannelRepository repo = this.factory.viewModel.repository;
    DataFilters filters = this.input;
    Intrinsics.checkNotNullExpressionValue(filters, "input");
    Objects.requireNonNull(repo);
    Intrinsics.checkNotNullParameter(filters, "input");
    // Example: a query of "" or "  " is replaced, while a query of "news" is passed on unchanged,
    // with no wildcards added around it.
    String query = StringsKt.isBlank(input.query) | input.query.length() == 0 ? "%%" : input.query;

    String fql = filters.order;
    // Only the exact strings ch.channelName and ch.groupTitle select pagingFavorites and
    // pagingRecent; any other order, null included, falls through to pagingFilesByGroup.
    return Intrinsics.areEqual(fql, "ch.channelName")  ? repo.dao.pagingFavorites(query):
            Intrinsics.areEqual(fql, "ch.groupTitle")  ? repo.dao.pagingRecent(query): repo.dao.pagingFilesByGroup(query);

  }
  public FavoriteSourceSupplier(final DataFilters input, final FavoriteViewModel.PagerFactory factory) {
    super(0);
    this.input = input;
    this.factory = factory;
  }

  public final DataFilters input;
  public final FavoriteViewModel.PagerFactory factory;
}
