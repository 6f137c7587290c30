/*
 * Screen for editing an existing feed comment, opened with the comment text and the feed entry and
 * comment ids as arguments. onViewCreated binds the input and fills the fields from the arguments.
 * A text watcher and onEnabledChanged keep the update action's enabled state current. Choosing
 * that action hides the keyboard and hands the edited text back to the target fragment through
 * onActivityResult. Visibility changes refresh the screen message and, once the input exists,
 * focus it and raise the keyboard.
 */
package com.application.hunting.fragments.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.hunting.map.BaseMapFragment;
import com.application.hunting.R;
import com.application.hunting.utils.ViewUtils;

public class UpdateFeedCommentFragment extends BaseMapFragment {

    public Menu menu;
    public Unbinder unbinder;
    public long feedEntryId;
    public long commentId;

    public static final String feedEntryIdExtra = UpdateFeedCommentFragment.class.getCanonicalName() + ".EXTRA_FEED_ENTRY_ID";
    public static final String commentIdExtra = UpdateFeedCommentFragment.class.getCanonicalName() + ".EXTRA_COMMENT_ID";
    public static final String commentTextExtra = UpdateFeedCommentFragment.class.getCanonicalName() + ".EXTRA_COMMENT_TEXT";

    @BindView(R.id.feed_update_comment_input)
    EditText feedUpdateCommentInput;

    /**
     * These argument keys must match the ones onViewCreated reads; they differ from the result
     * extra keys declared above.
     */
    public static UpdateFeedCommentFragment newInstance(String commentText, long feedId, long commentId) {
        UpdateFeedCommentFragment fragment = new UpdateFeedCommentFragment();
        Bundle args = new Bundle();
        args.putLong("feedEntryIdArg", feedId);
        args.putLong("commentIdArg", commentId);
        args.putString("commentTextArg", commentText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept in a field so onEnabledChanged can re-evaluate the action later; the field stays null
     * until the menu is created.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_update_comment_final, menu);
        navigationManager.localizeMenu(menu);
        this.menu = menu;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_feed_update_comment, container, false);
    }

    @Override
    public final void onDestroy() {
        // Marks the lifecycle callback as handled without calling the superclass
        super.onDestroy();
        // Relies on onViewCreated having set unbinder.
        unbinder.unbind();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.updateCommentAction) {
            ViewUtils.hideKeyboardForActivity(requireActivity());
            // With no target fragment the edit is dropped, yet the action still counts as handled.
            if (getTargetFragment() != null) {
                String updatedText = feedUpdateCommentInput.getText().toString();
                Intent data = new Intent()
                        .putExtra(feedEntryIdExtra, feedEntryId)
                        .putExtra(commentIdExtra, commentId)
                        .putExtra(commentTextExtra, updatedText);
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            }
            return true;
        }
        // Returning false leaves any other menu item to other handlers.
        return false;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        MenuItem postCommentMenuItem = menu.findItem(R.id.updateCommentAction);
        // For example, empty input or a logged-out user leaves the update action disabled.
        boolean enabled = !TextUtils.isEmpty(feedUpdateCommentInput.getText()) && isLoggedIn();
        postCommentMenuItem.setEnabled(enabled);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with hideLoading in onStop.
        showLoading();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ViewUtils.hideKeyboardForActivity(requireActivity());
        hideLoading();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (getUserVisibleHint()) {
            showProgress(true);
            showMessage(getString(R.string.text_edit_comment));
        }
        Bundle args = this.getArguments();
        if (args != null) {
            feedEntryId = args.getLong("feedEntryIdArg");
            commentId = this.getArguments().getLong("commentIdArg");
        }
        // The watcher is added before setText, so it also reacts to the prefilled comment text.
        feedUpdateCommentInput.addTextChangedListener(new CommentTextWatcher2(this));
        feedUpdateCommentInput.setText(this.getArguments().getString("commentTextArg"));
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            showProgress(true);
            showMessage(getString(R.string.text_edit_comment));
        }
        // The input is null until onViewCreated binds it, and the hint can change before the view
        // exists.
        if (isVisibleToUser && this.feedUpdateCommentInput != null) {
            this.feedUpdateCommentInput.requestFocus();
            EditText editText = this.feedUpdateCommentInput;
            ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public final void onEnabledChanged(boolean visible) {
        Menu menu = this.menu;
        if (menu != null) {
            onPrepareOptionsMenu(menu);
        }
    }

}
