/*
 * Hosts a fragment produced by a serializable FragmentBuilder inside the simple-dialog layout. It
 * works either as a popup dialog or embedded as a plain fragment view. In both paths
 * attachFragmentInside adds the built fragment to the child fragment manager under a fixed tag,
 * and skips this when a fragment already has that tag, so re-creation does not add a second copy.
 * While resumed, the fragment is registered on the app event bus, and it dismisses itself when an
 * event is an instance of the class stored under CLOSE_DIALOG_EVENT_ARG.
 */
package com.application.hunting.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.activities.EHCommonActivity;

import java.io.Serializable;

import di.AppComponent;

public class SimpleFragmentDialog extends SimpleDialog {

    /**
     * No method here puts a value under this key. onEventMainThread dismisses only when a Class is
     * stored under it.
     */
    private static final String CLOSE_DIALOG_EVENT_ARG = "CLOSE_DIALOG_EVENT_ARG";

    private static final String FRAGMENT_BUILDER_ARG = "FRAGMENT_BUILDER_ARG";
    private static final String FRAGMENT_INSIDE_DIALOG_TAG = "FRAGMENT_INSIDE_DIALOG_TAG";

    public static final int NO_STYLE = 0;

    public static SimpleFragmentDialog newInstance(FragmentBuilder fragmentBuilder, String title) {

        Context globalContext = AppComponent.getInstance().getContext();

        // An empty positive button text and a cancel text from resources. The -1 margin below
        // turns off the inset background.
        String okButtonText = "";
        String cancelButtonText = globalContext.getString(R.string.cancel_button);
        SimpleFragmentDialog fg = new SimpleFragmentDialog();

        Bundle args = SimpleDialog.createArguments(title, -1, null, okButtonText, cancelButtonText);
        args.putSerializable(FRAGMENT_BUILDER_ARG, fragmentBuilder);
        fg.setArguments(args);

        // With null callbacks, onCreate later installs the default SimpleDialogAnswerListener.
        fg.setCallbacks(null);

        return fg;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_simple_fragment;
    }

    /**
     * Needs contentView to be inflated first. The fragment is built only when no child fragment
     * already has the tag, and it is committed only if the layout has a fragment_container and the
     * builder produced a fragment.
     */
    public final void attachFragmentInside() {
        if (contentView != null) {
            ViewGroup weakFragmentContainer = contentView.findViewById(R.id.fragment_container);
            FragmentManager childFm = getChildFragmentManager();
            Fragment fragment = childFm.findFragmentByTag(FRAGMENT_INSIDE_DIALOG_TAG);
            if (fragment == null) {
                Bundle bundle = getArguments();

                fragment = null;
                if (bundle != null) {
                    Object serializable = bundle.getSerializable(FRAGMENT_BUILDER_ARG);
                    if (serializable instanceof FragmentBuilder) {
                        fragment = ((FragmentBuilder) serializable).createFragment();
                    }
                }

                if (weakFragmentContainer != null && fragment != null) {
                    androidx.fragment.app.FragmentTransaction ft = childFm.beginTransaction();
                    ft.replace(R.id.fragment_container, fragment, FRAGMENT_INSIDE_DIALOG_TAG);
                    ft.commit();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getShowsDialog is false when this fragment is embedded rather than shown as a dialog.
        // Only then are the activity's home arrow and title updated and the layout inflated here;
        // in dialog mode onCreateDialog does the inflating.
        boolean recreatedAfterRotation = getShowsDialog();
        if (!recreatedAfterRotation) {
            if (requireActivity() instanceof EHCommonActivity) {
                ((EHCommonActivity) requireActivity()).setHomeArrowVisible(true);
            }

            String title = getArguments() != null ? getArguments().getString("TITLE") : null;

            if (requireActivity() instanceof EHCommonActivity) {
                ((EHCommonActivity) requireActivity()).onFragmentTagChanged(localizer.translate(title));
            }

            LayoutInflater dialogInflater = requireActivity().getLayoutInflater();
            int layoutResId = getLayoutResId();
            contentView = dialogInflater.inflate(layoutResId, null);

            attachFragmentInside();
        }

        // The superclass result is discarded and contentView is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Registration follows the resume/pause pair, so events that arrive while the fragment is
        // paused do not dismiss it.
        AppComponent.getInstance().getEventBus().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppComponent.getInstance().getEventBus().register(this);
    }

    public static interface FragmentBuilder extends Serializable {
        public Fragment createFragment();
    }

    public void onEventMainThread(Object event) {
        // The stored Class is read again on every event. When none is stored, nothing is
        // dismissed.
        Class clazz = (Class) getArgs().getSerializable(CLOSE_DIALOG_EVENT_ARG);
        if (clazz != null && clazz.isInstance(event)) {
            dismiss();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Keep the window in place when the keyboard opens and let it take keyboard input
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // In dialog mode, the child fragment is attached right after the superclass has inflated
        // contentView.
        attachFragmentInside();

        return dialog;
    }
}
