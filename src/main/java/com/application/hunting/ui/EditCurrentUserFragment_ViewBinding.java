/*
 * Binds EditCurrentUserFragment's views from its inflated layout, wires its click handlers, and
 * undoes both on unbind. The constructor looks up each required view under source by id and casts
 * it into the matching public field of the target. For the five clickable views it also keeps the
 * raw View in a field of this binder and attaches a listener built around the target. unbind may
 * run at most once: it clears the target's fields first, then detaches and drops each stored
 * listener view.
 */
package com.application.hunting.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.report.ui.ReportButtonClickDispatcher;

import app.ui.callbacks.EditCurrentUserButtonListener;
import app.ui.callbacks.EditCurrentUserSecondButtonListener;
import app.ui.callbacks.EditCurrentUserThirdButtonListener;
import app.ui.callbacks.EditCurrentUserFourthButtonListener;

import butterknife.internal.Utils;

public class EditCurrentUserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public EditCurrentUserFragment target;

  /**
   * The five View fields hold exactly the views that were given listeners, so unbind can detach
   * them without looking them up again.
   */
  public View photoImageButtonView;

  public View emailButtonView;

  public View cameraButtonView;

  public View usageInfoButtonView;

  public View countryButtonView;

  public EditCurrentUserFragment_ViewBinding(final EditCurrentUserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the string names the field and
    // method only for that failure's message.
    view = Utils.findRequiredView(source, R.id.profile_image_button, "field 'photoImageButton' and method 'onButtonClick'");
    // castView checks the found view against ImageButton; the same view object is then kept as
    // photoImageButtonView for listener cleanup.
    target.photoImageButton = Utils.castView(view, R.id.profile_image_button, "field 'photoImageButton'", ImageButton.class);
    photoImageButtonView = view;
    view.setOnClickListener(new EditCurrentUserButtonListener(target));
    target.fullnameEditText = Utils.castView(Utils.findRequiredView(source, R.id.fullname_text_view, "field 'fullnameEditText'"), R.id.fullname_text_view, "field 'fullnameEditText'", EditText.class);
    target.emailLabel = Utils.castView(Utils.findRequiredView(source, R.id.email_text_view, "field 'emailLabel'"), R.id.email_text_view, "field 'emailLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.email_value_button, "field 'emailButton' and method 'onButtonClick'");
    target.emailButton = Utils.castView(view, R.id.email_value_button, "field 'emailButton'", Button.class);
    emailButtonView = view;
    view.setOnClickListener(new EditCurrentUserSecondButtonListener(target));
    target.phoneEditText = Utils.castView(Utils.findRequiredView(source, R.id.number_value_text, "field 'phoneEditText'"), R.id.number_value_text, "field 'phoneEditText'", EditText.class);
    target.addressEditText = Utils.castView(Utils.findRequiredView(source, R.id.address_value_text, "field 'addressEditText'"), R.id.address_value_text, "field 'addressEditText'", EditText.class);
    target.postalEditText = Utils.castView(Utils.findRequiredView(source, R.id.postal_value_text, "field 'postalEditText'"), R.id.postal_value_text, "field 'postalEditText'", EditText.class);
    target.cityEditText = Utils.castView(Utils.findRequiredView(source, R.id.city_value_text, "field 'cityEditText'"), R.id.city_value_text, "field 'cityEditText'", EditText.class);
    target.countryEditText = Utils.castView(Utils.findRequiredView(source, R.id.country_value_text, "field 'countryEditText'"), R.id.country_value_text, "field 'countryEditText'", EditText.class);
    target.descriptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.description_text_view, "field 'descriptionTextView'"), R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.descriptionEditText = Utils.castView(Utils.findRequiredView(source, R.id.description_value_text, "field 'descriptionEditText'"), R.id.description_value_text, "field 'descriptionEditText'", EditText.class);
    // The camera, usage-info and country buttons bind no field, only a listener, so they can be
    // reached later only through this binder's View fields.
    view = Utils.findRequiredView(source, R.id.camera_image_button, "method 'onButtonClick'");
    cameraButtonView = view;
    view.setOnClickListener(new EditCurrentUserThirdButtonListener(target));
    view = Utils.findRequiredView(source, R.id.usage_info_image_button, "method 'onButtonClick'");
    usageInfoButtonView = view;
    view.setOnClickListener(new EditCurrentUserFourthButtonListener(target));
    view = Utils.findRequiredView(source, R.id.country_button, "method 'onButtonClick'");
    countryButtonView = view;
    // This listener is built with the constant 1 as well as the target.
    view.setOnClickListener(new ReportButtonClickDispatcher(1, target));
  }

  @Override
  public final void unbind(){
    EditCurrentUserFragment target = this.target;
    // A second unbind fails here instead of running into the nulled View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageButton = null;
    target.fullnameEditText = null;
    target.emailLabel = null;
    target.emailButton = null;
    target.phoneEditText = null;
    target.addressEditText = null;
    target.postalEditText = null;
    target.cityEditText = null;
    target.countryEditText = null;
    target.descriptionTextView = null;
    target.descriptionEditText = null;

    // Each listener was built with the target, so removing it means the views stop referring to
    // those listener objects once the fragment's fields are cleared.
    photoImageButtonView.setOnClickListener(null);
    photoImageButtonView = null;
    emailButtonView.setOnClickListener(null);
    emailButtonView = null;
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    usageInfoButtonView.setOnClickListener(null);
    usageInfoButtonView = null;
    countryButtonView.setOnClickListener(null);
    countryButtonView = null;
  }
}
