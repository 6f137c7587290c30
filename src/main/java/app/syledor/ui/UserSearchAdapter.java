/*
 * Shows user search results with avatar, name, address and a check box that mirrors whether the
 * user's id is in the search filter's selectedIds. Creation wires the check box, avatar, name and
 * address views to one UserSearchViewHolder, which reaches the UserSelectionListener through a
 * weak reference. Binding fills the views from the UserResponse at the position and records its id
 * on the holder, so a tap on any of these views updates selectedIds for that user.
 */
package app.syledor.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import di.AppComponent;
import app.layout.ViewUtils;
import com.application.hunting.R;
import com.application.hunting.dao.EHSyledorConversation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import syledor.menu.UserSelectionListener;
import com.application.hunting.utils.RoundIconTransformation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class UserSearchAdapter extends RecyclerView.Adapter {
    public final UserSelectionListener selectionListener;
    public ArrayList users = null;

    public UserSearchAdapter(UserSelectionListener userSelectionListener) {
        AppComponent appComponent = AppComponent.getInstance();
        Context context = (Context) appComponent.contextProvider.get();
        this.selectionListener = userSelectionListener;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.users;
        // A null list, the starting value, shows no rows.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UserSearchViewHolder userSearchViewHolder = (UserSearchViewHolder) viewHolder;
        ImageView imageView = userSearchViewHolder.userAvatar;
        // Entries must be EHSyledorConversation.UserResponse.
        EHSyledorConversation.UserResponse userResponse = (EHSyledorConversation.UserResponse) this.users.get(i);
        // With a profile image, Picasso loads it rounded and falls back to avatar_icon on failure;
        // otherwise the placeholder replaces any recycled image.
        if (userResponse.hasProfileImage()) {
            String profileImageUrl = userResponse.getProfileImageUrl();
            RequestCreator load = Picasso.get().load(profileImageUrl);
            load.transform(new RoundIconTransformation());
            load.error(R.drawable.avatar_icon);
            load.into(imageView);
        } else {
            imageView.setImageResource(R.drawable.avatar_icon);
        }
        // The address text goes into the view named userCountryView.
        userSearchViewHolder.userCountryView.setText(userResponse.getAddress());
        userSearchViewHolder.userNameView.setText(userResponse.getFullName());
        // A reused holder shows whether this user is among the chosen ids.
        userSearchViewHolder.selectCheckBox.setChecked(selectionListener.fragment.searchFilter.selectedIds.contains(userResponse.getId()));
        // Stored so a later tap adds or removes this user's id.
        userSearchViewHolder.userId = userResponse.getId();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = ViewUtils.inflateView(viewGroup, R.layout.syledor_search_user_item, viewGroup, false);
        UserSearchViewHolder userSearchViewHolder = new UserSearchViewHolder(inflateView);
        userSearchViewHolder.adapterRef = new WeakReference(this.selectionListener);
        CheckBox checkBox = (CheckBox) inflateView.findViewById(R.id.user_check_button);
        userSearchViewHolder.selectCheckBox = checkBox;
        ImageView imageView = userSearchViewHolder.userAvatar = (ImageView) inflateView.findViewById(R.id.syledor_searched_user_image);
        TextView textView = userSearchViewHolder.userNameView = (TextView) inflateView.findViewById(R.id.syledor_searched_user_name);
        TextView textView2 = userSearchViewHolder.userCountryView = (TextView) inflateView.findViewById(R.id.syledor_searched_user_country);
        // The same holder listens on all four views and tells the check box apart from the others
        // by view id.
        checkBox.setOnClickListener(userSearchViewHolder);
        imageView.setOnClickListener(userSearchViewHolder);
        textView.setOnClickListener(userSearchViewHolder);
        textView2.setOnClickListener(userSearchViewHolder);
        return userSearchViewHolder;
    }
}
