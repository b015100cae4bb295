/*
 * Context-available listener that BaseMainActivity registers to run its one-time injection.
 */
package app.ui.main.work;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solrovex.m3uplayeriptv.ui.main.MainActivity;

public class MainActivityInjector implements OnContextAvailableListener {
  public final BaseMainActivity activity;

  // Injects the activity once, as soon as its context becomes available.
  @Override
  public void onContextAvailable(Context context) {
    BaseMainActivity activity = this.activity;
    if (!activity.injected) {
      // Because the flag is set before inject, a second context callback does nothing; the cast
      // means the activity must be a MainActivity.
      activity.injected = true;
      ((MainActivityComponent) activity.generatedComponent())
          .inject((MainActivity) activity);
    }
  }

  public MainActivityInjector(BaseMainActivity activity) {
    this.activity = activity;
  }
}
