/*
 * Injection entry point: BaseHiltFragment casts its generated component to this type to inject a
 * FavoriteFragment.
 */
package app.ui.main.favorite;

public interface FavoriteFragmentComponent {
  void inject(FavoriteFragment fragment);
}
