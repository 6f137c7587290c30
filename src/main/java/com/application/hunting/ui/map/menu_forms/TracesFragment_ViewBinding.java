/*
 * Connects TracesFragment to its layout. The constructor finds twenty required views by id, stores
 * fifteen of them in the fragment's fields and keeps all twenty in its own fields. It attaches a
 * listener built around the fragment to each one: checked-change listeners on the five toggles and
 * click listeners on the rest. unbind clears the fragment's fields, then detaches every listener
 * and drops the stored views, and may be called only once.
 */
package com.application.hunting.ui.map.menu_forms;

import app.calendar.CalendarTracesClickListener;
import app.calendar.CalendarTracesPressListener;
import app.calendar.CalendarTracesSelectListener;
import app.calendar.CalendarTracesTapListener;
import app.calendar.SwitchClickDispatcher;
import app.calendar.SwitchClickHandler;
import app.calendar.SwitchClickListener;
import app.calendar.SwitchClickRouter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.activities.MapForwardingClickListener;
import com.application.hunting.activities.MapTracesClickListener;

import app.menu.TracesActionClickListener;
import app.menu.TracesButtonClickListener;
import app.menu.TracesCheckListener;
import app.menu.TracesClickListener;
import app.menu.TracesHeaderClickListener;
import app.menu.TracesToggleListener;

import butterknife.internal.Utils;

public class TracesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  public TracesFragment target;

  /**
   * Each view field below holds a bound view only so unbind can remove the listener placed on it;
   * the fragment's own fields are cleared separately.
   */
  public View viewMyselfToggleButton;

  public View viewShootersToggleButton;

  public View viewBeatersToggleButton;

  public View viewDogHandlersToggleButton;

  public View viewDogsToggleButton;

  public View viewMyselfTrackLabel;

  public View viewShootersTrackLabel;

  public View viewBeatersTrackLabel;

  public View viewDogHandlersTrackLabel;

  public View viewDogsTrackLabel;

  public View viewMyselfLabel;

  public View viewShootersLabel;

  public View viewBeatersLabel;

  public View viewDogHandlersLabel;

  public View viewDogsLabel;

  /**
   * The five info views have no counterpart field in TracesFragment and are held only here.
   */
  public View viewMyInfo;

  public View viewShootersInfo;

  public View viewBeatersInfo;

  public View viewDogHandlerInfo;

  public View viewDogInfo;

  /**
   * Expects source to be the fragment's root view; each needed view must exist there or
   * construction stops with an exception, leaving later views unbound.
   */
  public TracesFragment_ViewBinding(final TracesFragment target, View source) {
    this.target = target;

    // Reused for each lookup in turn; once a view is stored in its own field, the variable moves
    // on to the next id.
    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field and method
    // in the message string passed here; castView then checks that the view is a CompoundButton
    // before it goes into the fragment.
    view = Utils.findRequiredView(source, R.id.myselfToggleButton, "field 'myselfToggleButton' and method 'onCompoundButtonChecked'");
    target.myselfToggleButton = Utils.castView(view, R.id.myselfToggleButton, "field 'myselfToggleButton'", CompoundButton.class);
    // The toggles get checked-change listeners rather than click listeners, attached during
    // ButterKnife.bind in onViewCreated, before that method restores their saved states.
    viewMyselfToggleButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new TracesCheckListener(target));
    view = Utils.findRequiredView(source, R.id.shootersToggleButton, "field 'shootersToggleButton' and method 'onCompoundButtonChecked'");
    target.shootersToggleButton = Utils.castView(view, R.id.shootersToggleButton, "field 'shootersToggleButton'", CompoundButton.class);
    viewShootersToggleButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new TracesToggleListener(target));
    view = Utils.findRequiredView(source, R.id.beatersToggleButton, "field 'beatersToggleButton' and method 'onCompoundButtonChecked'");
    target.beatersToggleButton = Utils.castView(view, R.id.beatersToggleButton, "field 'beatersToggleButton'", CompoundButton.class);
    viewBeatersToggleButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new TracesToggleListener(target));
    view = Utils.findRequiredView(source, R.id.dogHandlersToggleButton, "field 'dogHandlersToggleButton' and method 'onCompoundButtonChecked'");
    target.dogHandlersToggleButton = Utils.castView(view, R.id.dogHandlersToggleButton, "field 'dogHandlersToggleButton'", CompoundButton.class);
    viewDogHandlersToggleButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new TracesToggleListener(target));
    view = Utils.findRequiredView(source, R.id.dogsToggleButton, "field 'dogsToggleButton' and method 'onCompoundButtonChecked'");
    target.dogsToggleButton = Utils.castView(view, R.id.dogsToggleButton, "field 'dogsToggleButton'", CompoundButton.class);
    viewDogsToggleButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new TracesToggleListener(target));
    // From here on the text and info views get click listeners; the track and name labels are also
    // cast to TextView and stored in the fragment.
    view = Utils.findRequiredView(source, R.id.myselfTrackLabel, "field 'myselfTrackLabel' and method 'onClick'");
    target.myselfTrackLabel = Utils.castView(view, R.id.myselfTrackLabel, "field 'myselfTrackLabel'", TextView.class);
    viewMyselfTrackLabel = view;
    // Listener classes differ from view to view, each constructed around the same target fragment;
    // some also take a number, 1 or 2, passed as written.
    view.setOnClickListener(new TracesClickListener(target));
    view = Utils.findRequiredView(source, R.id.shootersTrackLabel, "field 'shootersTrackLabel' and method 'onClick'");
    target.shootersTrackLabel = Utils.castView(view, R.id.shootersTrackLabel, "field 'shootersTrackLabel'", TextView.class);
    viewShootersTrackLabel = view;
    view.setOnClickListener(new TracesButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.beatersTrackLabel, "field 'beatersTrackLabel' and method 'onClick'");
    target.beatersTrackLabel = Utils.castView(view, R.id.beatersTrackLabel, "field 'beatersTrackLabel'", TextView.class);
    viewBeatersTrackLabel = view;
    view.setOnClickListener(new TracesActionClickListener(target));
    view = Utils.findRequiredView(source, R.id.dogHandlersTrackLabel, "field 'dogHandlersTrackLabel' and method 'onClick'");
    target.dogHandlersTrackLabel = Utils.castView(view, R.id.dogHandlersTrackLabel, "field 'dogHandlersTrackLabel'", TextView.class);
    viewDogHandlersTrackLabel = view;
    view.setOnClickListener(new TracesHeaderClickListener(target));
    view = Utils.findRequiredView(source, R.id.dogsTrackLabel, "field 'dogsTrackLabel' and method 'onClick'");
    target.dogsTrackLabel = Utils.castView(view, R.id.dogsTrackLabel, "field 'dogsTrackLabel'", TextView.class);
    viewDogsTrackLabel = view;
    view.setOnClickListener(new CalendarTracesClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.myselfLabel, "field 'myselfLabel' and method 'onClick'");
    target.myselfLabel = Utils.castView(view, R.id.myselfLabel, "field 'myselfLabel'", TextView.class);
    viewMyselfLabel = view;
    view.setOnClickListener(new CalendarTracesTapListener(target, 1));
    view = Utils.findRequiredView(source, R.id.shootersLabel, "field 'shootersLabel' and method 'onClick'");
    target.shootersLabel = Utils.castView(view, R.id.shootersLabel, "field 'shootersLabel'", TextView.class);
    viewShootersLabel = view;
    view.setOnClickListener(new CalendarTracesPressListener(target, 1));
    view = Utils.findRequiredView(source, R.id.beatersLabel, "field 'beatersLabel' and method 'onClick'");
    target.beatersLabel = Utils.castView(view, R.id.beatersLabel, "field 'beatersLabel'", TextView.class);
    viewBeatersLabel = view;
    view.setOnClickListener(new CalendarTracesSelectListener(target, 1));
    view = Utils.findRequiredView(source, R.id.dogHandlersLabel, "field 'dogHandlersLabel' and method 'onClick'");
    target.dogHandlersLabel = Utils.castView(view, R.id.dogHandlersLabel, "field 'dogHandlersLabel'", TextView.class);
    viewDogHandlersLabel = view;
    view.setOnClickListener(new TracesClickListener(target));
    view = Utils.findRequiredView(source, R.id.dogsLabel, "field 'dogsLabel' and method 'onClick'");
    target.dogsLabel = Utils.castView(view, R.id.dogsLabel, "field 'dogsLabel'", TextView.class);
    viewDogsLabel = view;
    view.setOnClickListener(new SwitchClickListener(target, 1));
    // Info views are only looked up and given a listener, so their description mentions the method
    // alone, with no field.
    view = Utils.findRequiredView(source, R.id.myInfo, "method 'onClick'");
    viewMyInfo = view;
    view.setOnClickListener(new MapForwardingClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.shootersInfo, "method 'onClick'");
    viewShootersInfo = view;
    view.setOnClickListener(new SwitchClickDispatcher(target, 2));
    view = Utils.findRequiredView(source, R.id.beatersInfo, "method 'onClick'");
    viewBeatersInfo = view;
    view.setOnClickListener(new MapTracesClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.dogHandlerInfo, "method 'onClick'");
    viewDogHandlerInfo = view;
    view.setOnClickListener(new SwitchClickRouter(target, 2));
    view = Utils.findRequiredView(source, R.id.dogInfo, "method 'onClick'");
    viewDogInfo = view;
    // After the last listener is attached, all twenty views are held here and fifteen fragment
    // fields are set, which unbind later undoes.
    view.setOnClickListener(new SwitchClickHandler(target, 2));
  }

  @Override
  public final void unbind() {
    // Reads target into a local before clearing it, so the rest of the method can still reach the
    // fragment.
    TracesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it holding the old layout's views; TracesFragment must
    // not touch them after onDestroyView.
    target.myselfToggleButton = null;
    target.shootersToggleButton = null;
    target.beatersToggleButton = null;
    target.dogHandlersToggleButton = null;
    target.dogsToggleButton = null;
    target.myselfTrackLabel = null;
    target.shootersTrackLabel = null;
    target.beatersTrackLabel = null;
    target.dogHandlersTrackLabel = null;
    target.dogsTrackLabel = null;
    target.myselfLabel = null;
    target.shootersLabel = null;
    target.beatersLabel = null;
    target.dogHandlersLabel = null;
    target.dogsLabel = null;

    ((CompoundButton) viewMyselfToggleButton).setOnCheckedChangeListener(null);
    // Each toggle listener is removed through a cast to CompoundButton, since these fields are
    // typed View, and only then is the field dropped.
    viewMyselfToggleButton = null;
    ((CompoundButton) viewShootersToggleButton).setOnCheckedChangeListener(null);
    viewShootersToggleButton = null;
    ((CompoundButton) viewBeatersToggleButton).setOnCheckedChangeListener(null);
    viewBeatersToggleButton = null;
    ((CompoundButton) viewDogHandlersToggleButton).setOnCheckedChangeListener(null);
    viewDogHandlersToggleButton = null;
    ((CompoundButton) viewDogsToggleButton).setOnCheckedChangeListener(null);
    viewDogsToggleButton = null;
    // Click listeners are removed in the order the constructor attached them: track labels, name
    // labels, then info views.
    viewMyselfTrackLabel.setOnClickListener(null);
    viewMyselfTrackLabel = null;
    viewShootersTrackLabel.setOnClickListener(null);
    viewShootersTrackLabel = null;
    viewBeatersTrackLabel.setOnClickListener(null);
    viewBeatersTrackLabel = null;
    viewDogHandlersTrackLabel.setOnClickListener(null);
    viewDogHandlersTrackLabel = null;
    viewDogsTrackLabel.setOnClickListener(null);
    viewDogsTrackLabel = null;
    viewMyselfLabel.setOnClickListener(null);
    viewMyselfLabel = null;
    viewShootersLabel.setOnClickListener(null);
    viewShootersLabel = null;
    viewBeatersLabel.setOnClickListener(null);
    viewBeatersLabel = null;
    viewDogHandlersLabel.setOnClickListener(null);
    viewDogHandlersLabel = null;
    viewDogsLabel.setOnClickListener(null);
    viewDogsLabel = null;
    // The info views are released only here, having no fragment field to clear.
    viewMyInfo.setOnClickListener(null);
    viewMyInfo = null;
    viewShootersInfo.setOnClickListener(null);
    viewShootersInfo = null;
    viewBeatersInfo.setOnClickListener(null);
    viewBeatersInfo = null;
    viewDogHandlerInfo.setOnClickListener(null);
    viewDogHandlerInfo = null;
    viewDogInfo.setOnClickListener(null);
    // After this every field of the binding is null, so the binding keeps no view alive.
    viewDogInfo = null;
  }
}
