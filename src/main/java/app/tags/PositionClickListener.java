/*
 * Click handler for one tag row. It marks its own position as selected in the adapter and calls
 * refreshItem for the old and new positions. It then passes the tag and position to the adapter's
 * onTagSelected callback.
 */
package app.tags;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final TagListAdapter adapter;
    public final String tag;
    public final int currentPosition;

    public PositionClickListener(String tag, TagListAdapter tagListAdapter, TagListAdapter.TagViewHolder tagViewHolder, int position) {
        this.adapter = tagListAdapter;
        this.tag = tag;
        this.currentPosition = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The old index is saved before it is overwritten so that its row can be refreshed too;
        // clicking the already selected row refreshes that position twice.
        int prevIndex = this.adapter.selectedIndex;
        this.adapter.selectedIndex = this.currentPosition;
        this.adapter.refreshItem(prevIndex);
        this.adapter.refreshItem(this.currentPosition);
        Function2 function2 = this.adapter.onTagSelected;
        String it = this.tag;
        Intrinsics.checkNotNullExpressionValue(it, "tag");
        function2.invoke(it, Integer.valueOf(this.currentPosition));
    }
}
