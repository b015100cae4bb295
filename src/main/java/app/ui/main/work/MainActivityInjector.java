package app.ui.main.work;

import android.content.Context;

import com.solrovex.m3uplayeriptv.ui.main.MainActivity;

public class MainActivityInjector implements g.a.f.b {
  public final BaseMainActivity activity;

  // Injects the activity once, as soon as its context becomes available.
  @Override
  public void a(Context context) {
    BaseMainActivity activity = this.activity;
    // The flag is set before injecting, so an inject that throws is never retried; the cast
    // requires a MainActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((MainActivityComponent) activity.e())
          .inject((MainActivity) activity);
    }
  }

  public MainActivityInjector(BaseMainActivity activity) {
    this.activity = activity;
  }
}
