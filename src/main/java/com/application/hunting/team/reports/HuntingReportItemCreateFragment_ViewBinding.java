/*
 * Wires a HuntingReportItemCreateFragment to its inflated layout. The constructor looks up each
 * required id in the source view, casts it, and stores it in the fragment's fields. It also
 * attaches a dedicated click listener, each holding the fragment, to nine clickable views and
 * keeps those views so unbind can detach them. Utils throws if a required view is missing or has
 * the wrong type, so the layout must contain every id used here. The constructor runs once, and
 * unbind may run only once afterwards.
 */
package com.application.hunting.team.reports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.application.hunting.R;
import com.google.android.material.appbar.AppBarLayout;

import app.hunting.presenters.DogDetailsClickListener;

import app.report.ui.ReportButtonClickDispatcher;
import app.report.ui.ReportItemButtonClickListener;
import app.report.ui.ReportItemButtonClickListener2;
import app.report.ui.ReportItemButtonClickListener3;
import app.report.ui.ReportItemButtonClickListener4;
import app.report.ui.ReportItemCreateClickListener;
import app.report.ui.ReportItemCreateClickListener2;
import app.report.ui.ReportItemCreateClickListener3;

import butterknife.internal.Utils;

public class HuntingReportItemCreateFragment_ViewBinding implements Unbinder {
    /**
     * A non-null target means the bindings are active; unbind clears it and uses that to refuse a
     * second call.
     */
    public HuntingReportItemCreateFragment target;
    /**
     * These nine views are kept only so unbind can remove their click listeners; the back button
     * has no field on the fragment, so backButtonView is its only reference.
     */
    public View gameButtonView;
    public View hunterButtonView;
    public View dogButtonView;
    public View standButtonView;
    public View locationButtonView;
    public View newImageButtonView;
    public View removeImageButtonView;
    public View removeItemButtonView;
    public View backButtonView;

    /**
     * The description strings passed to Utils appear only in the exception message when a view is
     * missing or of the wrong type.
     */
    public HuntingReportItemCreateFragment_ViewBinding(final HuntingReportItemCreateFragment target, View source) {
        this.target = target;

        target.game = (TextView) Utils.findRequiredViewAsType(source, R.id.game_value, "field 'game'", TextView.class);
        // Lookup and cast are split here, unlike the plain fields, because the untyped view is
        // also stored and given a listener.
        View view = Utils.findRequiredView(source, R.id.game_button, "field 'gameButton' and method 'onButtonClick'");
        target.gameButton = (ImageButton) Utils.castView(view, R.id.game_button, "field 'gameButton'", ImageButton.class);
        this.gameButtonView = view;
        // The game button's listener is created with the index 0 and the fragment.
        view.setOnClickListener(new ReportButtonClickDispatcher(0, target));

        // The spinners and text fields are bound as fields only; no listener is attached to them
        // here.
        target.gameType = (Spinner) Utils.castView(Utils.findRequiredView(source, R.id.game_type_value_spinner, "field 'gameType'"), R.id.game_type_value_spinner, "field 'gameType'", Spinner.class);
        target.direction = (Spinner) Utils.castView(Utils.findRequiredView(source, R.id.direction_value_spinner, "field 'direction'"), R.id.direction_value_spinner, "field 'direction'", Spinner.class);
        target.number = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.qty_value, "field 'number'"), R.id.qty_value, "field 'number'", EditText.class);
        target.hunter = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.hunter_value, "field 'hunter'"), R.id.hunter_value, "field 'hunter'", EditText.class);


        View view2 = Utils.findRequiredView(source, R.id.hunter_button, "field 'hunterButton' and method 'onButtonClick'");
        target.hunterButton = (ImageButton) Utils.castView(view2, R.id.hunter_button, "field 'hunterButton'", ImageButton.class);
        this.hunterButtonView = view2;
        // The hunter, dog and stand buttons each get their own listener class, and each holds the
        // fragment.
        view2.setOnClickListener(new ReportItemButtonClickListener(target));
        target.dog = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.dog_value, "field 'dog'"), R.id.dog_value, "field 'dog'", EditText.class);


        View view3 = Utils.findRequiredView(source, R.id.dog_button, "field 'dogButton' and method 'onButtonClick'");
        target.dogButton = (ImageButton) Utils.castView(view3, R.id.dog_button, "field 'dogButton'", ImageButton.class);
        this.dogButtonView = view3;

        view3.setOnClickListener(new ReportItemButtonClickListener2(target));


        target.stand = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.stand_value, "field 'stand'"), R.id.stand_value, "field 'stand'", EditText.class);


        View view4 = Utils.findRequiredView(source, R.id.stand_button, "field 'standButton' and method 'onButtonClick'");
        target.standButton = (ImageButton) Utils.castView(view4, R.id.stand_button, "field 'standButton'", ImageButton.class);
        this.standButtonView = view4;
        view4.setOnClickListener(new ReportItemButtonClickListener3(target));

        target.numberOfTines = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.number_of_tines_value, "field 'numberOfTines'"), R.id.number_of_tines_value, "field 'numberOfTines'", EditText.class);
        // The tines row is bound twice: once as its edit field and once as its enclosing
        // LinearLayout.
        target.numberOfTinesLayout = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.number_of_tines_layout, "field 'numberOfTinesLayout'"), R.id.number_of_tines_layout, "field 'numberOfTinesLayout'", LinearLayout.class);


        // The location value is bound as a Button, not a text field, and its click goes to a
        // fourth listener class.
        View view5 = Utils.findRequiredView(source, R.id.location_value, "field 'location' and method 'onButtonClick'");
        target.location = (Button) Utils.castView(view5, R.id.location_value, "field 'location'", Button.class);
        this.locationButtonView = view5;
        view5.setOnClickListener(new ReportItemButtonClickListener4(target));


        // The weight row is bound both as its enclosing layout and as its edit field.
        target.weightLayout = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.weight_layout, "field 'weightLayout'"), R.id.weight_layout, "field 'weightLayout'", LinearLayout.class);
        target.weight = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.weight_value, "field 'weight'"), R.id.weight_value, "field 'weight'", EditText.class);
        target.time = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.time_value, "field 'time'"), R.id.time_value, "field 'time'", EditText.class);
        target.comment = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.comment_value, "field 'comment'"), R.id.comment_value, "field 'comment'", EditText.class);


        View view6 = Utils.findRequiredView(source, R.id.image_button_value, "field 'newImageButton' and method 'onButtonClick'");
        target.newImageButton = (ImageButton) Utils.castView(view6, R.id.image_button_value, "field 'newImageButton'", ImageButton.class);
        this.newImageButtonView = view6;
        // The new-image button uses a listener class from another package, created with the index
        // 1 and the fragment.
        view6.setOnClickListener(new DogDetailsClickListener(1, target));

        View view7 = Utils.findRequiredView(source, R.id.remove_image, "field 'removeImageButton' and method 'onButtonClick'");
        target.removeImageButton = (Button) Utils.castView(view7, R.id.remove_image, "field 'removeImageButton'", Button.class);
        this.removeImageButtonView = view7;
        // The remove-image and remove-item buttons, as well as back, each get their own
        // create-click listener class.
        view7.setOnClickListener(new ReportItemCreateClickListener(target));


        View view8 = Utils.findRequiredView(source, R.id.remove_report_item_button, "field 'removeItemButton' and method 'onButtonClick'");

        target.removeItemButton = (Button) Utils.castView(view8, R.id.remove_report_item_button, "field 'removeItemButton'", Button.class);

        this.removeItemButtonView = view8;

        view8.setOnClickListener(new ReportItemCreateClickListener2(target));
        target.toolbar = (Toolbar) Utils.castView(Utils.findRequiredView(source, R.id.item_toolbar, "field 'toolbar'"), R.id.item_toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = (AppBarLayout) Utils.castView(Utils.findRequiredView(source, R.id.item_appbar, "field 'appbar'"), R.id.item_appbar, "field 'appbar'", AppBarLayout.class);

        // Only the click is bound for the back button; nothing is assigned on the fragment.
        View view12 = Utils.findRequiredView(source, R.id.back_image_button, "method 'onButtonClick'");
        this.backButtonView = view12;

        view12.setOnClickListener(new ReportItemCreateClickListener3(target));
    }

    @Override
    public void unbind() {
        // The fragment is copied to a local before the field is cleared, so its view fields can
        // still be nulled below.
        HuntingReportItemCreateFragment target =
                this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.game = null;
            target.gameButton = null;
            target.gameType = null;
            target.direction = null;
            target.number = null;
            target.hunter = null;
            target.hunterButton = null;
            target.dog = null;
            target.dogButton = null;
            target.stand = null;
            target.standButton = null;
            target.numberOfTines = null;
            target.numberOfTinesLayout = null;
            target.location = null;
            target.weightLayout = null;
            target.weight = null;
            target.time = null;
            target.comment = null;
            target.newImageButton = null;
            target.removeImageButton = null;
            target.removeItemButton = null;
            target.toolbar = null;
            target.appbar = null;
            // Each listener holds the fragment, so it is detached before the reference is dropped;
            // otherwise a view that outlives the binding would keep calling into, and keeping
            // alive, the fragment.
            this.gameButtonView.setOnClickListener(null);
            this.gameButtonView = null;
            this.hunterButtonView.setOnClickListener(null);
            this.hunterButtonView = null;
            this.dogButtonView.setOnClickListener(null);
            this.dogButtonView = null;
            this.standButtonView.setOnClickListener(null);
            this.standButtonView = null;
            this.locationButtonView.setOnClickListener(null);
            this.locationButtonView = null;
            this.newImageButtonView.setOnClickListener(null);
            this.newImageButtonView = null;
            this.removeImageButtonView.setOnClickListener(null);
            this.removeImageButtonView = null;
            this.removeItemButtonView.setOnClickListener(null);
            this.removeItemButtonView = null;
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;

        }


    }
}
