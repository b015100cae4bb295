/*
 * Injection entry point: BaseMainActivity's generated component is cast to this type to inject a
 * MainActivity.
 */
package app.ui.main.work;

import com.solrovex.m3uplayeriptv.ui.main.MainActivity;

public interface MainActivityComponent {
  void inject(MainActivity activity);
}
