package app.ui.main.work;

import app.home.fragment.BaseHomeFragment;

import app.ui.listbase.BaseListFragment;
import app.ui.listbase.ChannelViewModel;

import app.ui.main.favorite.FavoriteFragment;

import g.n.c.c0;
import g.n.c.h0;
import g.n.c.m_2;

import java.util.ArrayList;

import k.r.c.j_2;

public final class MainPagerAdapter extends h0 {
  public MainPagerAdapter(final c0 fm) {
    super(fm, 1);
    j_2.e(fm, "fm");
    // Insertion order fixes the page positions: 0 is home, 1 is favorites. c() reports this count.
    fragments.add(new BaseHomeFragment());
    fragments.add(new FavoriteFragment());
  }

  @Override
  public CharSequence d(int i) {
    if ((Object) fragments.get(i) instanceof ChannelViewModel)
      return fragments.get(i).getTitle();
    else
      return null;
  }
   /**
    * Filled in the constructor; k(position) returns these same instances.
    */
   public ArrayList<BaseListFragment> fragments = new ArrayList<>();


  @Override
  public int c() {
    return fragments.size();
  }

  @Override
  public m_2 k(int position) {
    return fragments.get(position);
  }

}
