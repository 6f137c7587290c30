/*
 * Handles a team member's popup menu. Call and SMS look up the member by userId and post a
 * CallEvent or SmsEvent with the mobile number on the event bus of the presenter held by the view
 * holder. Cancel only consumes the click.
 */
package h6;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.R;
import com.application.hunting.dao.EHUser;
import com.application.hunting.team.members.adapters.TeamMemberViewHolder;

import app.hunting.dbupdate.AnimalRepository;
import presenter.BasePresenter;
import menuevents.CallEvent;
import menuevents.SmsEvent;

public final class MemberMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final TeamMemberViewHolder holder;

    public final Long userId;

    public MemberMenuListener(@NonNull TeamMemberViewHolder holder, Long userId) {
        this.holder = holder;
        this.userId = userId;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int defaultValue = TeamMemberViewHolder.DEFAULT_VALUE;
        int itemId = item.getItemId();
        // Returning true marks the click as handled; unknown ids return false so other handling
        // may run.
        switch (itemId) {
            case R.id.action_call:
                {
                    BasePresenter presenter = holder.presenter;
                    // The user is read at click time, so the current number is sent.
                    EHUser user = AnimalRepository.getUser(userId);
                    presenter.eventBus.post(new CallEvent(user.getMobile()));
                    return true;
                }
            case R.id.action_cancel:
                break;
            // After posting, break leads to the shared return true, as cancel does.
            case R.id.action_sms:
                {
                    BasePresenter presenter = holder.presenter;
                    EHUser user = AnimalRepository.getUser(userId);
                    presenter.eventBus.post(new SmsEvent(user.getMobile()));
                    break;
                }
            default:
                return false;
        }
        return true;
    }
}
