/*
 * Binds MapActivity's views in the ButterKnife way. The constructor looks up each required view in
 * source by id, casts it to the field's type and stores it on the activity. For clickable views it
 * also keeps the raw View here and installs a listener built with the activity. ButterKnife's
 * Utils.findRequiredView throws IllegalStateException naming the field when an id is missing, so
 * binding fails at once. unbind undoes this by nulling every activity field and detaching every
 * listener, and it may run only once.
 */
package com.application.hunting.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.calendar.SwitchClickDispatcher;
import app.calendar.SwitchClickHandler;
import app.calendar.SwitchClickRouter;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.application.hunting.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Map activity root view binding.
 * <p>
 * ViewBinding of MapActivity
 */
public class MapActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are cleared.
     */
    public MapActivity activity;

    /**
     * Raw views are kept so unbind can remove their listeners after the activity fields are gone.
     */
    public View drawerMenuButtonView;
    public View cameraTrackingButtonView;
    public View zoomInButtonView;
    public View zoomOutButtonView;
    public View addObjectButtonView;
    public View eraseTracksButtonView;
    public View chatButtonView;
    public View searchOnMapButtonView;
    public View mapTypeButtonView;

    /**
     * source is the view tree searched by id, and each description string only labels the field or
     * method in the exception raised when a lookup fails.
     */
    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.activity = target;

        target.activityMapRootLayout = Utils.findRequiredViewAsType(source, R.id.activity_map_root_layout, "field 'activityMapRootLayout'", ViewGroup.class);
        // castView checks the found view against the field type, and the repeated id and label go
        // into the message when the type is wrong.
        target.drawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.mapDrawerLayout, "field 'drawerLayout'"), R.id.mapDrawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.activeMenuContainer = Utils.castView(Utils.findRequiredView(source, R.id.active_menu_container, "field 'activeMenuContainer'"), R.id.active_menu_container, "field 'activeMenuContainer'", ViewGroup.class);
        target.huntingModeIsOffTextView = Utils.castView(Utils.findRequiredView(source, R.id.hunting_mode_is_off_text_view, "field 'huntingModeIsOffTextView'"), R.id.hunting_mode_is_off_text_view, "field 'huntingModeIsOffTextView'", TextView.class);
        // Stored as a plain View, so no cast is made.
        target.buttonsContainer = Utils.findRequiredView(source, R.id.buttons_container, "field 'buttonsContainer'");
        // This label names both the field and 'onButtonClick', so a missing id reports both.
        View drawerMenuButton = Utils.findRequiredView(source, R.id.drawer_menu_image_button, "field 'drawerMenuButton' and method 'onButtonClick'");
        target.drawerMenuButton = Utils.castView(drawerMenuButton, R.id.drawer_menu_image_button, "field 'drawerMenuButton'", ImageButton.class);
        this.drawerMenuButtonView = drawerMenuButton;
        drawerMenuButton.setOnClickListener(new MapForwardingClickListener(target, 0));

        View cameraTrackingButton = Utils.findRequiredView(source, R.id.camera_tracking_image_button, "field 'cameraTrackingButton' and method 'onButtonClick'");
        target.cameraTrackingButton = Utils.castView(cameraTrackingButton, R.id.camera_tracking_image_button, "field 'cameraTrackingButton'", Button.class);
        this.cameraTrackingButtonView = cameraTrackingButton;
        cameraTrackingButton.setOnClickListener(new SwitchClickDispatcher(target, 1));

        View zoomInButton = Utils.findRequiredView(source, R.id.zoom_in_image_button, "field 'zoomInButton' and method 'onButtonClick'");
        target.zoomInButton = Utils.castView(zoomInButton, R.id.zoom_in_image_button, "field 'zoomInButton'", ImageButton.class);
        this.zoomInButtonView = zoomInButton;
        zoomInButton.setOnClickListener(new MapTracesClickListener(target, 0));

        View zoomOutButton = Utils.findRequiredView(source, R.id.zoom_out_image_button, "field 'zoomOutButton' and method 'onButtonClick'");
        target.zoomOutButton = Utils.castView(zoomOutButton, R.id.zoom_out_image_button, "field 'zoomOutButton'", ImageButton.class);
        this.zoomOutButtonView = zoomOutButton;
        zoomOutButton.setOnClickListener(new SwitchClickRouter(target, 1));

        View addObjectButton = Utils.findRequiredView(source, R.id.add_object_image_button, "field 'addObjectButton' and method 'onButtonClick'");
        target.addObjectButton = Utils.castView(addObjectButton, R.id.add_object_image_button, "field 'addObjectButton'", ImageButton.class);
        this.addObjectButtonView = addObjectButton;
        addObjectButton.setOnClickListener(new MapButtonClickListener(target));

        // The menu itself gets no listener; the buttons bound after it get their own.
        target.floatingMenu = Utils.castView(Utils.findRequiredView(source, R.id.floating_action_menu, "field 'floatingMenu'"), R.id.floating_action_menu, "field 'floatingMenu'", FloatingActionMenu.class);
        View eraseTracksButton = Utils.findRequiredView(source, R.id.erase_tracks_fab, "field 'eraseTracksButton' and method 'onButtonClick'");
        target.eraseTracksButton = Utils.castView(eraseTracksButton, R.id.erase_tracks_fab, "field 'eraseTracksButton'", FloatingActionButton.class);
        this.eraseTracksButtonView = eraseTracksButton;
        eraseTracksButton.setOnClickListener(new SwitchClickHandler(target, 1));

        View chatButton = Utils.findRequiredView(source, R.id.chat_fab, "field 'chatButton' and method 'onButtonClick'");
        target.chatButton = Utils.castView(chatButton, R.id.chat_fab, "field 'chatButton'", FloatingActionButton.class);
        this.chatButtonView = chatButton;
        chatButton.setOnClickListener(new MapZoomClickListener(target));

        View searchOnMapButton = Utils.findRequiredView(source, R.id.search_fab, "field 'searchOnMapButton' and method 'onButtonClick'");
        target.searchOnMapButton = Utils.castView(searchOnMapButton, R.id.search_fab, "field 'searchOnMapButton'", FloatingActionButton.class);
        this.searchOnMapButtonView = searchOnMapButton;
        searchOnMapButton.setOnClickListener(new MapSettingsClickListener(target));

        // These views are bound for reading only and get no click listener.
        target.hereCopyrightTextView = Utils.castView(Utils.findRequiredView(source, R.id.here_copyright_text_view, "field 'hereCopyrightTextView'"), R.id.here_copyright_text_view, "field 'hereCopyrightTextView'", TextView.class);
        target.crosshair = Utils.castView(Utils.findRequiredView(source, R.id.crosshair, "field 'crosshair'"), R.id.crosshair, "field 'crosshair'", ImageView.class);
        target.offlineModeIndicator = Utils.findRequiredView(source, R.id.layout_offline_mode_indicator, "field 'offlineModeIndicator'");
        target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");

        // Bound only for clicks, with no activity field, so unbind only clears its listener and
        // reference. It gets its own MapButtonClickListener instance, of the same class as
        // addObjectButton's.
        View mapTypeButton = Utils.findRequiredView(source, R.id.map_type_fab, "method 'onButtonClick'");
        this.mapTypeButtonView = mapTypeButton;
        mapTypeButton.setOnClickListener(new MapButtonClickListener(target));
    }

    @Override
    public final void unbind() {
        // Copied to a local before the field is nulled, so the remaining steps still reach the
        // activity.
        MapActivity target = this.activity;
        if (target != null) {
            // Clearing this first sends any second call to the exception below.
            this.activity = null;

            target.activityMapRootLayout = null;
            target.drawerLayout = null;
            target.activeMenuContainer = null;
            target.huntingModeIsOffTextView = null;
            target.buttonsContainer = null;
            target.drawerMenuButton = null;
            target.cameraTrackingButton = null;
            target.zoomInButton = null;
            target.zoomOutButton = null;
            target.addObjectButton = null;
            target.floatingMenu = null;
            target.eraseTracksButton = null;
            target.chatButton = null;
            target.searchOnMapButton = null;

            target.hereCopyrightTextView = null;
            target.crosshair = null;
            target.offlineModeIndicator = null;
            target.shadowView = null;

            // Removes the listeners that were built with the activity from views that may outlive
            // this binding.
            this.drawerMenuButtonView.setOnClickListener((View.OnClickListener) null);
            this.drawerMenuButtonView = null;
            this.cameraTrackingButtonView.setOnClickListener((View.OnClickListener) null);
            this.cameraTrackingButtonView = null;
            this.zoomInButtonView.setOnClickListener((View.OnClickListener) null);
            this.zoomInButtonView = null;
            this.zoomOutButtonView.setOnClickListener((View.OnClickListener) null);
            this.zoomOutButtonView = null;
            this.addObjectButtonView.setOnClickListener((View.OnClickListener) null);
            this.addObjectButtonView = null;
            this.eraseTracksButtonView.setOnClickListener((View.OnClickListener) null);
            this.eraseTracksButtonView = null;
            this.chatButtonView.setOnClickListener((View.OnClickListener) null);
            this.chatButtonView = null;
            this.searchOnMapButtonView.setOnClickListener((View.OnClickListener) null);
            this.searchOnMapButtonView = null;

            this.mapTypeButtonView.setOnClickListener((View.OnClickListener) null);
            this.mapTypeButtonView = null;

            return;
        } else {
            // Reached when unbind runs a second time, because activity is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
