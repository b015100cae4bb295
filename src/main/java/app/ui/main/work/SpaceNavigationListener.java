/*
 * Keeps the space-navigation bar in step with the pager by selecting the matching bar item
 * whenever a page is selected.
 */
package app.ui.main.work;

import com.luseen.spacenavigation.SpaceNavigationView;

import java.util.Objects;

public final class SpaceNavigationListener extends SimplePageChangeListener {

  public SpaceNavigationListener(SpaceNavigationView view) {
    spaceView = view;
  }

  @Override
  public void onPageSelected(int page) {
    SpaceNavigationView spaceView = this.spaceView;
    Objects.requireNonNull(spaceView);
    // Pages from -1 through getItemCount(), inclusive, are forwarded to the bar; any other value
    // throws ArrayIndexOutOfBoundsException.
    if (page >= -1 && page <= spaceView.getItemCount())
      spaceView.changeCurrentItem(page);
    else
      throw new ArrayIndexOutOfBoundsException("Please be more careful, we do't have such item : " + page);
  }

  public final SpaceNavigationView spaceView;
}
