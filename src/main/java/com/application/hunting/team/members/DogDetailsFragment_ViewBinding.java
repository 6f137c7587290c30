/*
 * Binds DogDetailsFragment's delete button and header layout on top of the parent class's
 * bindings, and routes delete-button clicks to a DogDetailsClickListener that holds the fragment.
 * unbind clears these fields and the listener, then runs the parent's unbind.
 */
package com.application.hunting.team.members;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.application.hunting.R;
import com.application.hunting.ui.IconTitleDetailsFragment_ViewBinding;

import app.hunting.presenters.DogDetailsClickListener;

import butterknife.internal.Utils;

public class DogDetailsFragment_ViewBinding extends IconTitleDetailsFragment_ViewBinding {
  public DogDetailsFragment target;

  public View deleteButtonView;

  public DogDetailsFragment_ViewBinding(final DogDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'onButtonClick'");
    target.deleteButton = Utils.castView(view, R.id.delete_button, "field 'deleteButton'", Button.class);
    // The raw view is kept here so unbind can detach its listener after the fragment's field has
    // been nulled.
    deleteButtonView = view;
    view.setOnClickListener(new DogDetailsClickListener(0, target));
    target.navBar = Utils.castView(Utils.findRequiredView(source, R.id.header_layout, "field 'navBar'"), R.id.header_layout, "field 'navBar'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    final DogDetailsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.deleteButton = null;
    target.navBar = null;

    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;

    // The parent class's bindings are released only after this class's fields are cleared.
    super.unbind();
  }
}
