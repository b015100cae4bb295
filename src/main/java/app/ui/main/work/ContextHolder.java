/*
 * Plain holder for a Context and a Drawer; DrawerMenuObserver passes it to SetItemsCoroutine.
 */
package app.ui.main.work;

import android.content.Context;

import com.mikepenz.materialdrawer.Drawer;

public final class ContextHolder {
  public Context context;
  public Drawer baseActivity;
}
