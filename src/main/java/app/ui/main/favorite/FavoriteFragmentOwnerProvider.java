/*
 * Zero-argument function that returns the fragment it was built with; FavoriteFragment uses that
 * fragment as the owner of its view model's store.
 */
package app.ui.main.favorite;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoriteFragmentOwnerProvider extends Lambda implements Function0 {
  @Override
  public Object invoke() {
    return fragment;
  }
  public FavoriteFragmentOwnerProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  public final Fragment fragment;
}
