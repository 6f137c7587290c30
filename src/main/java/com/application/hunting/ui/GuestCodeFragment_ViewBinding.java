/*
 * Butter Knife binding for GuestCodeFragment. The constructor writes the six digit inputs,
 * digit1EditText to digit6EditText in order, into the fragment's fields, and unbind sets all six
 * to null.
 */
package com.application.hunting.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of fragment_guest_code (ids as its layout gives them).
 */
public class GuestCodeFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws IllegalStateException.
     */
    public GuestCodeFragment target;

    public GuestCodeFragment_ViewBinding(final GuestCodeFragment target, View source) {
        this.target = target;

        // Each id must be present and hold an EditText. Otherwise findRequiredViewAsType fails and
        // names the field, for example field 'digit4EditText'.
        target.digit1EditText = Utils.findRequiredViewAsType(source, R.id.digit1EditText, "field 'digit1EditText'", EditText.class);
        target.digit2EditText = Utils.findRequiredViewAsType(source, R.id.digit2EditText, "field 'digit2EditText'", EditText.class);
        target.digit3EditText = Utils.findRequiredViewAsType(source, R.id.digit3EditText, "field 'digit3EditText'", EditText.class);
        target.digit4EditText = Utils.findRequiredViewAsType(source, R.id.digit4EditText, "field 'digit4EditText'", EditText.class);
        target.digit5EditText = Utils.findRequiredViewAsType(source, R.id.digit5EditText, "field 'digit5EditText'", EditText.class);
        target.digit6EditText = Utils.findRequiredViewAsType(source, R.id.digit6EditText, "field 'digit6EditText'", EditText.class);
    }

    @Override
    public void unbind() {
        GuestCodeFragment target = this.target;
        if (target == null) {
            // Guards against unbinding twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling lets the six inputs be collected while the fragment outlives its view.
        target.digit1EditText = null;
        target.digit2EditText = null;
        target.digit3EditText = null;
        target.digit4EditText = null;
        target.digit5EditText = null;
        target.digit6EditText = null;
    }
}
