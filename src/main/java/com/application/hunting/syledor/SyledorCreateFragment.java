/*
 * Runs the new-conversation form. onCreate makes the presenter with the recipient from the
 * arguments and a MediaCaptureHelper sized from resources; onViewCreated wires buttons and text
 * watchers, localizes the view and attaches the presenter to the view's lifecycle. Photos arrive
 * through onActivityResult and are appended to userSelection, the cancel button empties it, and
 * updateAttachments enables that button only while photos remain. sendMessage gives subject,
 * message, recipient and photos to the API client with a fresh callback held by the presenter.
 * onCreate must run first, since the other methods read presenter and mediaCaptureHelper.
 */
package com.application.hunting.syledor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.google.android.gms.internal.measurement.u7_2;

import java.util.ArrayList;
import java.util.Collections;

import app.dialogs2.BaseDialogFragment;
import app.media.MediaCaptureHelper;
import localization.StringProvider;
import navigation.FragmentNavigator;
import presenter.ProgressListener;
import syledor.menu.CreateClickListener;
import syledor.menu.CreateConversationCallback;
import syledor.menu.CreateConversationPresenter;
import syledor.menu.CreateMenuListener;

/**
 * New conversation form: subject, message and photos to attach. The USER_ID_ARG argument names the
 * one recipient (read as the conversation id): with it the message is sent at once; with 0 the
 * recipients are picked on the next screen. The photos are kept in userSelection.selectedUsers, the
 * attachment list the send request takes.
 */
public class SyledorCreateFragment extends BaseDialogFragment implements ProgressListener {

    /**
     * The photos chosen for the message, in the order they were added.
     */
    public static final class Attachments {
        /**
         * The same list object goes to sendConversationMessage. It lives with the fragment
         * instance, so photos already chosen survive a recreated view.
         */
        public final ArrayList<Uri> selectedUsers = new ArrayList<>();
    }

    public final StringProvider stringProvider = StringProvider.getInstance();
    public final Attachments userSelection = new Attachments();
    public CreateConversationPresenter presenter;
    public MediaCaptureHelper mediaCaptureHelper;
    public EditText subjectEditText;
    public EditText messageEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CreateConversationPresenter();
        // A missing argument reads as 0L.
        presenter.conversationId = getArgs().getLong("USER_ID_ARG", 0L);
        // Width and height come from integer resources, so they can differ by device
        // configuration.
        int width = getResources().getInteger(R.integer.stand_photo_width);
        int height = getResources().getInteger(R.integer.stand_photo_height);
        mediaCaptureHelper = new MediaCaptureHelper(width, height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu_syledor_create, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subjectEditText = view.findViewById(R.id.subject_edit_text);
        messageEditText = view.findViewById(R.id.message_edit_text);
        // reply_button adds a photo, cancel_button drops the chosen ones.
        CreateClickListener clickListener = new CreateClickListener(this);
        view.findViewById(R.id.reply_button).setOnClickListener(clickListener);
        view.findViewById(R.id.cancel_button).setOnClickListener(clickListener);
        // One watcher serves both fields, because an edit in either one calls for the same
        // refreshMenu re-check.
        FormTextWatcher watcher = new FormTextWatcher(this);
        subjectEditText.addTextChangedListener(watcher);
        messageEditText.addTextChangedListener(watcher);
        stringProvider.localizeView(view);
        // Tied to the view's lifecycle, not the fragment's, so the presenter follows each created
        // view rather than the fragment instance.
        presenter.attach(this, getViewLifecycleOwner().getLifecycle());
        // Sets the cancel button state at once, which matters when the view is recreated while
        // photos are already in the list.
        updateAttachments();
    }

    public final long getConversationId() {
        // presenter.conversationId is a Long, and a null would throw on unboxing, so null is read
        // as 0.
        Long conversationId = presenter.conversationId;
        return conversationId != null ? conversationId : 0L;
    }

    /**
     * Subject and message must both hold text, and sending needs the server.
     */
    public final boolean canSubmit() {
        // Before onViewCreated subjectEditText is null and the answer is false. Text is trimmed,
        // so a field holding only spaces counts as empty; the network is checked only after both
        // fields pass.
        return subjectEditText != null
                && !TextUtils.isEmpty(subjectEditText.getText().toString().trim())
                && !TextUtils.isEmpty(messageEditText.getText().toString().trim())
                && isNetworkAvailable();
    }

    /**
     * As canSubmit, telling the user what is missing.
     */
    public final boolean validateInput() {
        if (canSubmit()) {
            return true;
        }
        // The network check wins: offline, the no-network title shows even when the fields are
        // also empty; online, a false canSubmit means an empty field or no view yet.
        showErrorMessage(stringProvider.getString(isNetworkAvailable() ?
                R.string.error_form_fields_empty_message : R.string.dialog_no_network_title));
        return false;
    }

    /**
     * The menu variant enables its header action here.
     */
    public void refreshMenu() {
    }

    /**
     * Sends the message with its photos to the recipient; the callback closes the progress and
     * announces the new conversation.
     */
    public final void sendMessage() {
        // The presenter keeps one callback at a time; an earlier one is sent cancel2 before it is
        // replaced, so only the newest request's callback is held.
        CreateConversationPresenter presenter = this.presenter;
        if (presenter.loadCallback != null) {
            presenter.loadCallback.cancel2();
        }
        presenter.loadCallback = new CreateConversationCallback(presenter);
        presenter.refresh();
        // Subject and message go untrimmed, because trimming is only for validation. The recipient
        // list always has one element, getConversationId(), which is 0 when no argument was given.
        EasyhuntApp.apiClient.sendConversationMessage(subjectEditText.getText().toString(),
                messageEditText.getText().toString(), Collections.singletonList(getConversationId()),
                userSelection.selectedUsers, presenter.loadCallback);
    }

    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.reply_button: {
                // Anchored to the tapped button; the menu is localized before it shows, and its
                // choices go to CreateMenuListener.
                PopupMenu menu = new PopupMenu(view.getContext(), view);
                menu.inflate(R.menu.menu_get_photo);
                stringProvider.localizeMenu(menu.getMenu());
                menu.setOnMenuItemClickListener(new CreateMenuListener(this));
                menu.show();
                break;
            }
            case R.id.cancel_button:
                // Clearing and then calling updateAttachments disables this same button, since the
                // list is now empty.
                userSelection.selectedUsers.clear();
                updateAttachments();
                break;
            default:
                break;
        }
    }

    /**
     * A picked (8101) or taken (8102) photo is scaled down and added to the attachments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing, not even the button state.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A picked photo needs the Uri in data, while a taken photo does not read data at all; any
        // other request code returns before updateAttachments.
        if (requestCode == 8101 && data != null && data.getData() != null) {
            mediaCaptureHelper.setImageUri(data.getData());
        } else if (requestCode == 8102) {
            mediaCaptureHelper.resetImageUri();
        } else {
            return;
        }
        // When the helper ends with no imageUri nothing is added, but the button state is still
        // refreshed.
        if (mediaCaptureHelper.imageUri != null) {
            userSelection.selectedUsers.add(mediaCaptureHelper.imageUri);
        }
        updateAttachments();
    }

    public final void updateAttachments() {
        // Dropping photos is offered only while there are some.
        if (getView() != null) {
            getView().findViewById(R.id.cancel_button).setEnabled(!userSelection.selectedUsers.isEmpty());
        }
    }

    @Override
    public void showProgress() {
        FragmentNavigator.showProgress();
    }

    @Override
    public void hideProgress() {
        FragmentNavigator.hideProgress();
    }

    @Override
    public void showMessage(int messageResId) {
        // Without a context (fragment detached) the message is dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), stringProvider.getString(messageResId), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        if (getContext() != null) {
            u7_2.f(getContext(), "", message);
        }
    }

    /**
     * Re-checks the send action after every edit of subject or message.
     */
    public static final class FormTextWatcher implements TextWatcher {
        public final SyledorCreateFragment fragment;

        public FormTextWatcher(SyledorCreateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            fragment.refreshMenu();
        }
    }
}
