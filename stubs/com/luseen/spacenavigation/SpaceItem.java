// Stand-in for SpaceNavigationView's SpaceItem (com.luseen.spacenavigation, served by no registry
// here): one bottom navigation entry, a name and an icon.
package com.luseen.spacenavigation;

public class SpaceItem {
    private final String itemName;
    private final int itemIcon;

    public SpaceItem(String itemName, int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }
}
