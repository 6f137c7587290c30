/*
 * Shows one image from a URL, full size, with a header fragment carrying its translated title.
 * newInstance stores the URL and title as arguments, onCreate reads them back into fields, and
 * onViewCreated binds the ImageView, sets up the header and loads the image with Picasso, scaled
 * to fit and centered inside. Cancel requests arriving through MoveObjectCallbacks go via onCancel
 * to the imageLoader callback when one is set.
 */
package com.application.hunting.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.hunting.map.BaseMapFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.ui.callbacks.BigImageCallback;
import app.ui.callbacks.DialogShowCallback;
import app.ui.callbacks.MoveObjectCallbacks;

import com.application.hunting.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class BigImageFragment extends BaseMapFragment implements MoveObjectCallbacks {

    @BindView(R.id.image_view)
    ImageView imageView;

    public Unbinder unbinder;

    public DialogShowCallback imageLoader;

    public String imageUrl;

    public String imageTitle;

    public BigImageFragment() {
    }

    public static BigImageFragment newInstance(String imageUrl, String title) {
        // Only the URL is required; a null or empty title is accepted and later passed to
        // translate as is.
        if (TextUtils.isEmpty(imageUrl)) {
            throw new IllegalArgumentException("Argument 'imageUrl' cannot be empty");
        }

        BigImageFragment fragment = new BigImageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("ARG_IMAGE_URL", imageUrl);
        arguments.putString("ARG_IMAGE_TITLE", title);
        fragment.setArguments(arguments);
        return fragment;
    }

    public final void cancelImageLoad() {
        // Cancelling does nothing while no imageLoader has been set.
        if (this.imageLoader != null) {
            this.imageLoader.onCancel();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.imageUrl = arguments.getString("ARG_IMAGE_URL");
            this.imageTitle = arguments.getString("ARG_IMAGE_TITLE");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_big_image, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run without onViewCreated having bound the views.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.unbinder = ButterKnife.bind(this, view);

        MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) this.getChildFragmentManager().findFragmentById(
                R.id.header_fragment
        );

        if (headerFragment != null) {
            // The stored title goes through navigationManager.translate before it is displayed.
            headerFragment.setHeaderTitle(this.navigationManager.translate(this.imageTitle));
            // The header gets a BigImageCallback wrapping this fragment so header actions can
            // reach it.
            headerFragment.bigImageCallback = new BigImageCallback(this);
        }

        // Load the image fitted and centered inside the view.
        RequestCreator creator = Picasso.get().load(this.imageUrl);
        // fit() waits for the ImageView to be measured and resizes the image to its bounds.
        creator.fit();
        // Center-inside and center-crop exclude each other; centerInside fails if crop is already
        // set.
        creator.centerInside();
        creator.into(this.imageView);
    }

    @Override
    public final void onCancel() {
        this.cancelImageLoad();
    }

    @OnClick
    public void onButtonClick(View v) {

    }
}
