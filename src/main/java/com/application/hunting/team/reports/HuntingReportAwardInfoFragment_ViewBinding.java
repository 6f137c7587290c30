/*
 * Butter Knife view binding for HuntingReportAwardInfoFragment. The constructor looks up fourteen
 * views in the source view and writes them into the fragment's fields, and unbind clears them
 * again. findRequiredViewAsType fails when an id is missing or its view has another type, naming
 * the field in its message. Each binding can be unbound once; a second unbind throws.
 */
package com.application.hunting.team.reports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of fragment_hunting_report_award_info (ids as its layout gives them).
 */
public class HuntingReportAwardInfoFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, which marks the binding as used up.
     */
    public HuntingReportAwardInfoFragment target;

    public HuntingReportAwardInfoFragment_ViewBinding(final HuntingReportAwardInfoFragment target, View source) {
        this.target = target;

        // Each quoted string only describes the field in the error message when a view is missing.
        target.game = Utils.findRequiredViewAsType(source, R.id.game_value, "field 'game'", TextView.class);
        target.direction = Utils.findRequiredViewAsType(source, R.id.direction_value, "field 'direction'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number_value, "field 'number'", TextView.class);
        target.hunter = Utils.findRequiredViewAsType(source, R.id.hunter_value, "field 'hunter'", TextView.class);
        target.dog = Utils.findRequiredViewAsType(source, R.id.dog_value, "field 'dog'", TextView.class);
        // The field name and the id differ here, as they also do for standTitle.
        target.stand = Utils.findRequiredViewAsType(source, R.id.standing_value, "field 'stand'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location_value, "field 'location'", TextView.class);
        target.numberOfTines = Utils.findRequiredViewAsType(source, R.id.number_of_tines_value, "field 'numberOfTines'", TextView.class);
        target.weight = Utils.findRequiredViewAsType(source, R.id.weight_value, "field 'weight'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time_value, "field 'time'", TextView.class);
        target.gameType = Utils.findRequiredViewAsType(source, R.id.game_type_value, "field 'gameType'", TextView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment_value, "field 'comment'", TextView.class);
        target.standTitle = Utils.findRequiredViewAsType(source, R.id.standing_title, "field 'standTitle'", TextView.class);
        // The only view that is not text; it is cast to ImageView.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        HuntingReportAwardInfoFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields, so the binding keeps no hold on the
        // fragment.
        this.target = null;

        // Nulling the fields lets the old views be collected while the fragment itself lives on,
        // for example on the back stack.
        target.game = null;
        target.direction = null;
        target.number = null;
        target.hunter = null;
        target.dog = null;
        target.stand = null;
        target.location = null;
        target.numberOfTines = null;
        target.weight = null;
        target.time = null;
        target.gameType = null;
        target.comment = null;
        target.standTitle = null;
        target.image = null;
    }
}
