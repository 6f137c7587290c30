/*
 * Finds the views of the login layout once and keeps them as final fields. inflate builds the
 * layout and hands its root to bind. bind looks up each required view, fails on the first one it
 * cannot find, and passes the found views to the constructor. Four views are only checked for
 * presence and are not kept, so code that needs them must look them up from the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.fragments.feed.FollowersCallbacks;

/**
 * View binding of activity_login. loginInfoButton is the login info button (infoButton), infoButton
 * the guest code info button (info_guest_code_button); loadingCallbacks wraps the loading layout.
 */
public final class ActivityLoginBinding {
    /**
     * The layout's root, cast from the view given to bind; getRoot returns it.
     */
    public final RelativeLayout rootView;
    public final TextView forgotCredentialsText;
    public final ImageButton loginInfoButton;
    public final ImageButton infoButton;
    public final FollowersCallbacks loadingCallbacks;
    /**
     * Bound to loginActivitySignupButton.
     */
    public final Button signupButton;
    /**
     * Bound to loginAppVersion.
     */
    public final TextView appVersionText;
    public final Button loginButton;
    public final ScrollView loginLayout;
    /**
     * Bound to loginPasswordEditText.
     */
    public final EditText passwordEditText;
    /**
     * Bound to loginUsernameEditText.
     */
    public final EditText usernameEditText;
    public final Button loginWithGuestCodeButton;
    public final ImageButton reportButton;
    public final LinearLayout translationFailedLayout;
    public final Button tryAgainButton;
    /**
     * Bound to turnOnHuntingModeCheckBox.
     */
    public final CheckBox huntingModeCheckBox;

    /**
     * Parameters are positional, and several share a type: three ImageButtons, four Buttons and
     * two EditTexts. A swapped argument therefore still compiles and binds the wrong view.
     */
    public ActivityLoginBinding(
            RelativeLayout rootView,
            TextView forgotCredentialsText,
            ImageButton loginInfoButton,
            ImageButton infoButton,
            FollowersCallbacks loadingCallbacks,
            Button signupButton,
            TextView appVersionText,
            Button loginButton,
            ScrollView loginLayout,
            EditText passwordEditText,
            EditText usernameEditText,
            Button loginWithGuestCodeButton,
            ImageButton reportButton,
            LinearLayout translationFailedLayout,
            Button tryAgainButton,
            CheckBox huntingModeCheckBox) {
        this.rootView = rootView;
        this.forgotCredentialsText = forgotCredentialsText;
        this.loginInfoButton = loginInfoButton;
        this.infoButton = infoButton;
        this.loadingCallbacks = loadingCallbacks;
        this.signupButton = signupButton;
        this.appVersionText = appVersionText;
        this.loginButton = loginButton;
        this.loginLayout = loginLayout;
        this.passwordEditText = passwordEditText;
        this.usernameEditText = usernameEditText;
        this.loginWithGuestCodeButton = loginWithGuestCodeButton;
        this.reportButton = reportButton;
        this.translationFailedLayout = translationFailedLayout;
        this.tryAgainButton = tryAgainButton;
        this.huntingModeCheckBox = huntingModeCheckBox;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from one and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand, so bind always receives the inflated
        // view, not the parent. Passing attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in a fixed order; the first one missing is named in the exception.
     */
    public static ActivityLoginBinding bind(View rootView) {
        // Holds the id of the current lookup. When a lookup fails, the break leaves the block with
        // this id still set, which is how the exception names the missing view.
        int id;
        missingId: {
            id = R.id.forgotCredentialsText;
            TextView forgotCredentialsText = rootView.findViewById(id);
            if (forgotCredentialsText == null) {
                break missingId;
            }

            // fragmentContainer must exist, but it is not kept in the binding.
            id = R.id.fragmentContainer;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.infoButton;
            ImageButton infoButton = rootView.findViewById(id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.info_guest_code_button;
            ImageButton infoGuestCodeButton = rootView.findViewById(id);
            if (infoGuestCodeButton == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            // Looked up as a RelativeLayout, but only its FollowersCallbacks wrapper is kept, not
            // the layout itself.
            RelativeLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.loginActivitySignupButton;
            Button loginActivitySignupButton = rootView.findViewById(id);
            if (loginActivitySignupButton == null) {
                break missingId;
            }

            id = R.id.loginAppVersion;
            TextView loginAppVersion = rootView.findViewById(id);
            if (loginAppVersion == null) {
                break missingId;
            }

            id = R.id.loginButton;
            Button loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.loginLayout;
            ScrollView loginLayout = rootView.findViewById(id);
            if (loginLayout == null) {
                break missingId;
            }

            // A presence-only check, like fragmentContainer, login_via_code and
            // translationFailedTextView.
            id = R.id.loginLogo;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.loginPasswordEditText;
            EditText loginPasswordEditText = rootView.findViewById(id);
            if (loginPasswordEditText == null) {
                break missingId;
            }

            id = R.id.loginUsernameEditText;
            EditText loginUsernameEditText = rootView.findViewById(id);
            if (loginUsernameEditText == null) {
                break missingId;
            }

            id = R.id.login_via_code;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.loginWithGuestCodeButton;
            Button loginWithGuestCodeButton = rootView.findViewById(id);
            if (loginWithGuestCodeButton == null) {
                break missingId;
            }

            id = R.id.reportButton;
            ImageButton reportButton = rootView.findViewById(id);
            if (reportButton == null) {
                break missingId;
            }

            id = R.id.translationFailedLayout;
            LinearLayout translationFailedLayout = rootView.findViewById(id);
            if (translationFailedLayout == null) {
                break missingId;
            }

            id = R.id.translationFailedTextView;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.tryAgainButton;
            Button tryAgainButton = rootView.findViewById(id);
            if (tryAgainButton == null) {
                break missingId;
            }

            id = R.id.turnOnHuntingModeCheckBox;
            CheckBox turnOnHuntingModeCheckBox = rootView.findViewById(id);
            if (turnOnHuntingModeCheckBox == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the layout's root is not a
            // RelativeLayout. The FollowersCallbacks is created anew here, so two binds of one
            // root give two separate wrappers.
            return new ActivityLoginBinding(
                    (RelativeLayout) rootView,
                    forgotCredentialsText,
                    infoButton,
                    infoGuestCodeButton,
                    new FollowersCallbacks(loadingLayout),
                    loginActivitySignupButton,
                    loginAppVersion,
                    loginButton,
                    loginLayout,
                    loginPasswordEditText,
                    loginUsernameEditText,
                    loginWithGuestCodeButton,
                    reportButton,
                    translationFailedLayout,
                    tryAgainButton,
                    turnOnHuntingModeCheckBox);
        }
        // Reached only through a break. getResourceName returns the package:type/entry form, so a
        // missing loginLogo is reported with a full name ending in id/loginLogo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
