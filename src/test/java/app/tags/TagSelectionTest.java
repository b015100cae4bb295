/*
 * Checks that setTags throws IllegalStateException on a TagsView that has no adapter. The
 * Robolectric activity only supplies a context; the null is the constructor's second argument.
 */
package app.tags;

import android.app.Activity;

import com.solrovex.m3uplayeriptv.common.TagsView;

import java.util.Arrays;

import android.app.Application;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagSelectionTest {

    @Test(expected = IllegalStateException.class)
    public void setTagsWithoutAdapterFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new TagsView(activity, null).setTags(Arrays.asList("All"));
    }
}
