/*
 * Presents one guest code. The constructor loads the code from the local database by id and
 * decides from the current team's roles whether the user may manage it. bindDetails turns that
 * into detail rows, a sorted list of joined members and the state of the delete button. Binding
 * runs on attach and again on every enabled change, and does nothing while no view is attached.
 * The lifecycle helper is subscribed only between resume and pause, and detach cancels the request
 * callback kept in listener.
 */
package calmevo;

import com.application.hunting.R;
import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.dao.EHGuestCodeDao;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.model.feed.NewMember$UserRole;
import com.application.hunting.team.guest_codes.GuestCodeDetailsFragment;
import com.application.hunting.team.guest_codes.adapters.GuestCodeJoinedItem;
import com.application.hunting.utils.DateUtils2;
import com.application.hunting.utils.TeamUtils;

import apicallback.BaseApiCallback;

import details.DetailItem;

import app.hunting.dbupdate.AnimalRepository;

import app.dialogs2.RecyclerViewUtils;

import presenter.LifecyclePresenter;

import app.fields.FieldGridBuilder;

import com.application.hunting.common.adapters.recycler_view.ItemsAdapter;
import adapters.ItemViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class GuestCodeDetailsPresenter extends LifecyclePresenter {
    /**
     * True only when a current team exists and the user holds the team admin or editor role in it;
     * decided once, at construction.
     */
    public final boolean canManage;
    public final EHGuestCode guestCode;
    public final Long guestCodeId;
    /**
     * Callback of the running request, if any; detach cancels it.
     */
    public DetailsCallback listener;

    public GuestCodeDetailsPresenter(Long guestCodeId) {
        this.guestCodeId = guestCodeId;
        // Read once here, so later database changes to this code are not seen by this presenter.
        this.guestCode = (EHGuestCode) AnimalRepository.getDaoSession().getEHGuestCodeDao().queryBuilder().where(EHGuestCodeDao.Properties.Id.eq(guestCodeId)).unique();
        UsernameAndPasswordLogin$Response.Team team = TeamUtils.getCurrentTeam();
        this.canManage = team != null && (team.hasRole(NewMember$UserRole.ROLE_TEAMADMIN) || team.hasRole(NewMember$UserRole.ROLE_EDITOR));
    }

    public final void bindDetails() {
        DetailsState detailsState;
        if (hasView()) {
            EHGuestCode eHGuestCode = this.guestCode;
            if (eHGuestCode != null) {
                ArrayList arrayList = new ArrayList();
                String code = eHGuestCode.getCode();
                // Rows get ids 0, 1 and 2 in display order: code, valid from, valid to.
                int titleRes = R.string.text_guest_code;
                arrayList.add(new DetailItem(code, 0, titleRes));
                Long startDate = eHGuestCode.getStartDate();
                DateTimeZone dateTimeZone = DateUtils2.timeZone;
                DateTime dateTime = null;
                // stored dates are UTC seconds, shown in the default time zone
                DateTime dateTime2 = startDate != null ? new DateTime(startDate.longValue() * 1000, DateTimeZone.UTC) : null;
                DateTimeZone dateTimeZone2 = DateTimeZone.UTC;
                DateTimeZone defaultTimeZone = DateUtils2.getDefaultTimeZone();
                // The UTC wall-clock time is kept and given the default zone, so 12:00 UTC shows
                // as 12:00 rather than being shifted; a missing date passes null to the formatter.
                arrayList.add(new DetailItem(DateUtils2.formatDateTimeLocalized(dateTime2 != null ? dateTime2.withZone(dateTimeZone2).toLocalDateTime().toDateTime(defaultTimeZone) : null), 1, R.string.text_valid_from));
                Long endDate = eHGuestCode.getEndDate();
                if (endDate != null) {
                    // The end date goes through the same steps as the start date, for example 90
                    // seconds becomes 90000 ms before the zone handling.
                    dateTime = new DateTime(endDate.longValue() * 1000, DateTimeZone.UTC);
                }
                DateTimeZone dateTimeZone3 = DateTimeZone.UTC;
                DateTimeZone defaultTimeZone2 = DateUtils2.getDefaultTimeZone();
                arrayList.add(new DetailItem(DateUtils2.formatDateTimeLocalized(dateTime != null ? dateTime.withZone(dateTimeZone3).toLocalDateTime().toDateTime(defaultTimeZone2) : null), 2, R.string.text_valid_to));
                List listFrom = GuestCodeJoinedItem.getListFrom(eHGuestCode.getJoined());
                Collections.sort(listFrom, new GuestCodeJoinedItemComparator());
                // Premium state only decides whether the delete button is enabled, while canManage
                // decides whether it is shown at all.
                boolean premiumUser = isPremiumUser();
                detailsState = new DetailsState();
                detailsState.rows = arrayList;
                detailsState.members = listFrom;
                detailsState.canManage = this.canManage;
                detailsState.premiumUser = premiumUser;
            } else {
                // Without a stored code a fresh, unfilled state is bound instead.
                detailsState = new DetailsState();
            }
            GuestCodeDetailsFragment guestCodeDetailsFragment = (GuestCodeDetailsFragment) this.view;
            // Title and menu are set only while the fragment's menu is visible; a later enabled
            // change rebinds and sets them then.
            if (guestCodeDetailsFragment.menuVisible) {
                guestCodeDetailsFragment.setMenuEnabled(true);
                guestCodeDetailsFragment.setToolbarTitle(guestCodeDetailsFragment.getString(R.string.text_guest_code));
            }
            new FieldGridBuilder(guestCodeDetailsFragment.detailsGridLayout, null).addFields(detailsState.rows);
            List items = detailsState.members;
            ItemsAdapter adapterBase = new ItemsAdapter(items, R.layout.item_text, ItemViewHolder.class);
            RecyclerViewUtils.setLinearLayout(1, guestCodeDetailsFragment.membersRecyclerView);
            guestCodeDetailsFragment.membersRecyclerView.setAdapter(adapterBase);
            // 8 is View.GONE and 0 is View.VISIBLE: the members title hides when the member list
            // is null or empty.
            guestCodeDetailsFragment.membersTitleTextView.setVisibility((items == null || items.size() <= 0) ? 8 : 0);
            guestCodeDetailsFragment.deleteButton.setVisibility(detailsState.canManage ? 0 : 8);
            guestCodeDetailsFragment.deleteButton.setEnabled(detailsState.premiumUser);
        }
    }

    /**
     * Progress is hidden before the view is dropped, because hideViewProgress() needs the view.
     */
    @Override
    public final void clearView() {
        hideViewProgress();
        this.view = null;
    }

    @Override
    public final void detach() {
        // Base detach unregisters from the event bus and unsubscribes the lifecycle helper before
        // the pending callback is cancelled.
        super.detach();
        BaseApiCallback baseApiCallback = this.listener;
        if (baseApiCallback != null) {
            baseApiCallback.cancel();
        }
    }

    @Override
    public final void onPause() {
        // Pause and resume pair the lifecycle helper's unsubscribe and subscribe, so it is active
        // only while the view is resumed.
        detachLifecycle();
    }

    @Override
    public final void onPresenterAttach() {
        // Attaching binds the current details into the view.
        bindDetails();
    }

    @Override
    public final void onResume() {
        attachLifecycle();
    }

    @Override
    public final void onEnabledChanged(boolean visible) {
        // Any change of enabled state rebinds everything, including toolbar title and menu.
        bindDetails();
    }
}
