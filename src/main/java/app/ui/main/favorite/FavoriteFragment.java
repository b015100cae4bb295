package app.ui.main.favorite;

import com.solrovex.m3uplayeriptv.R;
import com.solrovex.m3uplayeriptv.ui.main.favfragment.FavoriteViewModel;

import app.ui.listbase.ChannelViewModel;

import g.q.f0;
import g.q.w;
import g.u.r0;
import g.u.s0;

import k.r.b.l_2;
import k.r.c.j_2;
import k.r.c.k_2;
import k.r.c.t;

/**
 * Favorites page of the main pager, backed by FavoriteViewModel.
 */
public final class FavoriteFragment extends BaseHiltFragment {

  public FavoriteFragment() {
    // The view model comes from this fragment's own store, so it is scoped to this fragment rather
    // than the activity.
    final FavoriteFragmentOwnerProvider ownerProvider = new FavoriteFragmentOwnerProvider(this);
    viewModel = g.n.a.e(this, t.a(FavoriteViewModel.class),
            new FavoriteFragmentStoreProvider(ownerProvider), null);
  }

  public final k.d_2 viewModel;

  @Override
  public ChannelViewModel getChannelFilter() {
    return (FavoriteViewModel) viewModel.getValue();
  }

  @Override
  public void setUpContent() {
    // super creates the adapter first. getAdapter() below depends on it.
    super.setUpContent();

    final class PagingDataObserver implements f0 {
public PagingDataObserver(){}
      @Override
      public void a(Object o) {
        r0 it = (r0) o;
        s0 adapter = FavoriteFragment.this.getAdapter();
        w lifecycle = FavoriteFragment.this.g0;
        j_2.d(lifecycle, "lifecycle");
        j_2.d(it, "it");
        adapter.q(lifecycle, it);
      }
    }
    ((FavoriteViewModel) this.viewModel.getValue()).getPagingData().f(this.J(), new PagingDataObserver());

    // Shows the "no favorites" state while the list is empty.
    final class EmptyStateCallback extends k_2 implements l_2 {
      @Override
      public Object k(Object o) {
        j_2.e((g.u.l_2) o, "it");
        // Zero items shows the no-favorites message with its icon. Any item count above zero takes
        // the other branch.
        if (getAdapter().a() == 0) {
          final FavoriteFragment fragment = FavoriteFragment.this;
          String message = fragment.I(R.string.no_favorites);
          j_2.d(message, "getString(R.string.no_favorites)");
          fragment.showErrorState(message, R.drawable.icon_no_fav);
        } else {
          showEmptyState();
        }
        return k.l_2.a;
      }
      public EmptyStateCallback() {
        super(1);
      }
    }
    getAdapter().o(new EmptyStateCallback());
  }
}
