package app.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrovex.m3uplayeriptv.common.TagsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Application;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagSelectionTest {

    @Test
    public void clickMovesTheSelectionAndReportsTagAndPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> reported = new ArrayList<>();
        TagListAdapter adapter = new TagListAdapter(new ArrayList<>(), -1, -1, (tag, position) -> {
            reported.add(tag + "@" + position);
            return Unit.INSTANCE;
        });
        TagsView tagsView = new TagsView(activity, null);
        activity.setContentView(tagsView);
        tagsView.setAdapter(adapter);
        tagsView.setTags(Arrays.asList("All", "News", "Sport"));
        RecyclerView list = tagsView.recyclerView;
        layOut(list);

        assertEquals(3, list.getChildCount());
        assertEquals("News", ((TextView) list.getChildAt(1)).getText().toString());
        assertTrue(list.getChildAt(0).isSelected());

        list.getChildAt(2).performClick();
        layOut(list);

        assertEquals(Arrays.asList("Sport@2"), reported);
        assertFalse(list.getChildAt(0).isSelected());
        assertTrue(list.getChildAt(2).isSelected());
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
    }

    @Test(expected = IllegalStateException.class)
    public void setTagsWithoutAdapterFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new TagsView(activity, null).setTags(Arrays.asList("All"));
    }
}
