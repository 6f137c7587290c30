/*
 * Binds MenuFormHeaderFragment's root layout, title, back button and action button from the
 * inflated header, and attaches click listeners to the three clickable views. The constructor
 * writes the fragment's package-private fields directly, which sharing its package allows. unbind
 * clears those fields, then detaches and forgets the three listener views, and throws if it is
 * called a second time.
 */
package com.application.hunting.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.hunting.presenters.TeamMembersClickListener;

import app.ui.callbacks.MenuFormHeaderButtonListener;
import app.ui.callbacks.MenuFormHeaderSecondaryButtonListener;

import butterknife.internal.Utils;

public class MenuFormHeaderFragment_ViewBinding implements Unbinder {
  public MenuFormHeaderFragment target;

  public View rootLayoutView;

  public View backButtonView;

  public View actionButtonView;

  public MenuFormHeaderFragment_ViewBinding(final MenuFormHeaderFragment target, View source) {
    this.target = target;

    View view;
    // The root layout itself is clickable; its listener is built with the constant 1 and the
    // target.
    view = Utils.findRequiredView(source, R.id.menu_form_header_root_layout, "field 'rootView' and method 'onButtonClick'");
    target.rootView = Utils.castView(view, R.id.menu_form_header_root_layout, "field 'rootView'", ViewGroup.class);
    rootLayoutView = view;
    view.setOnClickListener(new TeamMembersClickListener(1, target));
    target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'"), R.id.title_text_view, "field 'titleTextView'", TextView.class);
    // findRequiredView fails with the given description if an id is absent, so the header layout
    // must contain all four ids.
    view = Utils.findRequiredView(source, R.id.back_image_button, "field 'backImageButton' and method 'onButtonClick'");
    target.backImageButton = Utils.castView(view, R.id.back_image_button, "field 'backImageButton'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new MenuFormHeaderButtonListener(target));
    view = Utils.findRequiredView(source, R.id.action_button, "field 'actionButton' and method 'onButtonClick'");
    target.actionButton = Utils.castView(view, R.id.action_button, "field 'actionButton'", Button.class);
    actionButtonView = view;
    view.setOnClickListener(new MenuFormHeaderSecondaryButtonListener(target));
  }

  @Override
  public final void unbind(){
    MenuFormHeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.titleTextView = null;
    target.backImageButton = null;
    target.actionButton = null;

    // Listeners are removed after the fragment's fields are cleared, using the views kept by this
    // binder.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
