/*
 * Collects a six-digit code from six single EditText fields bound from fragment_guest_code. Once
 * the view is created, ButterKnife fills the digit fields, and each field gets its own
 * OtpTextWatcher built with this fragment and that field. getCode returns the digits joined in
 * field order, or null while any field fails the allDigitsFilled check.
 */
package com.application.hunting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.x1_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;

import app.hunting.map.BaseMapFragment;

import app.ui.callbacks.GuestCodePresenter;
import app.ui.callbacks.OtpTextWatcher;

public class GuestCodeFragment extends BaseMapFragment {

    public GuestCodePresenter presenter;

    @BindView(R.id.digit1EditText)
    public EditText digit1EditText;

    @BindView(R.id.digit2EditText)
    public EditText digit2EditText;

    @BindView(R.id.digit3EditText)
    public EditText digit3EditText;

    @BindView(R.id.digit4EditText)
    public EditText digit4EditText;

    @BindView(R.id.digit5EditText)
    public EditText digit5EditText;

    @BindView(R.id.digit6EditText)
    public EditText digit6EditText;

    public Unbinder unbinder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state){
        return inflater.inflate(R.layout.fragment_guest_code, container, false);
    }

    @Override
    public final void onDestroy(){
        super.onDestroy();
        // The unbinder is only assigned in onViewCreated, so this relies on the view having been
        // created.
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle state){
        super.onViewCreated(view, state);
        // Binding must come before the watcher setup, because addDigitWatcher dereferences the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        addDigitWatcher(digit1EditText);
        addDigitWatcher(digit2EditText);
        addDigitWatcher(digit3EditText);
        addDigitWatcher(digit4EditText);
        addDigitWatcher(digit5EditText);
        addDigitWatcher(digit6EditText);
    }

    public final boolean allDigitsFilled(){
        // True only when x1_2.g returns false for all six fields; the checks short-circuit at the
        // first field that fails.
        return !x1_2.g(digit1EditText)
            && !x1_2.g(digit2EditText)
            && !x1_2.g(digit3EditText)
            && !x1_2.g(digit4EditText)
            && !x1_2.g(digit5EditText)
            && !x1_2.g(digit6EditText);
    }

    public final String getCode(){
        if (allDigitsFilled() == false)
            return null;

        // Concatenates in field order, so texts 4, 0, 7, 1, 9, 2 give "407192"; each field's whole
        // text is used, with no trimming or length check.
        return getDigitText(digit1EditText) +
            getDigitText(digit2EditText) +
            getDigitText(digit3EditText) +
            getDigitText(digit4EditText) +
            getDigitText(digit5EditText) +
            getDigitText(digit6EditText);
    }

    public final void addDigitWatcher(EditText digitEditText){
        // Each watcher receives both this fragment and the specific field it watches.
        digitEditText.addTextChangedListener(new OtpTextWatcher(this, digitEditText));
    }

    public static String getDigitText(EditText digitEditText){
        return digitEditText.getText().toString();
    }
}
