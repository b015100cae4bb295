/*
 * Page-change listener with empty scroll callbacks, so subclasses need to implement only
 * onPageSelected.
 */
package app.ui.main.work;

import androidx.viewpager.widget.ViewPager;

public abstract class SimplePageChangeListener implements ViewPager.OnPageChangeListener {
  @Override
  public void onPageScrollStateChanged(int position) {}
  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {}
}
