/*
 * Finds the sign-up layout's views once. inflate builds the layout, and bind looks up every
 * required view, throwing on the first one missing, before the constructor stores the eight it
 * keeps. The toolbar, its title and the four input fields (email, first name, last name, password)
 * are required but only checked for presence, so code that reads the fields must find them from
 * the root itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.hunting.R;

/**
 * View binding of fragment_signup: the approval check box with its error text, the terms and privacy
 * texts and the three buttons.
 */
public final class SignUpBinding {
    public final LinearLayout rootView;
    public final CheckBox approveCheckBox;
    /**
     * Bound to approveErrorTextView.
     */
    public final TextView approveErrorView;
    /**
     * Bound to privacyPolicyTextView.
     */
    public final TextView privacyPolicyView;
    /**
     * Bound to signupFragmentBottomSendButton.
     */
    public final Button bottomSendButton;
    /**
     * Bound to signupFragmentDismissModalButton.
     */
    public final ImageButton dismissButton;
    /**
     * Bound to signupFragmentToolbarSendButton.
     */
    public final Button toolbarSendButton;
    /**
     * Bound to termsOfUseTextView.
     */
    public final TextView termsOfUseView;

    /**
     * Three TextViews and two Buttons sit in this parameter list, so arguments swapped among them
     * still compile and bind the wrong view.
     */
    public SignUpBinding(
            LinearLayout rootView,
            CheckBox approveCheckBox,
            TextView approveErrorView,
            TextView privacyPolicyView,
            Button bottomSendButton,
            ImageButton dismissButton,
            Button toolbarSendButton,
            TextView termsOfUseView) {
        this.rootView = rootView;
        this.approveCheckBox = approveCheckBox;
        this.approveErrorView = approveErrorView;
        this.privacyPolicyView = privacyPolicyView;
        this.bottomSendButton = bottomSendButton;
        this.dismissButton = dismissButton;
        this.toolbarSendButton = toolbarSendButton;
        this.termsOfUseView = termsOfUseView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false and the view is added afterwards, so the binding's root is always
        // the inflated view. Attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_signup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in a fixed order; the first one missing is named in the exception.
     */
    public static SignUpBinding bind(View rootView) {
        // The labelled block's break leaves this id set, and it names the missing view in the
        // exception below.
        int id;
        missingId: {
            id = R.id.approveCheckBox;
            CheckBox approveCheckBox = rootView.findViewById(id);
            if (approveCheckBox == null) {
                break missingId;
            }

            id = R.id.approveErrorTextView;
            TextView approveErrorTextView = rootView.findViewById(id);
            if (approveErrorTextView == null) {
                break missingId;
            }

            id = R.id.privacyPolicyTextView;
            TextView privacyPolicyTextView = rootView.findViewById(id);
            if (privacyPolicyTextView == null) {
                break missingId;
            }

            // Required but not stored; the same holds for the toolbar, its title and the other
            // three input fields.
            id = R.id.signupEmailInputField;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.signupFirstnameInputField;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.signupFragmentBottomSendButton;
            Button bottomSendButton = rootView.findViewById(id);
            if (bottomSendButton == null) {
                break missingId;
            }

            id = R.id.signupFragmentDismissModalButton;
            ImageButton dismissButton = rootView.findViewById(id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.signupFragmentToolbar;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.signupFragmentToolbarSendButton;
            Button toolbarSendButton = rootView.findViewById(id);
            if (toolbarSendButton == null) {
                break missingId;
            }

            id = R.id.signupFragmentToolbarTitle;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.signupLastnameInputField;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.signupPasswordInputField;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.termsOfUseTextView;
            TextView termsOfUseTextView = rootView.findViewById(id);
            if (termsOfUseTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new SignUpBinding(
                    (LinearLayout) rootView,
                    approveCheckBox,
                    approveErrorTextView,
                    privacyPolicyTextView,
                    bottomSendButton,
                    dismissButton,
                    toolbarSendButton,
                    termsOfUseTextView);
        }
        // getResourceName returns the package:type/entry form, so when the first lookup fails the
        // message ends in id/approveCheckBox.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
