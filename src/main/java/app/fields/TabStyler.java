package app.fields;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Base for per-position tab styling. Subclasses decide which tabs are enabled and how each icon is
 * transformed.
 */
public abstract class TabStyler implements TabLayout.OnTabSelectedListener {

    public final TabLayout tabLayout;

    public TabStyler(final TabLayout tabLayout, int activeTab) {
        if (tabLayout == null) {
            throw new IllegalArgumentException("Argument 'tabLayout' cannot be null");
        }
        this.tabLayout = tabLayout;
        // The starting tab is selected before enabled states are applied.
        selectTab(activeTab);
        applyTabStates();
        // TabLayout checks for the listener, so this styler is not registered twice on a layout.
        tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * By default every tab is enabled; override this to disable positions.
     */
    public boolean isTabEnabled(int position) {
        return true;
    }

    // Only selection changes the styling.
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Disabled tabs are shown deactivated and stop taking clicks. A tab with no view found is
     * skipped.
     */
    public final void applyTabStates() {
        int i;
        for (i = 0; i < tabLayout.getTabCount(); i++) {
            com.google.android.material.tabs.TabLayout.Tab tab = tabLayout.getTabAt(i);

            View customView = null;
            if (tab != null) {
                customView = tab.getCustomView();

                // Without a custom view, fall back to the tab's view in the tab strip
                if (customView == null) {
                    // Without a custom view, the tab's own view is taken from the strip at the
                    // same index.
                    ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
                    // Guards against a strip holding fewer children than there are tabs.
                    if (i < viewGroup.getChildCount()) {
                        customView = viewGroup.getChildAt(i);
                    }
                }
            }

            if (customView != null) {
                customView.setActivated(isTabEnabled(i));
                customView.setClickable(isTabEnabled(i));
            }
        }
    }

    public final void selectTab(int index) {
        // A null tab is ignored; a tab with no layout throws instead.
        com.google.android.material.tabs.TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            TabLayout tabLayout = tab.parent;
            if (tabLayout == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            tabLayout.selectTab(tab, true);

        }
    }

    /**
     * Replaces each tab's icon with transformIcon's result for that tab's position.
     */
    public final void updateTabIcons() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            com.google.android.material.tabs.TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setIcon(transformIcon(tab.getIcon(), i));
            }
        }
    }

    /**
     * Transforms icon/drawable for the TabLayout icon.
     *
     * @param drawable Tab layout drawable.
     * @param position Tab item position.
     *
     * @return Transformed icon/drawable.
     */
    public abstract Drawable transformIcon(Drawable drawable, int position);
}
