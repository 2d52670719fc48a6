/*
 * Gson model of the nav layout. Both groups and their lists start non-null, so keys missing from
 * the JSON keep empty defaults, though an explicit null would replace them.
 */
package com.obdara.app.uiconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab bar and the left menu, read with Gson by NavLayoutLoader.
 */
public class NavLayoutConfig {

    private ItemGroup tabBar = new ItemGroup();
    private ItemGroup leftMenu = new ItemGroup();

    public ItemGroup getTabBar() {
        return tabBar;
    }

    public ItemGroup getLeftMenu() {
        return leftMenu;
    }

    public static class ItemGroup {

        /**
         * Items keep their JSON order, and setItems replaces the list object itself.
         */
        private List<LayoutItem> items = new ArrayList<>();
        private int selectedIndex;

        public List<LayoutItem> getItems() {
            return items;
        }

        public void setItems(List<LayoutItem> items) {
            this.items = items;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }
    }
}
