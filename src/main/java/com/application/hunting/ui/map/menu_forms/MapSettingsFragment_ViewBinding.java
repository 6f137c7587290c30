/*
 * Connects MapSettingsFragment to its inflated layout. The constructor finds each required view by
 * id, casts it and stores it in the fragment's field. It attaches a listener object wrapping the
 * fragment to each toggle and clickable row, then loads the two scale TypedArrays from the view's
 * resources. It keeps its own references to every view given a listener, because unbind first
 * nulls the fragment's fields and still needs those views to detach the listeners. The fragment
 * creates it through ButterKnife.bind in onViewCreated and calls unbind in onDestroyView.
 */
package com.application.hunting.ui.map.menu_forms;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.activities.SettingsCheckedChangeListener;

import butterknife.internal.Utils;

import app.menu.MapSettingsButtonClickListener;
import app.menu.MapSettingsClickListener;
import app.menu.MapSettingsClickListener2;
import app.menu.MapSettingsCheckListener;
import app.menu.MapSettingsCompoundListener;
import app.menu.MapSettingsSwitchListener;
import app.menu.MapSettingsTapListener;
import app.menu.MapSettingsToggleListener;
import app.menu.MapSettingsViewClickListener;

/**
 * One instance exists per bind call, and it is single-use because unbind clears target and refuses
 * to run again.
 */
public class MapSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as already cleared.
   */
  public MapSettingsFragment target;

  /**
   * Toggle views kept only so unbind can remove their checked-change listeners.
   */
  public View accuracyCirclesView;

  public View scaleBarView;

  public View distanceCirclesView;

  public View standLabelsView;

  public View propertyBoundariesView;

  public View observationsView;

  public View shotGamesView;

  /**
   * Clickable views with no fragment field, held only so unbind can remove their click listeners.
   */
  public View rootLayoutView;

  public View clearCacheView;

  public View downloadMapView;

  public View markersScaleView;

  public View textScaleView;

  /**
   * Runs the lookups in a fixed sequence. A missing id or wrong view type makes the Butterknife
   * helpers throw with the field or method named in the description string, so the layout and
   * these bindings must stay in step.
   */
  public MapSettingsFragment_ViewBinding(final MapSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source, and castView
    // throws if the view is not a CompoundButton. The same local view is then kept for unbind and
    // given its listener.
    view = Utils.findRequiredView(source, R.id.accuracyCirclesToggleButton, "field 'accuracyCirclesToggleButton' and method 'onCompoundButtonChecked'");
    target.accuracyCirclesToggleButton = Utils.castView(view, R.id.accuracyCirclesToggleButton, "field 'accuracyCirclesToggleButton'", CompoundButton.class);
    accuracyCirclesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MapSettingsCheckListener(target));
    view = Utils.findRequiredView(source, R.id.scaleBarToggleButton, "field 'scaleBarToggleButton' and method 'onCompoundButtonChecked'");
    target.scaleBarToggleButton = Utils.castView(view, R.id.scaleBarToggleButton, "field 'scaleBarToggleButton'", CompoundButton.class);
    scaleBarView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MapSettingsCheckListener(target));
    view = Utils.findRequiredView(source, R.id.distanceCirclesToggleButton, "field 'distanceCirclesToggleButton' and method 'onCompoundButtonChecked'");
    target.distanceCirclesToggleButton = Utils.castView(view, R.id.distanceCirclesToggleButton, "field 'distanceCirclesToggleButton'", CompoundButton.class);
    distanceCirclesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MapSettingsToggleListener(target));
    view = Utils.findRequiredView(source, R.id.standLabelsToggleButton, "field 'standLabelsToggleButton' and method 'onCompoundButtonChecked'");
    target.standLabelsToggleButton = Utils.castView(view, R.id.standLabelsToggleButton, "field 'standLabelsToggleButton'", CompoundButton.class);
    standLabelsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SettingsCheckedChangeListener(target, 1));
    // Each toggle gets a listener object wrapping target. What that listener calls on the fragment
    // is decided inside its class.
    view = Utils.findRequiredView(source, R.id.propertyBoundariesToggleButton, "field 'propertyBoundariesToggleButton' and method 'onCompoundButtonChecked'");
    target.propertyBoundariesToggleButton = Utils.castView(view, R.id.propertyBoundariesToggleButton, "field 'propertyBoundariesToggleButton'", CompoundButton.class);
    propertyBoundariesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MapSettingsSwitchListener(target));
    // Views that take no listener are found and cast in one expression and are not kept here,
    // because unbind only has to null the fragment field.
    target.propertyBoundariesDescription = Utils.castView(Utils.findRequiredView(source, R.id.propertyBoundariesDescriptionLabel, "field 'propertyBoundariesDescription'"), R.id.propertyBoundariesDescriptionLabel, "field 'propertyBoundariesDescription'", TextView.class);
    // Stand rows are bound as ViewGroups, and the fragment looks up their inner switches itself.
    target.redStandItem = Utils.castView(Utils.findRequiredView(source, R.id.red_stand_item, "field 'redStandItem'"), R.id.red_stand_item, "field 'redStandItem'", ViewGroup.class);
    target.greenStandItem = Utils.castView(Utils.findRequiredView(source, R.id.green_stand_item, "field 'greenStandItem'"), R.id.green_stand_item, "field 'greenStandItem'", ViewGroup.class);
    target.blueStandItem = Utils.castView(Utils.findRequiredView(source, R.id.blue_stand_item, "field 'blueStandItem'"), R.id.blue_stand_item, "field 'blueStandItem'", ViewGroup.class);
    target.yellowStandItem = Utils.castView(Utils.findRequiredView(source, R.id.yellow_stand_item, "field 'yellowStandItem'"), R.id.yellow_stand_item, "field 'yellowStandItem'", ViewGroup.class);
    target.blackStandItem = Utils.castView(Utils.findRequiredView(source, R.id.black_stand_item, "field 'blackStandItem'"), R.id.black_stand_item, "field 'blackStandItem'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.observationsToggleButton, "field 'observationsToggleButton' and method 'onCompoundButtonChecked'");
    target.observationsToggleButton = Utils.castView(view, R.id.observationsToggleButton, "field 'observationsToggleButton'", CompoundButton.class);
    observationsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MapSettingsCompoundListener(target));
    view = Utils.findRequiredView(source, R.id.shotGamesToggleButton, "field 'shotGamesToggleButton' and method 'onCompoundButtonChecked'");
    target.shotGamesToggleButton = Utils.castView(view, R.id.shotGamesToggleButton, "field 'shotGamesToggleButton'", CompoundButton.class);
    shotGamesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MapSettingsCheckListener(target));
    target.markersScaleTextView = Utils.castView(Utils.findRequiredView(source, R.id.markersScaleTextView, "field 'markersScaleTextView'"), R.id.markersScaleTextView, "field 'markersScaleTextView'", TextView.class);
    target.textScaleTextView = Utils.castView(Utils.findRequiredView(source, R.id.textScaleTextView, "field 'textScaleTextView'"), R.id.textScaleTextView, "field 'textScaleTextView'", TextView.class);
    target.propertyBoundariesSection = Utils.castView(Utils.findRequiredView(source, R.id.property_boundaries_section, "field 'propertyBoundariesSection'"), R.id.property_boundaries_section, "field 'propertyBoundariesSection'", RelativeLayout.class);
    // The root layout and the four item rows are click targets only. They get no fragment field,
    // just a stored view and a click listener.
    view = Utils.findRequiredView(source, R.id.fragment_map_settings_root_layout, "method 'onClick'");
    rootLayoutView = view;
    view.setOnClickListener(new MapSettingsClickListener2(target));
    view = Utils.findRequiredView(source, R.id.clearCacheItem, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new MapSettingsTapListener(target));
    view = Utils.findRequiredView(source, R.id.download_map_item, "method 'onClick'");
    downloadMapView = view;
    view.setOnClickListener(new MapSettingsClickListener(target));
    view = Utils.findRequiredView(source, R.id.markersScaleItem, "method 'onClick'");
    markersScaleView = view;
    view.setOnClickListener(new MapSettingsViewClickListener(target));
    view = Utils.findRequiredView(source, R.id.textScaleItem, "method 'onClick'");
    textScaleView = view;
    view.setOnClickListener(new MapSettingsButtonClickListener(target));

    // The arrays come from the layout's context resources and are assigned last. The fragment's
    // findScaleLabel reads both.
    Resources res = source.getContext().getResources();
    target.markersScaleValueArray = res.obtainTypedArray(R.array.markers_scale_values);
    target.markersScaleStringArray = res.obtainTypedArray(R.array.markers_scale_strings);
  }

  /**
   * Clears target first so a repeated call fails fast. It then nulls the fragment's view fields
   * and detaches listeners through the stored views.
   */
  @Override
  public final void unbind() {
    MapSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound view fields are null, so fragment code must not touch them
    // once onDestroyView has run.
    target.accuracyCirclesToggleButton = null;
    target.scaleBarToggleButton = null;
    target.distanceCirclesToggleButton = null;
    target.standLabelsToggleButton = null;
    target.propertyBoundariesToggleButton = null;
    target.propertyBoundariesDescription = null;
    target.redStandItem = null;
    target.greenStandItem = null;
    target.blueStandItem = null;
    target.yellowStandItem = null;
    target.blackStandItem = null;
    target.observationsToggleButton = null;
    target.shotGamesToggleButton = null;
    target.markersScaleTextView = null;
    target.textScaleTextView = null;
    target.propertyBoundariesSection = null;

    ((CompoundButton) accuracyCirclesView).setOnCheckedChangeListener(null);
    // Each listener is removed from the kept view before the reference is dropped, since the
    // fragment's own field is already null by now.
    accuracyCirclesView = null;
    ((CompoundButton) scaleBarView).setOnCheckedChangeListener(null);
    scaleBarView = null;
    ((CompoundButton) distanceCirclesView).setOnCheckedChangeListener(null);
    distanceCirclesView = null;
    ((CompoundButton) standLabelsView).setOnCheckedChangeListener(null);
    standLabelsView = null;
    ((CompoundButton) propertyBoundariesView).setOnCheckedChangeListener(null);
    propertyBoundariesView = null;
    ((CompoundButton) observationsView).setOnCheckedChangeListener(null);
    observationsView = null;
    ((CompoundButton) shotGamesView).setOnCheckedChangeListener(null);
    shotGamesView = null;
    // The rows' click listeners are removed the same way.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    downloadMapView.setOnClickListener(null);
    downloadMapView = null;
    markersScaleView.setOnClickListener(null);
    markersScaleView = null;
    textScaleView.setOnClickListener(null);
    textScaleView = null;
  }
}
