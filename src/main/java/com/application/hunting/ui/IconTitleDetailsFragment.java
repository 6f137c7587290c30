/*
 * Shows one item's icon, title, a grid of labelled fields and an optional description, with a
 * presenter chosen and built from the fragment arguments. When arguments exist, onViewCreated
 * binds the views, creates the presenter reflectively from PRESENTER_CLASS_ARG and ITEM_ID_ARG,
 * attaches it to this fragment's lifecycle and notifies it. showDetails then fills the views from
 * a MenuSection, loading a remote image through Picasso or falling back to a local resource.
 * Whenever the fragment is visible and has a presenter, it shows progress and a message whose
 * string resource id comes from getCodeLength.
 */
package com.application.hunting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.fragments.feed.DismissListener;
import com.application.hunting.utils.RoundIconTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import app.hunting.map.BaseMapFragment;

import app.ui.callbacks.IconImageTarget;
import app.ui.callbacks.CodeLengthConfig;
import app.ui.callbacks.CodeInputConfig;
import app.ui.callbacks.MenuSection;

import app.fields.FieldGridBuilder;

import images.ImageLoader;

import localization.StringProvider;

import details.ImageInfo;
import model.DescriptionData;

import di.AppComponent;

import presenter.LifecyclePresenter;

public class IconTitleDetailsFragment<P extends CodeLengthConfig> extends BaseMapFragment implements CodeInputConfig {

    public CodeLengthConfig presenter;

    public ImageLoader imageLoader;

    /**
     * Pixel size read once from R.dimen.l_profile_image_size at construction; defaultImageSize
     * copies it, so the resize in showDetails always requests a square image.
     */
    public final int imageSize;

    public final int defaultImageSize;

    @BindView(R.id.icon_image_view)
    public ImageView iconImageView;

    @BindView(R.id.title_text_view)
    public TextView titleTextView;

    @BindView(R.id.details_grid_layout)
    public GridLayout detailsGridLayout;

    @BindView(R.id.description_plain_text_view)
    public TextView descriptionPlainTextView;

    @BindView(R.id.description_text_view)
    public TextView descriptionTextView;

    public Unbinder unbinder;

    /**
     * Kept so that a load still pending from an earlier showDetails call can be cancelled by the
     * next call.
     */
    private IconImageTarget iconImageTarget;

    public IconTitleDetailsFragment(){
        // Resources come from the app component's context, because the fragment has no host
        // context while it is being constructed.
        AppComponent appComponent = AppComponent.getInstance();
        this.imageSize = appComponent.getContext().getResources().getDimensionPixelSize(R.dimen.l_profile_image_size);
        this.defaultImageSize = imageSize;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state){
        return inflater.inflate(R.layout.fragment_icon_title_details, container, false);
    }

    @Override
    public final void onDestroyView(){
        super.onDestroyView();
        // Unbinding here clears the view fields when the view is destroyed, while the fragment
        // object itself may stay alive.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle state){
        super.onViewCreated(view, state);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null){
            // The created presenter must implement both CodeLengthConfig and LifecyclePresenter,
            // or the cast on the next line throws ClassCastException.
            this.presenter = createPresenter();
            ((LifecyclePresenter) presenter).attach(this, getLifecycle());
            presenter.onPresenterAttach();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes can arrive before onViewCreated, while presenter is still null, so
        // the null check skips them.
        if (getUserVisibleHint() && presenter != null){
            showProgress(true);
            showMessage(getString(presenter.getCodeLength()));
        }
    }

    public CodeLengthConfig createPresenter(){
        if (getArguments() == null)
            throw new RuntimeException("Can't define presenter class and item id");

        // Whoever creates the fragment must set both arguments; a missing ITEM_ID_ARG reads as 0
        // and is rejected the same way as an explicit 0.
        Class presenterClass = (Class) getArguments().getSerializable("PRESENTER_CLASS_ARG");
        long itemId = getArguments().getLong("ITEM_ID_ARG", 0L);

        if (presenterClass == null || itemId == 0)
            throw new RuntimeException("Wrong value of presenterClass or itemId argument");

        Class[] parameterTypes = new Class[1];
        // The constructor is looked up by exact parameter type, so the presenter class needs a
        // public constructor taking a boxed Long; one taking a primitive long is not found.
        parameterTypes[0] = Long.class;

        Constructor constructor = null;
        try{
            constructor = presenterClass.getConstructor(parameterTypes);
        }
        catch (NoSuchMethodException e){
            throw new IllegalArgumentException("Incorrect argument presenterClass was supplied");
        }

        Object[] arguments = new Object[1];
        // The long item id is autoboxed into a Long to match that constructor.
        arguments[0] = itemId;

        CodeLengthConfig result;
        try{
            result = (CodeLengthConfig) constructor.newInstance(arguments);
        }
        catch (Exception e){
            // Any failure while constructing, including an exception thrown inside the presenter's
            // constructor, is rethrown unchecked.
            throw new RuntimeException(e);
        }

        return result;
    }

    public final void showDetails(MenuSection menuSection){
        // This reads presenter, so while the fragment is visible it must have had the arguments
        // that create one.
        if (getUserVisibleHint()){
            showProgress(true);
            showMessage(getString(presenter.getCodeLength()));
        }

        ImageInfo menuSectionSource = menuSection.source;

        // Cancelling both the view's request and the previous target before clearing stops an
        // older image from landing after the new section is shown.
        Picasso.get().cancelRequest(iconImageView);
        if (iconImageTarget != null)
            Picasso.get().cancelRequest(iconImageTarget);
        iconImageView.setImageDrawable(null);

        if (menuSectionSource != null){
            String url = menuSectionSource.url;
            if (TextUtils.isEmpty(url) == false){
                RequestCreator requestBuilder = Picasso.get().load(url);
                requestBuilder.centerCrop();
                requestBuilder.resize(defaultImageSize, imageSize);

                // A nonzero placeholder is shown immediately and is also handed to Picasso for the
                // duration of the load; zero means no placeholder.
                if (menuSectionSource.placeholderResId != 0){
                    iconImageView.setImageResource(menuSectionSource.placeholderResId);
                    requestBuilder.placeholder(menuSectionSource.placeholderResId);
                }

                boolean circularImage = (getArguments() != null) ? getArguments().getBoolean("ROUND_ICON_ARG", false) : false;
                if (circularImage)
                    requestBuilder.transform(new RoundIconTransformation());

                iconImageTarget = new IconImageTarget(this);
                requestBuilder.into(iconImageTarget);
            }
            else if (menuSectionSource.iconResId != 0){
                iconImageView.setImageResource(menuSectionSource.iconResId);
            }
        }

        String sectionName = menuSection.name;
        titleTextView.setText(sectionName);

        ArrayList details = menuSection.values;
        // Labels in the grid use GridLayout.RIGHT alignment.
        FieldGridBuilder fieldGridBuilder = new FieldGridBuilder(detailsGridLayout, new DismissListener(this));
        fieldGridBuilder.labelStyle = GridLayout.RIGHT;
        fieldGridBuilder.addFields(details);

        DescriptionData description = menuSection.callback;
        // With no description, the two description views keep whatever text they showed before.
        if (description != null){
            String descriptionPlainTextString = "";
            if (description.labelResId != 0)
                descriptionPlainTextString = StringProvider.getInstance().getString(description.labelResId);

            // Label gets a trailing colon unless it is empty or already has one
            descriptionPlainTextString = descriptionPlainTextString
                + (TextUtils.isEmpty(descriptionPlainTextString) || descriptionPlainTextString.endsWith(":") ? "" : ":");

            // For example, a label "Notes" is shown as "Notes:", while "Notes:" and an empty label
            // are left as they are.
            descriptionPlainTextView.setText(descriptionPlainTextString);
            descriptionTextView.setText((CharSequence) description.text);
        }
    }
}
