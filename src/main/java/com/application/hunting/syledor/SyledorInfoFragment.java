/*
 * Shows one conversation: its message list, a participants line, and subject and message fields
 * that either post a new reply or save an edit to an existing item. onViewCreated binds the views,
 * builds a SyledorInfoPresenter carrying the current conversation's id, attaches it to the view
 * lifecycle and asks it to load; onStart and onStop then forward to that presenter. The reply
 * button sends an update request when editingItem is set and a post request otherwise, cancelling
 * the presenter's earlier callback of the same kind before RequestExecutor starts the new one. The
 * delete action opens a confirmation dialog. The participants line becomes per-name click spans
 * when it fits, or one click target that posts a ShowParticipantsEvent when it does not.
 */
package com.application.hunting.syledor;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.dao.EHSyledorConversationParticipant;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.ConversationItemByIdFunction;
import com.application.hunting.network.retrofit2.ConversationItemCallable;
import com.application.hunting.network.retrofit2.ConversationItemUpdateConsumer;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.DualStringUpdateCallable;
import com.application.hunting.network.retrofit2.PostItemConsumer;
import com.application.hunting.network.retrofit2.PostItemErrorFunction;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.utils.TextColorUpdater;
import com.application.hunting.utils.ViewUtils;

import presenter.ProgressListener;

import di.AppComponent;

import java.util.ArrayList;
import java.util.List;

import syledor.menu.SyledorInfoPresenter;
import syledor.menu.InfoDialogAnswerListener;
import syledor.ParticipantClickSpan;
import syledor.ParticipantsSpannable;
import syledor.ReplyCallback;
import syledor.UpdateCallback;

import localization.StringProvider;

import app.syledor.ui.ConversationItemAdapter;

import app.hunting.map.BaseMapFragment;

import app.login.LoginManager;

import apicallback.BaseApiCallback;

import android.util.Pair;

import easytalkevents.ShowParticipantsEvent;

/**
 * Implements View.OnClickListener so it can serve as the click target of the participants text in
 * its collapsed, two-line form.
 */
public class SyledorInfoFragment extends BaseMapFragment implements View.OnClickListener, ProgressListener {

    @BindView(R.id.messages_recycler_view)
    public RecyclerView conversationItemsRecyclerView;
    @BindView(R.id.subject_edit_text)
    public EditText subjectEditText;
    @BindView(R.id.message_edit_text)
    public EditText messageEditText;
    @BindView(R.id.reply_button)
    public Button replyButton;
    @BindView(R.id.cancel_button)
    public Button cancelButton;
    @BindView(R.id.participants_in_conversation_text_view)
    public TextView participantsTextView;
    /**
     * Replaced with a fresh instance on every onViewCreated, and onStart, onStop and both send
     * paths use it without a null check, so they rely on onViewCreated having run first.
     */
    public SyledorInfoPresenter presenter;

    public Unbinder unbinder;
    public ConversationItemAdapter conversationItemAdapter;
    /** The conversation's members after members were added (calmevo.DetailsCallback). */
    public conversation.ConversationHandler conversationHandler;
    /**
     * Must be assigned before onViewCreated for the presenter to receive an id;
     * updateParticipantsText, the post path and onClick dereference it directly.
     */
    public EHSyledorConversation conversation;
    public Menu menu;
    /**
     * A non-null value puts the reply button into edit mode. It is cleared once the update is sent
     * or when cancel is pressed.
     */
    public EHSyledorConversationItem editingItem;
    public final StringProvider stringResources = StringProvider.getInstance();

    public SyledorInfoFragment() {
        AppComponent.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_syledor_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        // The presenter starts uninitialized, and it gets a conversationId only when a
        // conversation was set beforehand; otherwise that id is left as the presenter's default.
        SyledorInfoPresenter presenter = new SyledorInfoPresenter();
        presenter.initialized = false;
        this.presenter = presenter;
        EHSyledorConversation conversation = this.conversation;
        if (conversation != null) {
            presenter.conversationId = conversation.getId();
        }
        this.presenter.attach(this, getLifecycle());

        this.presenter.loadConversation();

        Toolbar toolbar = getToolbar();
        int color = EasyhuntApp.appContext.getColor(R.color.red);

        if (toolbar != null) {
            // The recolor of the delete action is posted to the toolbar's queue instead of run
            // now, so it runs later on the UI thread, after work already queued there.
            toolbar.post(new TextColorUpdater(toolbar, R.id.action_delete, color));
        }
    }

    /**
     * getParticipantsStringWithRanges yields the text and a list of ranges. Range 0 marks the
     * header to bold, and range i (i ≥ 1) belongs to participant i − 1. For example, ranges
     * [(0,6),(8,4)] bold characters 0-5 and make characters 8-11 the first participant's span.
     */
    public final void updateParticipantsText() {
        Pair layerBase = conversation.getParticipantsStringWithRanges();
        Object message = layerBase.first;
        Object ranges = layerBase.second;

        // The plain text is set with a three-line cap first, so the line count read next reflects
        // how the text wraps before the choice between the two layouts is made.
        participantsTextView.setMaxLines(3);
        participantsTextView.setText((CharSequence) message);
        String text = (String) message;
        if (participantsTextView.getLineCount() <= 2) {
            ArrayList cardholderRanges = (ArrayList) ranges;
            List<EHSyledorConversationParticipant> participants = conversation.getParticipants();
            ParticipantsSpannable spannable = new ParticipantsSpannable(text);
            spannable.participants = participants;
            Pair firstRange = (Pair) cardholderRanges.get(0);
            // 1 is bold and 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Unlike the later ranges, second is an
            // end offset, e.g. (0, 6) bolds chars 0-5.
            spannable.setSpan(new StyleSpan(1), (Integer) firstRange.first, (Integer) firstRange.second, 33);
            // Every further range is a participant name: start offset and length
            for (int i = 1; i < cardholderRanges.size(); i++) {
                Pair range = (Pair) cardholderRanges.get(i);
                // Assumes the participant list has at least as many entries as there are name
                // ranges after the first.
                EHSyledorConversationParticipant participant =
                        (EHSyledorConversationParticipant) spannable.participants.get(i - 1);
                ParticipantClickSpan clickSpan = new ParticipantClickSpan();
                clickSpan.participant = participant;
                // Names are orange while a session is active and medium light gray otherwise; the
                // color is looked up again for each name.
                int colorId = LoginManager.getInstance().sessionActive.get() ? R.color.eh_map_orange
                        : R.color.medium_light_gray;
                int color = EasyhuntApp.appContext.getResources().getColor(colorId);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                int start = (Integer) range.first;
                int end = start + (Integer) range.second;
                spannable.setSpan(clickSpan, start, end, 33);
                spannable.setSpan(colorSpan, start, end, 33);
            }
            participantsTextView.setText(spannable);
            // LinkMovementMethod routes touches on the text to its spans, so a tap on a name
            // reaches that name's ParticipantClickSpan.
            participantsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // 3 lines was too many, switch to using 2
            participantsTextView.setMaxLines(2);
            Pair firstRange = (Pair) ((ArrayList) ranges).get(0);
            SpannableStringBuilder builder = new ParticipantsSpannable(text);
            // The collapsed form keeps only the bold header and has no per-name spans; taps go to
            // onClick, which sends the whole participant list instead.
            builder.setSpan(new StyleSpan(1), (Integer) firstRange.first, (Integer) firstRange.second, 33);
            participantsTextView.setText(builder);
            participantsTextView.setOnClickListener(this);
        }

        int highlightColor;

        // The press highlight is transparent orange when logged in and fully transparent when not,
        // so a tap shows no highlight while logged out.
        if (isLoggedIn()) {
            int orange = R.color.transparent_orange;
            highlightColor = EasyhuntApp.appContext.getColor(orange);
        } else {
            int transparent = R.color.transparent;
            highlightColor = EasyhuntApp.appContext.getColor(transparent);
        }

        participantsTextView.setHighlightColor(highlightColor);
    }


    /**
     * Reuses a dialog already registered under the tag, as after recreation, rather than building
     * a second one. A new dialog gets an InfoDialogAnswerListener carrying code and information,
     * this fragment as target, and cannot be dismissed without an answer. Without a
     * FragmentManager nothing is shown.
     */
    public final void showDeleteConfirmation(String title, String message, int code, Pair information) {
        FragmentManager fragmentManager = getFragmentManager();

        if (fragmentManager != null) {
            String tag = SimpleDialog.TAG + ":SyledorConversationInfoDelete";
            SimpleDialog dialog = (SimpleDialog) fragmentManager.findFragmentByTag(tag);
            if (dialog == null) {
                InfoDialogAnswerListener listener = new InfoDialogAnswerListener(this, code, information);
                dialog = SimpleDialog.createWithDefaultMargin(title, message, listener);
                dialog.setTargetFragment(this, code);
                dialog.setCancelable(false);
            }
            dialog.show(fragmentManager, tag);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the delete action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_delete_conversation, menu);

        MenuItem deleteItem = menu.findItem(R.id.action_delete);

        String text = stringResources.getString(R.string.delete);
        SpannableString spannableString = new SpannableString(text);
        int colorRed = getResources().getColor(R.color.red);
        int flag = 0;
        ForegroundColorSpan fcs = new ForegroundColorSpan(colorRed);
        // The span runs from 0 to the full length with flags 0, so the whole title is drawn red.
        spannableString.setSpan(fcs, flag, spannableString.length(), flag);
        deleteItem.setTitle(spannableString);

        navigationManager.localizeMenu(menu);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if this runs twice for the same view.
        unbinder.unbind();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean retval;
        switch (item.getItemId()) {
            case R.id.action_delete: {
                SyledorInfoPresenter presenter = this.presenter;
                // The confirmation goes out only while the presenter has its view, using request
                // code 0 and no extra information.
                if (presenter.hasView()) {
                    SyledorInfoFragment view = (SyledorInfoFragment) presenter.view;
                    String title = view.getString(R.string.questionbox_delete_syledor_title);
                    String message = view.getString(R.string.questionbox_delete_syledor_message);
                    view.showDeleteConfirmation(title, message, 0, null);
                }
                // The selection counts as handled even when no dialog could be shown.
                retval = true;
                break;
            }

            default: {
                retval = false;
            }
        }

        return retval;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Context context = requireActivity();
        // The activity title changes only when the fragment becomes visible inside a FeedActivity.
        if (isVisibleToUser && context instanceof FeedActivity) {
            FeedActivity activity = (FeedActivity) context;
            int titleId = R.string.text_syledor;
            String title = getString(titleId);
            activity.onFragmentTagChanged(stringResources.translate(title));
        }
    }

    @OnClick
    public void onButtonClick(View view) {
        SyledorInfoPresenter presenter;
        switch (view.getId()) {
            case R.id.reply_button: {
                ViewUtils.hideKeyboardForActivity(requireActivity());

                // Edit mode: the button label and cancel button return to their reply state before
                // the update is sent, while the typed subject and text are kept in the fields.
                if (editingItem != null) {
                    replyButton.setText(StringProvider.getInstance().getString(R.string.reply));
                    cancelButton.setEnabled(false);
                    cancelButton.setVisibility(View.INVISIBLE);

                    presenter = this.presenter;

                    Long itemId = editingItem.getId();
                    Long conversationId = editingItem.getConversationId();
                    Long senderId = editingItem.getSenderId();

                    String subject = subjectEditText.getText().toString();
                    String text = messageEditText.getText().toString();

                    // Any earlier update callback is cancelled before it is replaced, so the
                    // presenter only keeps the callback for the latest update.
                    BaseApiCallback previousCallback = presenter.updateCallback;
                    if (previousCallback != null) {
                        previousCallback.cancel();
                    }
                    presenter.updateCallback = new UpdateCallback(presenter, conversationId);
                    presenter.refresh();
                    HuntingApiClient apiClient = EasyhuntApp.apiClient;
                    UpdateCallback callback = presenter.updateCallback;
                    EHSyledorConversationItem.UpdateRequest request = new EHSyledorConversationItem.UpdateRequest();
                    request.id = itemId;
                    request.conversationId = conversationId;
                    request.senderId = senderId;
                    request.text = text;
                    request.subject = subject;
                    // The handler receives a consumer built from the item's id, new subject and
                    // new text, and a function that looks the item up by the same id.
                    ConsumerCallbackRequest handler = new ConsumerCallbackRequest(apiClient, callback,
                            new ConversationItemUpdateConsumer(itemId, subject, text),
                            new ConversationItemByIdFunction(itemId));
                    RequestExecutor.execute(new DualStringUpdateCallable(apiClient, request, 1), handler, callback);

                    // Cleared after the request is queued, so the next press posts a new reply
                    // instead of editing again.
                    editingItem = null;
                } else {
                    presenter = this.presenter;

                    Long conversationId = conversation.getId();
                    // Unboxes the conversation id, so conversation and its id must both be
                    // non-null here.
                    long conversationIdValue = conversationId;
                    String subject = subjectEditText.getText().toString();
                    String text = messageEditText.getText().toString();

                    // The same replace-and-cancel rule as the update path, applied to the reply
                    // callback.
                    BaseApiCallback previousCallback = presenter.replyCallback;
                    if (previousCallback != null) {
                        previousCallback.cancel();
                    }
                    presenter.replyCallback = new ReplyCallback(presenter, conversationIdValue);
                    presenter.refresh();
                    HuntingApiClient apiClient = EasyhuntApp.apiClient;
                    ReplyCallback callback = presenter.replyCallback;
                    EHSyledorConversationItem.PostRequest request = new EHSyledorConversationItem.PostRequest();
                    request.conversationId = conversationId;
                    request.text = text;
                    request.subject = subject;
                    ConsumerCallbackRequest handler = new ConsumerCallbackRequest(apiClient, callback,
                            new PostItemConsumer(), new PostItemErrorFunction());
                    RequestExecutor.execute(new ConversationItemCallable(apiClient, request, 0), handler, callback);
                }

                break;
            }

            // Leaves edit mode: clears editingItem, resets the reply label and cancel button, and
            // empties both fields.
            case R.id.cancel_button: {
                ViewUtils.hideKeyboardForActivity(requireActivity());

                // Clears editingItem and resets the labels, cancel button and fields.
                replyButton.setText(StringProvider.getInstance().getString(R.string.reply));
                cancelButton.setEnabled(false);
                cancelButton.setVisibility(View.INVISIBLE);

                subjectEditText.setText("");
                messageEditText.setText("");
                editingItem = null;

                break;
            }

            default:
                // Only the reply and cancel buttons are expected here; any other id is treated as
                // a wiring error.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Relies on presenter having been created in onViewCreated.
        presenter.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();

        // Only the participants text is handled; it gets this listener only in the collapsed
        // branch of updateParticipantsText.
        if (viewId == participantsTextView.getId()) {
            List<EHSyledorConversationParticipant> participants = conversation.getParticipants();
            ShowParticipantsEvent holder = new ShowParticipantsEvent();
            holder.users = participants;
            EasyhuntApp.eventBus.post(holder);
        }
    }
}
