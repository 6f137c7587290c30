/*
 * Hosts a navigation menu with a replaceable header and a stack of form fragments, configured from
 * layout XML attributes. onInflate reads the menu resource, header layout and header text from the
 * styled attributes into the fragment arguments. onViewCreated binds the views and then applies
 * those arguments by inflating the menu, swapping in the header view and setting its title. Child
 * forms are shown with slide animations on the child fragment manager's back stack, found by a
 * fixed tag and popped from it, while a progress bar can be shown or hidden.
 */
package com.application.hunting.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.StyleableIds;
import com.google.android.material.navigation.NavigationView;

public class ActiveMenuFragment extends Fragment {

    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.menu_header_container)
    ViewGroup menuHeaderContainer;
    @BindView(R.id.progress_bar)
    View progressBar;

    public Unbinder unbinder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_active_menu, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onViewCreated.
        this.unbinder.unbind();
    }

    @Override
    public final void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);

        // Indexes follow the order of StyleableIds.activeMenuFragmentAttrs: 0 is the header text,
        // 1 the header layout and 2 the menu; a missing resource reads as 0, which onViewCreated
        // treats as not set.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.activeMenuFragmentAttrs, 0, 0);
        int menuResId = typedArray.getResourceId(2, 0);
        int menuHeaderViewResId = typedArray.getResourceId(1, 0);
        String headerText = typedArray.getString(0);
        typedArray.recycle();

        // Keeping the values in arguments rather than fields lets them be read again when the
        // fragment is recreated.
        Bundle args = new Bundle();
        args.putInt("MENU_RES_ID_ARG", menuResId);
        args.putInt("HEADER_VIEW_RES_ID_ARG", menuHeaderViewResId);
        args.putString("HEADER_TEXT_ARG", headerText);
        setArguments(args);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.unbinder = ButterKnife.bind(this, view);

        Bundle arguments = this.getArguments();
        // With no arguments the menu and header stay as the layout defines them.
        if (arguments == null) {
            return;
        }
        int menuResId = arguments.getInt("MENU_RES_ID_ARG", 0);
        int headerViewResId = arguments.getInt("HEADER_VIEW_RES_ID_ARG", 0);
        String headerText = arguments.getString("HEADER_TEXT_ARG", null);

        if (menuResId != 0) {
            this.navigationView.inflateMenu(menuResId);
        }

        if (headerViewResId != 0) {
            // The header is inflated without a parent, and the container is emptied first so
            // exactly one header view remains.
            View headerView = this.requireActivity().getLayoutInflater().inflate(headerViewResId, null);
            if (headerView != null) {
                this.menuHeaderContainer.removeAllViews();
                this.menuHeaderContainer.addView(headerView);
            }
        }

        // The title is set after the header swap so it targets the title view of the newly added
        // header.
        if (!TextUtils.isEmpty(headerText)) {
            this.setHeaderTitle(headerText);
        }
    }

    public final void hideProgress() {
        this.progressBar.setVisibility(View.GONE);
    }

    public final void showProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onButtonClick(View v) {

    }

    public final void showFormFragment(Fragment childFragment) {
        FragmentManager fragmentManager = this.getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The first pair animates the forward replace; the second pair is used when this
        // transaction is popped from the back stack.
        fragmentTransaction.setCustomAnimations(R.anim.menu_form_slide_in_right, R.anim.menu_form_slide_out_left, R.anim.menu_form_slide_in_left, R.anim.menu_form_slide_out_right);
        fragmentTransaction.replace(R.id.menu_form_fragment_container, childFragment, "FORM_FRAGMENT_TAG");
        // Adding to the back stack is what lets back navigation or popFormFragment bring back the
        // previous content.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public final Fragment getFormFragment() {
        FragmentManager fragmentManager = this.getChildFragmentManager();
        // Returns null whenever the back stack is empty, even if a fragment with the tag could
        // still be found.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            return fragmentManager.findFragmentByTag("FORM_FRAGMENT_TAG");
        }
        return null;
    }

    public final void popFormFragment() {
        Fragment fragment = this.getFormFragment();
        if (fragment != null) {
            FragmentManager fragmentManager = this.getChildFragmentManager();
            // The pop runs synchronously, so the previous form is restored before this method
            // returns.
            fragmentManager.popBackStackImmediate();
        }
    }

    public final void setHeaderTitle(String title) {
        // Try to figure out if header view has view that match our purpose.
        // Some headers may not have appropriate view for title so this will work best effort.
        View titleView = this.menuHeaderContainer.findViewById(R.id.title_text_view);
        // Some headers have no title view; the instanceof check also covers a null lookup, so the
        // title is then silently dropped.
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }
}
