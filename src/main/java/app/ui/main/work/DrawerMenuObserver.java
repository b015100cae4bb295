/*
 * Observes a list and hands each non-null value, together with the activity's drawerMenu holder,
 * to a new SetItemsCoroutine.
 */
package app.ui.main.work;

import com.solrovex.m3uplayeriptv.ui.main.MainActivity;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class DrawerMenuObserver<T> implements Observer<T> {
  public DrawerMenuObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    List list = (List) o;
    if (list != null) {
      ContextHolder drawerMenu = this.activity.drawerMenu;
      // drawerMenu must be set on the activity before the first non-null list arrives, or this
      // throws UninitializedPropertyAccessException.
      if (drawerMenu == null) {
        Intrinsics.throwUninitializedPropertyAccessException("drawerMenu");
        throw null;
      }
      Intrinsics.checkNotNullParameter(list, "list");
      // Launched in GlobalScope with default start, so the coroutine is scheduled at once and
      // onChanged returns without waiting for it.
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetItemsCoroutine(drawerMenu, list, null));
    }
  }

  public final MainActivity activity;
}
