// Stand-in for SpaceNavigationView's click listener (com.luseen.spacenavigation, served by no
// registry here).
package com.luseen.spacenavigation;

public interface SpaceOnClickListener {
    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
