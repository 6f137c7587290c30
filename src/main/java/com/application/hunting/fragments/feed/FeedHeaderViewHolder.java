/*
 * Header row of a follow list with a clear button. A click asks for confirmation through a yes/no
 * SimpleDialog chosen by filterMode, and the answer goes back to the adapter's fragment under a
 * request code. Only modes 2 and 4 have a dialog; in any other mode the click does nothing.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

public final class FeedHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final FeedSectionAdapter adapter;
    public final TextView headerView;
    public final RelativeLayout clearButton;

    /**
     * Set from outside after construction and read only when the clear button is clicked.
     */
    public int filterMode;

    public FeedHeaderViewHolder(FeedSectionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.headerView = (TextView) view.findViewById(R.id.headerView);
        this.clearButton = (RelativeLayout) view.findViewById(R.id.headerClearBtn);
        this.clearButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = adapter.fragment;
        FragmentManager fm;
        String tag;
        SimpleDialog dialog;
        switch (filterMode) {
            case 2: //denied
                // The dialog lives in the parent fragment manager and is looked up by tag first,
                // so an existing instance is shown again instead of a new one being created.
                fm = fragment.getParentFragmentManager();
                tag = "com.application.hunting.dialogs.SimpleDialog" + ":ClearListDeniedFollowers";
                dialog = (SimpleDialog) fm.findFragmentByTag(tag);
                if (dialog == null) {
                    dialog = SimpleDialog.createYesNo(fragment.getString(R.string.feed_clear_list_title),
                            fragment.getString(R.string.feed_clear_list_denied_users_message), -1, null);
                    // New dialogs get their positive button disabled while offline and request
                    // code 7001, which separates this answer from the stopped-following one.
                    dialog.disablePositiveOffline();
                    dialog.setTargetFragment(fragment, 7001);
                }
                dialog.show(fm, tag);
                break;
            case 4: //stopped following
                fm = fragment.getParentFragmentManager();
                // Same flow as the denied case, with its own tag and request code 7002.
                tag = "com.application.hunting.dialogs.SimpleDialog" + ":ClearListStoppedFollowing";
                dialog = (SimpleDialog) fm.findFragmentByTag(tag);
                if (dialog == null) {
                    dialog = SimpleDialog.createYesNo(fragment.getString(R.string.feed_clear_list_title),
                            fragment.getString(R.string.feed_clear_list_stopped_following_message), -1, null);
                    dialog.disablePositiveOffline();
                    dialog.setTargetFragment(fragment, 7002);
                }
                dialog.show(fm, tag);
                break;
        }
    }
}
