// Stand-in for SpaceNavigationView (com.luseen.spacenavigation, served by no registry here): a
// bottom navigation row of the added items with a centre button in the middle. Tapping an item
// selects it and reports onItemClick (onItemReselected when it was already selected); the centre
// button reports onCentreButtonClick; changeCurrentItem selects an item without reporting.
package com.luseen.spacenavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpaceNavigationView extends LinearLayout {
    /**
     * The colours are fixed here, while the library's view takes its active and inactive item
     * colours from attributes or setters.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#1565C0");
    private static final int UNSELECTED_COLOR = Color.parseColor("#757575");

    private final List<SpaceItem> spaceItems = new ArrayList<>();
    private final List<TextView> itemViews = new ArrayList<>();
    private SpaceOnClickListener spaceOnClickListener;
    private int currentSelectedItem = 0;

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void addSpaceItem(SpaceItem item) {
        spaceItems.add(item);
        buildViews();
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        spaceOnClickListener = listener;
    }

    /** The number of items added, the range changeCurrentItem accepts. */
    public int getItemCount() {
        return spaceItems.size();
    }

    /** Selects the item at this index (-1 selects none). */
    public void changeCurrentItem(int index) {
        if (index < -1 || index > spaceItems.size()) {
            throw new ArrayIndexOutOfBoundsException("Please be more careful, we do't have such item : " + index);
        }
        currentSelectedItem = index;
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setTextColor(i == index ? SELECTED_COLOR : UNSELECTED_COLOR);
            itemViews.get(i).setSelected(i == index);
        }
    }

    private void buildViews() {
        removeAllViews();
        itemViews.clear();
        int half = (spaceItems.size() + 1) / 2;
        for (int i = 0; i < spaceItems.size(); i++) {
            if (i == half) {
                addCentreButton();
            }
            final int index = i;
            SpaceItem item = spaceItems.get(i);
            TextView view = new TextView(getContext());
            view.setText(item.getItemName());
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.getItemIcon(), 0, 0);
            view.setOnClickListener(v -> onItemTapped(index));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            itemViews.add(view);
        }
        if (spaceItems.size() == half) {
            addCentreButton();
        }
        changeCurrentItem(Math.min(currentSelectedItem, spaceItems.size() - 1));
    }

    private void addCentreButton() {
        ImageButton centre = new ImageButton(getContext());
        // The centre button always shows this system icon; the library's view lets its icon be
        // set.
        centre.setImageResource(android.R.drawable.ic_input_add);
        centre.setOnClickListener(v -> {
            if (spaceOnClickListener != null) {
                spaceOnClickListener.onCentreButtonClick();
            }
        });
        addView(centre, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void onItemTapped(int index) {
        String name = spaceItems.get(index).getItemName();
        if (index == currentSelectedItem) {
            if (spaceOnClickListener != null) {
                spaceOnClickListener.onItemReselected(index, name);
            }
            return;
        }
        changeCurrentItem(index);
        if (spaceOnClickListener != null) {
            spaceOnClickListener.onItemClick(index, name);
        }
    }
}
