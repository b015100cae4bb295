/*
 * Zero-argument function that finds the ViewModelStore each time it is called, by asking the owner
 * function for its current value and returning that owner's store.
 */
package app.ui.main.favorite;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoriteFragmentStoreProvider extends Lambda implements Function0 {
  @Override
  public Object invoke() {
    // The owner must be a ViewModelStoreOwner or the cast throws ClassCastException; a Fragment
    // meets this.
    ViewModelStore store = ((ViewModelStoreOwner)ownerProvider.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
    return store;
  }
  public FavoriteFragmentStoreProvider(Function0 ownerProvider) {
    super(0);
    this.ownerProvider = ownerProvider;
  }

  public final Function0 ownerProvider;
}
