/*
 * Connects the bottom space-navigation bar to the main pager. Tapping an item notifies AdManager
 * and moves the pager to that index, reselecting an item does nothing, and the centre button opens
 * ObvoNixActivity.
 */
package app.ui.main.work;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;

import com.luseen.spacenavigation.SpaceOnClickListener;

import com.solrovex.m3uplayeriptv.ui.main.MainActivity;
import com.solrovex.m3uplayeriptv.ui.obvonix.ObvoNixActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainNavigationListener implements SpaceOnClickListener {
  public MainNavigationListener(final MainActivity activity, final ViewPager pager) {
    this.activity = activity;
    this.pager = pager;
  }

  @Override
  public void onItemClick(final int position, final String model) {
    // Negative positions are ignored; a tapped index is used directly as the pager page, so bar
    // items and pages must share the same order.
    if (position >= 0) {
      final Context context = activity.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
      // AdManager is told before the page changes, and it gets both the activity and the
      // application context.
      AdManager.onPageNavigated(activity, context);
      ViewPager mainPager = pager;
      Intrinsics.checkNotNullExpressionValue(mainPager, "mainPager");
      mainPager.setCurrentItem(position);
    }
  }

  @Override
  public void onItemReselected(int position, String model) {
  }

  @Override
  public void onCentreButtonClick() {
    // Starts ObvoNixActivity from the activity itself, so the intent needs no new-task flag.
    Context context = activity;
    Intrinsics.checkNotNullParameter(context, "context");
    Intent intent = new Intent(context, ObvoNixActivity.class);
    context.startActivity(intent);
  }

  public final MainActivity activity;
  public final ViewPager pager;
}
