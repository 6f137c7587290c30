/*
 * Header bar for a menu form, with a title, a back button and an optional action button. Its
 * settings live in the fragment arguments. onInflate builds them from XML attributes, and
 * onViewCreated applies them to the bound views. The public setters update both the arguments and
 * any bound view, so values survive view recreation. Clicks on the action button go to
 * actionClickListener when one is set.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.StyleableIds;

import app.ui.callbacks.ClickListener;
import app.ui.callbacks.BigImageCallback;

import menuevents.PopFormEvent;

public class MenuFormHeaderFragment  extends Fragment {

    /**
     * Optional; while it is null, action clicks are ignored.
     */
    public ClickListener actionClickListener;

    public BigImageCallback bigImageCallback;

    public Unbinder unbinder;

    @BindView(R.id.menu_form_header_root_layout)
    ViewGroup rootView;

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.back_image_button)
    ImageButton backImageButton;

    @BindView(R.id.action_button)
    Button actionButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance){
        return inflater.inflate(R.layout.menu_form_header, container, false);
    }

    @Override
    public final void onDestroyView(){
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public final void onInflate(Context context, AttributeSet attrs, Bundle savedInstance){
        super.onInflate(context, attrs, savedInstance);
        // Attributes are read by position in StyleableIds.menuFormHeader: 4 is the title, 2 the
        // action text, 1 a resource id, 0 the enabled flag and 3 a color.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.menuFormHeader, 0, 0);
        String title = a.getString(4);
        String actionText = a.getString(2);
        // This resource id is stored under ACTION_ICON_ARG and later used as the action button's
        // end drawable; 0 means none.
        int backgroundColor = a.getResourceId(1, 0);
        boolean actionButtonEnabled = a.getBoolean(0, true);
        int defaultBackgroundColor = EasyhuntApp.appContext.getColor(R.color.eh_map_orange);
        // This color, which defaults to R.color.eh_map_orange, is stored under
        // BACKGROUND_COLOR_ARG and becomes the root background.
        int actionButtonBackgroundColor = a.getColor(3, defaultBackgroundColor);
        // Recycling hands the TypedArray back for reuse, so every value is read before this line.
        a.recycle();

        Bundle arguments = new Bundle();
        arguments.putString("TITLE_ARG", title);
        arguments.putString("ACTION_TEXT_ARG", actionText);
        arguments.putInt("ACTION_ICON_ARG", backgroundColor);
        arguments.putBoolean("ACTION_ENABLED_ARG", actionButtonEnabled);
        arguments.putInt("BACKGROUND_COLOR_ARG", actionButtonBackgroundColor);
        // A fresh Bundle replaces any arguments that were set before inflation.
        setArguments(arguments);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstance){
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null){
            // getInt returns 0 when the key is missing, and a color of 0 is fully transparent.
            rootView.setBackgroundColor(getArguments().getInt("BACKGROUND_COLOR_ARG"));

            String title = getArguments().getString("TITLE_ARG");
            titleTextView.setText(title);

            String actionText = getArguments().getString("ACTION_TEXT_ARG");
            int actionButtonIcon = getArguments().getInt("ACTION_ICON_ARG");

            // The icon goes in the right-hand drawable slot, after the text.
            if (actionButtonIcon != 0)
                actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, actionButtonIcon, 0);

            if (TextUtils.isEmpty(actionText) == false)
                actionButton.setText(actionText);

            // Visibility is decided from the stored arguments, not from the button's current text.
            updateActionButtonVisibility();

            boolean actionEnabled = getArguments().getBoolean("ACTION_ENABLED_ARG", true);
            actionButton.setEnabled(actionEnabled);
        }

        backImageButton.setVisibility(View.VISIBLE);
    }

    /**
     * Back goes to bigImageCallback when one is set. Otherwise it posts PopFormEvent
     * on the app event bus.
     */
    @OnClick
    public void onButtonClick(View view){
        int viewId = view.getId();
        switch (viewId){
            case R.id.action_button:
                if (actionClickListener != null)
                    actionClickListener.onClick(view);
            break;
            case R.id.back_image_button:
                if (bigImageCallback != null){
                    bigImageCallback.onCancel();
                }
                else{
                    EasyhuntApp.eventBus.post(new PopFormEvent());
                }
            break;
        }
    }

    public final void updateActionButtonVisibility(){
        if (actionButton != null){
            // INVISIBLE rather than GONE keeps the button's space in the layout. For example, icon
            // 0 with text "" leaves it invisible, while icon 0 with text "Save" makes it visible.
            int visibility = View.INVISIBLE;
            if (getArguments() != null){
                int actionButtonIcon = getArguments().getInt("ACTION_ICON_ARG");
                String actionText = getArguments().getString("ACTION_TEXT_ARG");

                if (actionButtonIcon != 0 || TextUtils.isEmpty(actionText) == false)
                    visibility = View.VISIBLE;
            }
            actionButton.setVisibility(visibility);
        }
    }

    public final void setHeaderTitle(String title){
        if (getArguments() != null){
            // Without arguments nothing is stored or shown; with them, the title is saved even
            // before the view exists and is applied later in onViewCreated.
            getArguments().putString("TITLE_ARG", title);
            if (titleTextView != null)
                titleTextView.setText(title);
        }
    }

    public final void setActionText(String text){
        if (getArguments() != null){
            getArguments().putString("ACTION_TEXT_ARG", text);
            if (actionButton != null){
                // Visibility is recomputed because empty text hides the button unless an icon is
                // set.
                actionButton.setText(text);
                updateActionButtonVisibility();
            }
        }
    }

    public final void setActionEnabled(boolean enabled){
        if (getArguments() != null){
            // Saved first so that a later onViewCreated reapplies it to a new view.
            getArguments().putBoolean("ACTION_ENABLED_ARG", enabled);

            if (actionButton != null)
                actionButton.setEnabled(enabled);
        }
    }
}
