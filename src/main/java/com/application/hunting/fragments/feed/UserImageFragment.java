/*
 * Shows a user's profile picture at full size, with the user's name as the screen message.
 * onCreate reads the name and image URL from the arguments. onViewCreated binds the image view and
 * fills it. setUserVisibleHint repeats the message update whenever the fragment is marked visible.
 */
package com.application.hunting.fragments.feed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.hunting.map.BaseMapFragment;
import com.application.hunting.R;
import com.squareup.picasso.Picasso;

public class UserImageFragment extends BaseMapFragment {

    @BindView(R.id.user_image_view)
    ImageView userImageView;
    public String userFullName;
    public String userImageUrl;
    public Unbinder unbinder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            userFullName = args.getString("ARG_USER_FULL_NAME");
            userImageUrl = this.getArguments().getString("ARG_USER_IMAGE_URL");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_image, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        // Only while marked visible to the user does the fragment show its progress state and the
        // name message.
        if (getUserVisibleHint()) {
            showProgress(true);
            showMessage(userFullName);
        }
        // A null or empty URL shows the default avatar directly instead of starting a load.
        if (!TextUtils.isEmpty(userImageUrl)) {
            // fit waits until the image view is measured and scales the picture to its bounds.
            // centerInside keeps the whole image visible, and the avatar shows while loading.
            Picasso.get()
                    .load(userImageUrl)
                    .fit()
                    .centerInside()
                    .placeholder(R.drawable.avatar_icon)
                    .into(userImageView);
        } else {
            userImageView.setImageResource(R.drawable.avatar_icon);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (getUserVisibleHint()) {
            showProgress(true);
            showMessage(userFullName);
        }
    }

}
