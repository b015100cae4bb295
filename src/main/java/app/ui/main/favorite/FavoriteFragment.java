/*
 * Favorites tab: a lazily created FavoriteViewModel, kept in this fragment's own ViewModelStore,
 * feeds PagingData into the inherited ChannelAdapter. setUpContent first lets the parent create
 * the adapter. It then pushes each new PagingData into that adapter and, on every load-state
 * change, chooses between a no-favorites message and the list.
 */
package app.ui.main.favorite;

import com.solrovex.m3uplayeriptv.R;
import com.solrovex.m3uplayeriptv.ui.main.favfragment.FavoriteViewModel;

import app.ui.listbase.ChannelViewModel;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.paging.CombinedLoadStates;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FavoriteFragment extends BaseHiltFragment {

  public FavoriteFragment() {
    final FavoriteFragmentOwnerProvider ownerProvider = new FavoriteFragmentOwnerProvider(this);
    // The owner provider returns this fragment, so the view model lives in the fragment's store;
    // the factory argument is null, so the default factory from BaseHiltFragment is used.
    viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class),
            new FavoriteFragmentStoreProvider(ownerProvider), null);
  }

  public final Lazy viewModel;

  @Override
  public ChannelViewModel getChannelFilter() {
    return (FavoriteViewModel) viewModel.getValue();
  }

  @Override
  public void setUpContent() {
    // This call must come first, because getAdapter below throws until the parent has created the
    // adapter.
    super.setUpContent();

    final class PagingDataObserver implements Observer {
public PagingDataObserver(){}
      @Override
      public void onChanged(Object o) {
        PagingData it = (PagingData) o;
        PagingDataAdapter adapter = FavoriteFragment.this.getAdapter();
        Lifecycle lifecycle = FavoriteFragment.this.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // submitData with the fragment lifecycle runs the paging work in that lifecycle's scope,
        // not in the view lifecycle that the observer uses.
        adapter.submitData(lifecycle, it);
      }
    }
    ((FavoriteViewModel) this.viewModel.getValue()).getPagingData().observe(this.getViewLifecycleOwner(), new PagingDataObserver());

    // Shows the "no favorites" state while the list is empty.
    final class EmptyStateCallback extends Lambda implements Function1 {
      @Override
      public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((CombinedLoadStates) o, "it");
        // The check runs on every load-state change; for example, 0 items after a refresh shows
        // the message, while 3 items calls showEmptyState.
        if (getAdapter().getItemCount() == 0) {
          final FavoriteFragment fragment = FavoriteFragment.this;
          String message = fragment.getString(R.string.no_favorites);
          Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.no_favorites)");
          fragment.showErrorState(message, R.drawable.icon_no_fav);
        } else {
          showEmptyState();
        }
        return Unit.INSTANCE;
      }
      public EmptyStateCallback() {
        super(1);
      }
    }
    getAdapter().addLoadStateListener(new EmptyStateCallback());
  }
}
