/*
 * Lists the team's guest codes and creates new ones. onViewCreated builds an empty
 * GuestCodeAdapter whose listener is the GuestCodeCallbacksImpl presenter, attaches that presenter
 * to the view lifecycle and registers on its event bus. showGuestCodes replaces the rows and
 * openDetails opens one code. A create tap shows a DateTimePickerDialog targeted at this fragment,
 * whose result comes back in onActivityResult and goes to createCalmeVo as seconds. A
 * GuestCodeDeletedEvent runs onPresenterAttach again.
 */
package com.application.hunting.team.guest_codes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.dialogs.DateTimePickerDialog;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import app.dialogs2.RecyclerViewUtils;
import app.hunting.map.BaseMapFragment;
import calmevo.CalmeVoClickListener;
import calmevo.GuestCodeCallbacksImpl;
import dordetia.GuestCodeAdapter;
import dordetia.GuestCodeViewHolder;
import events.GuestCodeDeletedEvent;
import localization.StringProvider;

/**
 * The team's guest codes (team tab GUEST_CODES): the list, and a button that creates a code valid
 * from a picked date and time. A tapped code opens its details.
 */
public class GuestCodesFragment extends BaseMapFragment {
    /**
     * Request code matched in onActivityResult to tell the start date apart from other results.
     */
    public static final int REQUEST_START_DATE = 8501;
    /**
     * Lets onClick find a picker that is already shown instead of making a second one.
     */
    public static final String START_DATE_DIALOG_TAG = "com.application.hunting.dialogs.e:GuestCodeStartDate";

    public final StringProvider stringProvider = StringProvider.getInstance();
    /**
     * Created with the fragment and kept when its view is recreated. onViewCreated attaches it
     * again to each new view lifecycle.
     */
    public final GuestCodeCallbacksImpl presenter = new GuestCodeCallbacksImpl();
    /**
     * The parent manager, set in onViewCreated. It is null before then, which onClick checks.
     */
    public FragmentManager fragmentManager;
    public RecyclerView guestCodesRecyclerView;
    /**
     * Null until onViewCreated; showGuestCodes does nothing while it is.
     */
    public GuestCodeAdapter guestCodeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guest_codes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentManager = getParentFragmentManager();
        guestCodesRecyclerView = view.findViewById(R.id.guest_codes_recycler_view);
        // The listener must be set before the adapter makes its holders.
        guestCodeAdapter = new GuestCodeAdapter(new ArrayList(), R.layout.item_guest_code, GuestCodeViewHolder.class);
        guestCodeAdapter.listener = presenter;
        RecyclerViewUtils.setLinearLayout(RecyclerView.VERTICAL, guestCodesRecyclerView);
        guestCodesRecyclerView.setAdapter(guestCodeAdapter);
        view.findViewById(R.id.create_guest_code_button).setOnClickListener(new CalmeVoClickListener(this));
        stringProvider.localizeView(view);
        presenter.attach(this, getViewLifecycleOwner().getLifecycle());
        presenter.onPresenterAttach();
        // The fragment registers on the presenter's bus and unregisters from the same bus in
        // onDestroyView.
        presenter.eventBus.register(this);
    }

    /**
     * The create button asks for the date the new code becomes valid.
     */
    public void onClick(View view) {
        // Taps before onViewCreated, or after state is saved, are ignored because the dialog could
        // not be shown.
        if (view.getId() != R.id.create_guest_code_button || fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        // A picker left from before, for example after a rotation, is reused rather than stacked
        // with a new one.
        DateTimePickerDialog dialog = (DateTimePickerDialog) fragmentManager.findFragmentByTag(START_DATE_DIALOG_TAG);
        if (dialog == null) {
            dialog = DateTimePickerDialog.newInstance(stringProvider.getString(R.string.text_valid_from), null,
                    getString(R.string.ok_button), getString(R.string.cancel_button), null);
        }
        // The target is set on every tap so the result reaches this fragment instance with
        // REQUEST_START_DATE.
        dialog.setTargetFragment(REQUEST_START_DATE, this);
        dialog.show(fragmentManager, START_DATE_DIALOG_TAG);
    }

    /**
     * The picked start (read as UTC, like the stored dates) is sent in seconds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data sends nothing.
        if (requestCode == REQUEST_START_DATE && resultCode == Activity.RESULT_OK && data != null) {
            DateTime startDate = (DateTime) data.getSerializableExtra(DateTimePickerDialog.EXTRA_DATE_TIME);
            if (startDate != null) {
                // getMillis counts from the epoch. For example, 1500000000999 ms becomes
                // 1500000000 s, because the division drops the milliseconds.
                presenter.createCalmeVo(startDate.getMillis() / 1000L);
            }
        }
    }

    /**
     * position, when not -1, is the row of a new code, scrolled into view.
     */
    public void showGuestCodes(List items, int position) {
        if (guestCodeAdapter == null) {
            return;
        }
        // The adapter holds the caller's list itself, since the reference is assigned directly.
        guestCodeAdapter.items = items;
        guestCodeAdapter.refresh();
        // Out-of-range positions, -1 included, skip the scroll. For example, position 3 in a list
        // of 3 rows is not scrolled to.
        if (position >= 0 && position < items.size()) {
            guestCodesRecyclerView.scrollToPosition(position);
        }
    }

    public void openDetails(Long guestCodeId) {
        if (guestCodeId != null) {
            // The tag includes the id, so each code gets a distinct tag, for example the details
            // class name followed by ":42".
            showFragment(GuestCodeDetailsFragment.newInstance(guestCodeId),
                    GuestCodeDetailsFragment.class.getName() + ":" + guestCodeId);
        }
    }

    /**
     * A code deleted on its details screen leaves the list.
     */
    public void onEventMainThread(GuestCodeDeletedEvent event) {
        // Every deleted event runs this, whichever code was deleted.
        presenter.onPresenterAttach();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onViewCreated; each new view registers again.
        presenter.eventBus.unregister(this);
        super.onDestroyView();
    }
}
