package app.ui.main.work;

import app.home.fragment.BaseHomeFragment;

import app.ui.listbase.BaseListFragment;
import app.ui.listbase.ChannelViewModel;

import app.ui.main.favorite.FavoriteFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentPagerAdapter {
  public MainPagerAdapter(final FragmentManager fm) {
    // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
    // visible page reaches the resumed state.
    super(fm, 1);
    Intrinsics.checkNotNullParameter(fm, "fm");
    // The order sets the pages: home is index 0 and favorites is index 1, and both are created up
    // front.
    fragments.add(new BaseHomeFragment());
    fragments.add(new FavoriteFragment());
  }

  @Override
  public CharSequence getPageTitle(int i) {
    if ((Object) fragments.get(i) instanceof ChannelViewModel)
      return fragments.get(i).getTitle();
    else
      return null;
  }
   public ArrayList<BaseListFragment> fragments = new ArrayList<>();


  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    // Returns the same instance every time; FragmentPagerAdapter asks for it only when the
    // FragmentManager has no fragment for that position yet.
    return fragments.get(position);
  }

}
