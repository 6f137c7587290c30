/*
 * Shows one guest code and lets it be deleted. onViewCreated finds the views, builds a
 * GuestCodeDetailsPresenter from the stored id, binds it to the view lifecycle and registers on
 * the app event bus, which onDestroyView undoes. A delete tap opens a SimpleDialog; its
 * DeleteAnswerListener calls deleteGuestCode on yes, and that method sends the delete through
 * RequestExecutor with the presenter's listener as callback. When a GuestCodeDeletedEvent for the
 * same id arrives, the screen pops itself off the back stack.
 */
package com.application.hunting.team.guest_codes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ServiceCallLongF;

import app.dialogs2.AnswerListener;
import app.hunting.map.BaseMapFragment;
import calmevo.DetailsCallback;
import calmevo.GuestCodeDeleteConsumer;
import calmevo.GuestCodeDetailsClickListener;
import calmevo.GuestCodeDetailsPresenter;
import events.GuestCodeDeletedEvent;
import localization.StringProvider;

/**
 * One guest code: code and validity, the guests who joined with it, and (for team admins and
 * editors) a delete button. The GUEST_CODE_ID_ARG argument names the code.
 */
public class GuestCodeDetailsFragment extends BaseMapFragment {
    /**
     * Argument key for the code's id. newInstance writes it and onViewCreated reads it back as a
     * primitive long.
     */
    public static final String GUEST_CODE_ID_ARG = "GUEST_CODE_ID_ARG";
    /**
     * Tag of the delete question in the parent fragment manager, so the dialog can be told apart
     * from others there.
     */
    public static final String DELETE_DIALOG_TAG = "com.application.hunting.dialogs.SimpleDialog:GuestCodeDelete";

    public final StringProvider stringProvider = StringProvider.getInstance();
    /**
     * Created anew on every onViewCreated and bound to that view's lifecycle. onClick and
     * deleteGuestCode read its guestCode, guestCodeId and listener.
     */
    public GuestCodeDetailsPresenter presenter;
    public GridLayout detailsGridLayout;
    public TextView membersTitleTextView;
    public RecyclerView membersRecyclerView;
    public Button deleteButton;
    /**
     * Whether this screen's menu is shown (Fragment.setMenuVisibility); the toolbar is set only then.
     */
    public boolean menuVisible = true;

    public static GuestCodeDetailsFragment newInstance(Long guestCodeId) {
        GuestCodeDetailsFragment fragment = new GuestCodeDetailsFragment();
        // putLong takes a primitive long, so a null guestCodeId throws here on unboxing rather
        // than later.
        fragment.ensureArguments().putLong(GUEST_CODE_ID_ARG, guestCodeId);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_guest_code_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        detailsGridLayout = view.findViewById(R.id.details_grid_layout);
        membersTitleTextView = view.findViewById(R.id.members_title_text_view);
        membersRecyclerView = view.findViewById(R.id.members_recycler_view);
        deleteButton = view.findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(new GuestCodeDetailsClickListener(this));
        stringProvider.localizeView(view);
        // The id is read back from the arguments, which Android keeps when the fragment is
        // recreated from saved state.
        presenter = new GuestCodeDetailsPresenter(ensureArguments().getLong(GUEST_CODE_ID_ARG));
        // The presenter is bound to the view's lifecycle, not the fragment's, so it follows this
        // view and not a fragment kept on the back stack without one.
        presenter.attach(this, getViewLifecycleOwner().getLifecycle());
        presenter.onPresenterAttach();
        // Registration comes last, after presenter exists, because onEventMainThread reads
        // presenter.
        EasyhuntApp.eventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering pairs with the register in onViewCreated, so no deleted event reaches a
        // fragment whose views are gone.
        EasyhuntApp.eventBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.menuVisible = menuVisible;
    }

    /**
     * The toolbar's back arrow.
     */
    public final void setMenuEnabled(boolean enabled) {
        showProgress(enabled);
    }

    public final void setToolbarTitle(String title) {
        showMessage(title);
    }

    /**
     * The delete button asks first; yes deletes the code on the server.
     */
    public void onClick(View view) {
        // Taps on any other view are ignored.
        if (view.getId() != R.id.delete_button) {
            return;
        }
        FragmentManager fragmentManager = getParentFragmentManager();
        // Committing a dialog after state is saved would fail, so the tap is dropped instead.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // The message is the guest code text plus the code. Before the presenter has loaded the
        // code, it is the text and a trailing space only.
        SimpleDialog dialog = SimpleDialog.createWithDefaultMargin(stringProvider.getString(R.string.delete),
                stringProvider.getString(R.string.text_guest_code) + " " + (presenter.guestCode != null ? presenter.guestCode.getCode() : ""),
                new DeleteAnswerListener(this));
        dialog.show(fragmentManager, DELETE_DIALOG_TAG);
    }

    public final void deleteGuestCode() {
        GuestCodeDetailsPresenter presenter = this.presenter;
        // Any running request is cancelled before a new DetailsCallback takes its place, so only
        // one request's results reach the presenter.
        if (presenter.listener != null) {
            presenter.listener.cancel();
        }
        presenter.listener = new DetailsCallback(presenter, 0);
        presenter.refresh();
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        // The same listener is both the ConsumerCallbackRequest's callback and the handle given to
        // RequestExecutor. GuestCodeDeleteConsumer gets the id of the code being deleted.
        RequestExecutor.enqueue(new ServiceCallLongF(apiClient, presenter.guestCodeId),
                new ConsumerCallbackRequest(apiClient, presenter.listener, new GuestCodeDeleteConsumer(presenter.guestCodeId), null),
                presenter.listener);
    }

    /**
     * Once this code is deleted the screen closes.
     */
    public void onEventMainThread(GuestCodeDeletedEvent event) {
        // Events for other codes are ignored. presenter is null only before the first
        // onViewCreated. The pop is skipped once state is saved, since popBackStack would then
        // throw.
        if (presenter != null && presenter.guestCodeId.equals(event.guestCodeId) && !getParentFragmentManager().isStateSaved()) {
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * Yes deletes the code; no only closes the question.
     */
    public static final class DeleteAnswerListener implements AnswerListener {
        public final GuestCodeDetailsFragment fragment;

        public DeleteAnswerListener(GuestCodeDetailsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onNegativeAnswer(AlertDialog alertDialog) {
            alertDialog.dismiss();
        }

        @Override
        public void onPositiveAnswer(AlertDialog alertDialog) {
            // The dialog is dismissed first, and deleteGuestCode then starts the request.
            alertDialog.dismiss();
            fragment.deleteGuestCode();
        }
    }
}
