/*
 * Butter Knife binding for TeamFragment: the constructor fills its badge, tab layout, spinner and
 * pager fields from the view, and unbind nulls them and may be called only once.
 */
package com.application.hunting.team;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views of fragment_team (ids as its layout gives them).
 */
public class TeamFragment_ViewBinding implements Unbinder {
    public TeamFragment target;

    /**
     * Each lookup throws, naming the field, if the id is absent or the view has another type, so
     * binding fails at once instead of leaving a field null.
     */
    public TeamFragment_ViewBinding(final TeamFragment target, View source) {
        this.target = target;

        target.calendarTabBadge = Utils.findRequiredViewAsType(source, R.id.calendar_tab_badge, "field 'calendarTabBadge'", TextView.class);
        target.teamMenuTabLayout = Utils.findRequiredViewAsType(source, R.id.team_menu_tab_layout, "field 'teamMenuTabLayout'", TabLayout.class);
        target.teamSpinner = Utils.findRequiredViewAsType(source, R.id.team_spinner, "field 'teamSpinner'", Spinner.class);
        target.teamViewPager = Utils.findRequiredViewAsType(source, R.id.team_view_pager, "field 'teamViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TeamFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind throws rather than running again.
        this.target = null;

        target.calendarTabBadge = null;
        target.teamMenuTabLayout = null;
        target.teamSpinner = null;
        target.teamViewPager = null;
    }
}
