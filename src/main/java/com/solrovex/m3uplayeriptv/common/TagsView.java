/*
 * Horizontal scrolling strip of tag strings: the constructor puts a RecyclerView inside this
 * frame, setAdapter attaches a TagListAdapter to it, and setTags copies strings into that
 * adapter's list and triggers a full redraw. setAdapter must run before setTags, or setTags throws
 * IllegalStateException.
 */
package com.solrovex.m3uplayeriptv.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tags.TagListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TagsView extends FrameLayout {
    public RecyclerView recyclerView;
    public TagListAdapter adapter;

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The inner list gets no XML attributes, so the view's own attrs apply only to the frame.
        // Orientation 0 is horizontal, and false keeps items in non-reversed order.
        this.recyclerView = new RecyclerView(context, (AttributeSet)null);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        this.addView(this.recyclerView);
    }

    public final void setTags(List<String> tags) {
        TagListAdapter currentAdapter = this.adapter;
        // With no adapter set, this throws before any list is touched.
        if(currentAdapter == null) {
            throw new IllegalStateException("Must call setAdapter() first".toString());
        } else {
            if(currentAdapter != null) {
                ArrayList<String> oldTags = currentAdapter.tags;
                if(oldTags != null) {
                    // The adapter's existing list is cleared and refilled in place, so the adapter
                    // keeps the same list object. Tags are added in the given order, duplicates
                    // included.
                    oldTags.clear();
                }
            }

            currentAdapter = this.adapter;
            if(currentAdapter != null) {
                ArrayList<String> newTags = currentAdapter.tags;
                if(newTags != null) {
                    newTags.addAll(tags);
                }
            }

            // notifies the adapter's observers that the data set changed
            RecyclerView.Adapter recyclerAdapter = this.adapter;
            if(recyclerAdapter != null) {
                // No per-item change ranges are computed, so a full data-set change makes the
                // RecyclerView rebind every visible tag.
                recyclerAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * The adapter is kept on this view for setTags and also attached to the inner RecyclerView. A
     * later call replaces both.
     */
    public final void setAdapter(TagListAdapter tagsAdapter) {
        this.adapter = tagsAdapter;
        if(this.recyclerView != null) {
            this.recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
        }

    }
}
