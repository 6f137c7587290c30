/*
 * Finds the block's edit text and error text by fixed ids and keeps them, with the root, in final
 * fields. decorate is the checked way to build one.
 */
package fields;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.application.hunting.R;

/**
 * View binding of one input field of the sign-up form (the email, name and password blocks): its
 * edit text and the error text below it.
 */
public final class FieldDecorator {
    public final View rootView;
    public final EditText editText;
    public final TextView errorTextView;

    public FieldDecorator(View rootView, EditText editText, TextView errorTextView) {
        this.rootView = rootView;
        this.editText = editText;
        this.errorTextView = errorTextView;
    }

    /**
     * Binds the field block; a block without its edit text or error text throws.
     */
    public static FieldDecorator decorate(View rootView) {
        // id always holds the id looked up last, so a failed lookup names that view in the
        // exception.
        int id = R.id.signupInputFieldEditText;
        EditText editText = rootView.findViewById(id);
        if (editText != null) {
            id = R.id.signupInputFieldErrorTextView;
            TextView errorTextView = rootView.findViewById(id);
            if (errorTextView != null) {
                return new FieldDecorator(rootView, editText, errorTextView);
            }
        }
        // Example: if only the error text is absent, id is the error id and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
