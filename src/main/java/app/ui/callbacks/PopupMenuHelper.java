/*
 * Shows a menu resource as a list inside a PopupWindow anchored to a view. The constructor
 * validates its arguments, inflates and localizes the menu once, and sets defaults; callers may
 * then change the public title, width, animation, layout and dismiss listener fields before
 * show(). Each show() builds a new window, copies the menu items into a RecyclerView adapter, and
 * routes item clicks through PopupMenuItemListener, which notifies the click listener and
 * dismisses the window.
 */
package app.ui.callbacks;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.selection.MenuItemAdapter;
import app.selection.MenuItemClickListener;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.MapPopupDismissListener;
import com.google.android.gms.internal.measurement.l8_2;
import di.AppComponent;
import localization.StringProvider;

import java.util.ArrayList;

public final class PopupMenuHelper {

    public MapPopupDismissListener dismissListener;

    public final androidx.appcompat.view.menu.MenuBuilder menuAdapter;

    public final MenuItemClickListener itemClickListener;

    public int itemLayoutRes;

    public final View anchorView;

    public String title;

    public final float elevation;

    public int animationStyle;

    public int minWidth;

    public final StringProvider uiManager;

    public int popupWidth;

    public PopupMenuHelper(View view, int i, MenuItemClickListener menuItemClickListener) {
        // -2 is WRAP_CONTENT, and an animation style of -1 asks PopupWindow for its default
        // animation.
        this.popupWidth = -2;
        this.minWidth = 0;
        this.animationStyle = -1;
        this.itemLayoutRes = R.layout.item_icon_title_checked;
        this.title = null;
        // The anchor is checked before the menu resource, so a null anchor together with resource
        // 0 reports the anchor.
        if (view == null) {
            throw new IllegalArgumentException("Argument 'anchorView' cannot be null");
        } else if (i != 0) {
            uiManager = (StringProvider) AppComponent.getInstance().stringProvider.get();
            this.anchorView = view;
            this.itemClickListener = menuItemClickListener;
            Resources resources = view.getContext().getResources();
            // Half the screen width, for example 540 px on a 1080 px wide display; this replaces
            // the 0 set above.
            this.minWidth = (int) (resources.getDisplayMetrics().widthPixels * 0.5);
            this.elevation = resources.getDimension(R.dimen.popup_menu_elevation);
            PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
            popupMenu.inflate(i);
            // PopupMenu is used here only to inflate the resource; its menu is kept and localized,
            // and the PopupMenu itself is not shown.
            androidx.appcompat.view.menu.MenuBuilder menu = (androidx.appcompat.view.menu.MenuBuilder) popupMenu.getMenu();
            this.uiManager.localizeMenu(menu);
            this.menuAdapter = menu;
        } else {
            throw new IllegalArgumentException("Argument 'menuResId' cannot be 0");
        }
    }

    public final void show(int gravity, int anchorYOffset) {
        final View anchorView = this.anchorView;
        View inflate = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.layout_menu_with_title, null);
        // A minWidth of 0 or less leaves the content view's minimum width unchanged.
        if (this.minWidth > 0) {
            inflate.setMinimumWidth(this.minWidth);
        }
        // Height wraps content and the window is focusable, so it takes input and a touch outside
        // dismisses it.
        PopupWindow popupWindow = new PopupWindow(inflate, this.popupWidth, -2, true);
        popupWindow.setOnDismissListener(this.dismissListener);
        popupWindow.setAnimationStyle(this.animationStyle);
        popupWindow.setBackgroundDrawable(new ColorDrawable(EasyhuntApp.appContext.getColor(R.color.primary_background)));
        popupWindow.setElevation(this.elevation);
        TextView textView = inflate.findViewById(R.id.menu_title_text_view);
        if (textView != null) {
            textView.setText(this.title);
            // The title view is GONE (8) when the title is null or empty and VISIBLE (0)
            // otherwise.
            int i = 8;
            if (!TextUtils.isEmpty(this.title)) {
                i = 0;
            }
            textView.setVisibility(i);
        }
        PopupMenuItemListener popupMenuItemListener = new PopupMenuItemListener(this, popupWindow);
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < this.menuAdapter.size(); i2++) {
            arrayList.add(this.menuAdapter.getItem(i2));
        }
        MenuItemAdapter menuItemAdapter = new MenuItemAdapter(arrayList, -1, null);
        menuItemAdapter.itemFactory = popupMenuItemListener;
        menuItemAdapter.selectionListener = new l8_2(menuItemAdapter);
        menuItemAdapter.layoutResId = this.itemLayoutRes;
        RecyclerView recyclerView = inflate.findViewById(R.id.menu_items_recycler_view);
        inflate.getContext();
        // Orientation 1 is vertical, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.setAdapter(menuItemAdapter);
        this.uiManager.localizeView(inflate);
        popupWindow.showAtLocation(anchorView, gravity, 0, anchorYOffset);
    }
}
