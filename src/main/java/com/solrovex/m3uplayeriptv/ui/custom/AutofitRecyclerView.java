package com.solrovex.m3uplayeriptv.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid that fits as many columns of columnWidth pixels as its width holds; a column width of 0
 * (or less) gives a single column, a list.
 */
public class AutofitRecyclerView extends RecyclerView {
    private final GridLayoutManager manager;
    private int columnWidth = 0;

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's android:columnWidth gives the starting grid; without it a single column.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
        // 0 when the layout gives no columnWidth, which means one column.
        columnWidth = array.getDimensionPixelSize(0, 0);
        array.recycle();
        manager = new GridLayoutManager(context, 1);
        setLayoutManager(manager);
    }

    public int getColumnWidth() {
        return columnWidth;
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
        // Uses the last measured width; before the first measure that is 0, which gives one column
        // until onMeasure runs.
        manager.setSpanCount(spanCountFor(getMeasuredWidth()));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Recomputed after every measure, so a change in width refits the columns.
        manager.setSpanCount(spanCountFor(getMeasuredWidth()));
    }

    private int spanCountFor(int width) {
        if (columnWidth <= 0 || width <= 0) {
            return 1;
        }
        // Example: 1080 px wide with 300 px columns gives 3 columns; a view narrower than one
        // column still gets 1.
        return Math.max(1, width / columnWidth);
    }
}
