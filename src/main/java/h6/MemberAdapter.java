/*
 * Adapter for team member rows whose only added work is giving each new TeamMemberViewHolder this
 * adapter's presenter.
 */
package h6;

import android.view.View;

import com.application.hunting.team.members.adapters.TeamMemberViewHolder;

import com.application.hunting.common.adapters.recycler_view.ItemsAdapter;
import com.application.hunting.common.adapters.recycler_view.ItemsAdapter.ViewHolder;
import app.hunting.presenters.TeamMembersPresenter;

import java.util.List;

public final class MemberAdapter extends ItemsAdapter {

    /**
     * Set it before view holders are created; holders already created keep the value they got,
     * null if it was unset.
     */
    public TeamMembersPresenter presenter;

    public MemberAdapter(List list, int i, Class cls) {
        super(list, i, cls);
    }

    @Override
    public final ViewHolder createViewHolder(View v) {
        TeamMemberViewHolder holder = new TeamMemberViewHolder(v);
        holder.presenter = presenter;
        return holder;
    }
}
