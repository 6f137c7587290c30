/*
 * Shows the team chat in an AlertDialog. It loads the current team's messages from
 * AnimalRepository into a list shared with ChatAdapter, takes typed input and reacts to bus
 * events. onCreateDialog registers the fragment on EasyhuntApp.eventBus and onDestroy unregisters
 * it; in between, the onEvent handlers refill that list and refresh the adapter. With no logged-in
 * user, an empty dialog is built and onStart dismisses it, so the view fields stay null. A
 * ChatMessagesViewedEvent is posted when the dialog is built and again after each message reload.
 */
package app.dialogs2;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.network.model.ChatMessageRequest;
import com.application.hunting.network.model.CurrentSession;

import app.hunting.dbupdate.AnimalRepository;
import chatevents.ChatMessageFailedEvent;
import chatevents.ChatMessageSentEvent;
import chatevents.ChatMessagesViewedEvent;
import chatevents.UpdateChatMessagesEvent;
import di.AppComponent;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@TargetApi(16)
public class ChatDialog extends BaseDialogFragment {
	public static final int DEFAULT_CODE = 0;
	public ChatAdapter adapter;
	public EditText messageEditText;
	/**
	 * This is the same list instance the adapter reads. The code only changes its contents and
	 * assigns it just once, in onCreateDialog, so the adapter stays in sync.
	 */
	public List<EHChatMessage> messages;
	public Button sendButton;
	public StickyListHeadersListView listView;
	/**
	 * Holds the logged-in username. Null means there is no session, and onStart then dismisses the
	 * dialog.
	 */
	public String username;
	public View loadingView;

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreateDialog.
		EasyhuntApp.eventBus.unregister(this);
	}

	/** Follows the session while shown; BaseDialogFragment.onPause drops it. */
	@Override
	public final void onResume() {
		super.onResume();
		this.lifecycleDelegate.subscribe();
	}

	@Override
	public final void onStart() {
		super.onStart();
		// When no user is logged in, onCreateDialog returned a bare dialog with no content, so it
		// is closed here before anything is shown.
		if (this.username == null) {
			this.dismiss();
		}
	}

	public void onEvent(final ChatMessageFailedEvent event) {
		// A failed send only hides the loading view, so the typed text stays in the field.
		this.setLoadingVisible(false);
	}

	@Override
	public final void onEnabledChanged(final boolean visible) {
		// Both buttons are recomputed when the enabled state changes; the send button also
		// rechecks network availability.
		this.updatePositiveButton();
		this.updateSendButton();
	}

	@Override
	public final Dialog onCreateDialog(final Bundle savedInstanceState) {
		// Registration happens before the username check, so even the empty-dialog path stays
		// subscribed until onDestroy.
		EasyhuntApp.eventBus.register(this);
		final CurrentSession loggedUser = AppPreferences.getLoggedUser();
		this.username = loggedUser != null ? loggedUser.getUsername() : null;
		if (this.username == null) {
			return new AlertDialog.Builder(this.requireActivity()).create();
		}
		final LayoutInflater layoutInflater = this.requireActivity().getLayoutInflater();
		final View dialogView = layoutInflater.inflate(R.layout.dialog_chat, null);
		this.contentView = dialogView;
		this.listView = (StickyListHeadersListView) dialogView.findViewById(R.id.listView);
		// The team id from preferences selects which chat is loaded; both reload handlers run the
		// same query.
		this.messages = AnimalRepository.getChatMessages(AnimalRepository.getDaoSession(), (long) AppPreferences.getTeamId());
		this.adapter = new ChatAdapter(this, this.requireActivity(), this.messages);
		this.listView.setAdapter(this.adapter);
		// Scrolls to the last entry of the loaded list.
		this.listView.setSelection(this.messages.size() - 1);
		if (Build.VERSION.SDK_INT >= 26) {
			StickyListUtils.disableAutofill(this.listView);
		}
		// The list keeps no saved view state; its contents come from the repository each time the
		// dialog is built.
		this.listView.setSaveEnabled(false);
		this.messageEditText = (EditText) dialogView.findViewById(R.id.messageEditText);
		this.messageEditText.setOnFocusChangeListener(new SearchFocusListener(this));
		this.messageEditText.setOnClickListener(new TabClickListener(0, this));
		this.messageEditText.addTextChangedListener(new SearchTextWatcher(this));
		this.sendButton = (Button) dialogView.findViewById(R.id.sendButton);
		this.sendButton.setOnClickListener(new SearchSubmitListener(this));
		// Sets the initial button state for the still-empty field.
		this.updateSendButton();
		this.loadingView = dialogView.findViewById(R.id.loadingView);
		if (this.loadingView != null) {
			this.loadingView.setBackground(null);
		}
		final AlertDialog alertDialog = new AlertDialog.Builder(this.requireActivity()).
				setView(dialogView).
				setNegativeButton(R.string.cancel_button, new CloseDialogListener()).
				create();
		if (alertDialog.getWindow() != null) {
			final int verticalPadding = getResources().getDimensionPixelOffset(R.dimen.ml_padding);
			final int bottomPadding = getResources().getDimensionPixelOffset(R.dimen.xl_padding);
			// -1 is the ARGB int with every bit set, which is opaque white. The inset leaves
			// ml_padding on the left, top and right and xl_padding at the bottom.
			final ColorDrawable white = new ColorDrawable(-1);
			final InsetDrawable dialogBackground = new InsetDrawable(white, verticalPadding, verticalPadding, verticalPadding, bottomPadding);
			alertDialog.getWindow().setBackgroundDrawable(dialogBackground);
		}
		AppComponent.getInstance().getEventBus().post(new ChatMessagesViewedEvent());
		return alertDialog;
	}

	public final void updateSendButton() {
		if (this.sendButton != null) {
			// The button is enabled only when the trimmed text is non-empty and the network is
			// available; for example, "   " trims to "" and disables it.
			final boolean emptyMessage = TextUtils.isEmpty(this.messageEditText.getText().toString().trim());
			this.sendButton.setEnabled(!emptyMessage && isNetworkAvailable());
		}
	}

	public final void setLoadingVisible(final boolean loading) {
		if (this.loadingView != null) {
			this.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
		}
	}

	public void onEvent(final ChatMessageSentEvent event) {
		// Rebuilds the list from the repository and then appends a message built from the request
		// under the current username. As a result the last row is the one just sent, and the list
		// then scrolls to it.
		this.setLoadingVisible(false);
		this.messageEditText.setText("");
		final EHChatMessage message = new EHChatMessage();
		final ChatMessageRequest request = event.request;
		message.setUpdated(request.getUpdated());
		message.setMessage(request.getMessage());
		message.setLatitude((double) request.getLatitude());
		message.setLongitude((double) request.getLongitude());
		message.setIsNotification(request.getIsNotification());
		message.setUsername(this.username);
		message.setShootObservedId(request.getShootObservedId());
		this.messages.clear();
		this.messages.addAll(AnimalRepository.getChatMessages(AnimalRepository.getDaoSession(), Long.valueOf(AppPreferences.getTeamId())));
		this.messages.add(message);
		this.adapter.notifyDataSetChanged();
		this.listView.setSelection(this.messages.size() - 1);
	}

	public void onEvent(final UpdateChatMessagesEvent updateChatMessagesEvent) {
		this.messages.clear();
		this.messages.addAll(AnimalRepository.getChatMessages(AnimalRepository.getDaoSession(), Long.valueOf(AppPreferences.getTeamId())));
		this.adapter.notifyDataSetChanged();
		// Posts the same event that onCreateDialog posts when the dialog opens.
		AppComponent.getInstance().getEventBus().post(new ChatMessagesViewedEvent());
	}
}
