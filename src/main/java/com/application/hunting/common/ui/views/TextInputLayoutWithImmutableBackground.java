/*
 * Both overridden hooks let the superclass apply its tint first and clear it only afterwards, so
 * the super call must stay before the clear. The three constructors only pass their arguments
 * through.
 */
package com.application.hunting.common.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * TextInputLayout whose edit text keeps its own background: the tint the layout puts on it for
 * errors and state changes is cleared again each time.
 */
public class TextInputLayoutWithImmutableBackground extends TextInputLayout {

    public TextInputLayoutWithImmutableBackground(Context context) {
        super(context);
    }

    public TextInputLayoutWithImmutableBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputLayoutWithImmutableBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        clearEditTextColorFilter();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        clearEditTextColorFilter();
    }

    /**
     * Can be called at any time: it does nothing while no edit text has been added or when the
     * edit text has no background.
     */
    public final void clearEditTextColorFilter() {
        EditText editText = getEditText();
        if (editText != null) {
            Drawable background = editText.getBackground();
            if (background != null) {
                background.clearColorFilter();
            }
        }
    }
}
