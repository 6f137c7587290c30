/*
 * Single-line text transformation that upper-cases the result with the locale field, and returns
 * null when the superclass returns null.
 */
package app.pager.compat;

import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation extends SingleLineTransformationMethod {
    public Locale locale;

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        CharSequence transformed = super.getTransformation(source, view);
        if (transformed != null) {
            // locale must be set before use, and the result is a plain String.
            return transformed.toString().toUpperCase(locale);
        }
        return null;
    }
}
