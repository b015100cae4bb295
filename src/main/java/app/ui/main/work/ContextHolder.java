package app.ui.main.work;

import android.content.Context;

/**
 * Mutable holder for the drawer menu; nothing here keeps either field non-null.
 */
public final class ContextHolder {
  public Context context;
  public d.a.a.d_2 baseActivity;
}
