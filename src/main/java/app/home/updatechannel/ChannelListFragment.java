/*
 * Shows channels in a RecyclerView through one ChannelAdapter, lets the user switch layouts, opens
 * the player for a tapped channel and saves favorite changes. setUpContent creates the adapter and
 * must run before setItemWidth, onCreateOptionsMenu or getAdapter, because each of these throws
 * while the adapter is unset. The adapter's viewType field carries the layout code: setItemWidth
 * writes it and the options menu reads it to tick the grid or the list item. A favorite change
 * reaches the repository only when the subclass's getChannelFilter returns a
 * BaseRepositoryViewModel.
 */
package app.home.updatechannel;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.model.ChannelEntry;

import app.ui.listbase.BaseListFragment;
import app.ui.listbase.ChannelAdapter;
import app.ui.listbase.ChannelEventListener;
import app.ui.listbase.ChannelViewModel;

import com.solrovex.m3uplayeriptv.R;
import com.solrovex.m3uplayeriptv.ui.player.PlayerActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelListFragment extends BaseListFragment implements ChannelEventListener {
  public ChannelListFragment() {
  }

  @Override
  public void setUpContent() {
    // The fragment passes itself as the adapter's ChannelEventListener, so row taps come back to
    // onChannelClick and setFavorite.
    ChannelAdapter recyclerAdapter = new ChannelAdapter(this);
    this.adapter = recyclerAdapter;
    Intrinsics.checkNotNullParameter(recyclerAdapter, "recyclerAdapter");
    RecyclerView recyclerView = this.getRecyclerView();
    // With setHasFixedSize(false), the RecyclerView can change its own size as rows are added or
    // removed.
    recyclerView.setHasFixedSize(false);
    recyclerView.setAdapter(recyclerAdapter);
  }

  @Override
  public void setItemWidth(int width) {
    super.setItemWidth(width);
    ChannelAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }

    // The given width is stored as the adapter's view type, which onCreateOptionsMenu later
    // matches against 0 and 1.
    adapter.viewType = width;

    Intrinsics.checkNotNullParameter(adapter, "recyclerAdapter");
    RecyclerView recyclerView = this.getRecyclerView();
    recyclerView.setHasFixedSize(false);
    // Setting the same adapter again makes the RecyclerView drop its current row views and bind
    // them again with the new view type.
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    Intrinsics.checkNotNullParameter(menu, "menu");
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    super.onCreateOptionsMenu(menu, inflater);
    ChannelAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }

    MenuItem item;
    String msg;
    // Example: viewType 0 ticks the grid item and 1 ticks the list item; any other value leaves
    // both items as the menu resource set them.
    switch (adapter.viewType) {
      case 0:
        item = menu.findItem(R.id.action_view_grid);
        msg = "menu.findItem(R.id.action_view_grid)";
        Intrinsics.checkNotNullExpressionValue(item, msg);
        item.setChecked(true);
        break;
      case 1:
        item = menu.findItem(R.id.action_view_list);
        msg = "menu.findItem(R.id.action_view_list)";
        Intrinsics.checkNotNullExpressionValue(item, msg);
        item.setChecked(true);
        break;
      default:
        break;
    }
  }

  @Override
  public void onChannelClick(ChannelEntry channelItem) {
    Intrinsics.checkNotNullParameter(channelItem, "channelItem");
    PlayerActivity.Companion companion = PlayerActivity.Companion;
    Context requireContext = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    String videoUrl = channelItem.url;
    // A null url becomes an empty string, so the intent always carries a videoUrl extra.
    if (videoUrl == null) {
      videoUrl = "";
    }

    String videoTitle = channelItem.getTitle();
    Objects.requireNonNull(companion);
    Intrinsics.checkNotNullParameter(requireContext, "context");
    Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
    // The player is started from the fragment's own context with a fixed action, and the url and
    // title are passed as extras.
    Intent intent = (new Intent(requireContext, PlayerActivity.class))
            .setAction("player.action.iptv.channel")
            .putExtra("videoUrl", videoUrl)
            .putExtra("videoTitle", videoTitle);
    requireContext.startActivity(intent);
  }

  @Override
  public void setFavorite(ChannelEntry ch, boolean fav) {
    Intrinsics.checkNotNullParameter(ch, "channelItem");
    // The flag changes on the passed entry at once, even when no repository view model is there to
    // store the change.
    ch.favorite = fav;
    ChannelViewModel filter = getChannelFilter();
    // Only a BaseRepositoryViewModel holds a repository; with any other filter the change stays on
    // the entry object alone.
    BaseRepositoryViewModel ff = filter instanceof BaseRepositoryViewModel ? (BaseRepositoryViewModel) filter : null;
     if (ff != null) {
       Intrinsics.checkNotNullParameter(ch, "channelItem");
       // The returned LiveData is observed with an empty callback tied to the view lifecycle, and
       // its value is ignored.
       UpdateChannelAction.updateChannel(ff, ch).observe(getViewLifecycleOwner(), unit -> { });
     }
  }

  public final ChannelAdapter getAdapter() {
    ChannelAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    return adapter;
  }

  /**
   * The field is public and stays null until setUpContent runs; reading it through getAdapter adds
   * the uninitialized check.
   */
  public ChannelAdapter adapter;
  
}
