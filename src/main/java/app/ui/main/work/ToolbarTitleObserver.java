/*
 * Updates the main toolbar when the selected playlist changes: it ends the loading state and shows
 * the playlist's title, or the app name when nothing is selected.
 */
package app.ui.main.work;

import androidx.appcompat.widget.Toolbar;

import app.data.repository.PlaylistSelection;

import com.solrovex.m3uplayeriptv.R;
import com.solrovex.m3uplayeriptv.ui.main.MainActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarTitleObserver<T> implements Observer<T> {
  public ToolbarTitleObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    PlaylistSelection playlistSelection = (PlaylistSelection) o;
    MainActivity activity = this.activity;
    int i = MainActivity.DEFAULT_POSITION;
    activity.setLoadingState(false);
    Toolbar toolbar = activity.findViewById(R.id.mainToolbar);
    Intrinsics.checkNotNullExpressionValue(toolbar, "mainToolbar");
    // The app name is set first so that a null selection replaces an earlier playlist title; for
    // example, null shows app_name and a selection shows file.title.
    toolbar.setTitle(activity.getString(R.string.app_name));
    if (playlistSelection != null) {
      toolbar.setTitle(playlistSelection.file.title);
    }
  }

  public final MainActivity activity;
}
