package app.ui.main.favorite;

import g.q.r0;
import g.q.s0;

import k.r.c.j_2;
import k.r.c.k_2;

public final class FavoriteFragmentStoreProvider extends k_2 implements k.r.b.a {
  @Override
  public Object b() {
    // The owner is resolved on every call, so the store is read only when requested.
    r0 store = ((s0)ownerProvider.b()).w();
    j_2.d(store, "ownerProducer().viewModelStore");
    return store;
  }
  public FavoriteFragmentStoreProvider(k.r.b.a ownerProvider) {
    super(0);
    this.ownerProvider = ownerProvider;
  }

  public final k.r.b.a ownerProvider;
}
