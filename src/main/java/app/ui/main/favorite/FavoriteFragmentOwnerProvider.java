package app.ui.main.favorite;

import g.n.c.m_2;

import k.r.c.k_2;

/**
 * Supplies this fragment as the owner for the lazy view model lookup.
 */
public final class FavoriteFragmentOwnerProvider extends k_2 implements k.r.b.a {
  @Override
  public Object b() {
    return fragment;
  }
  public FavoriteFragmentOwnerProvider(m_2 fragment) {
    super(0);
    this.fragment = fragment;
  }

  public final m_2 fragment;
}
