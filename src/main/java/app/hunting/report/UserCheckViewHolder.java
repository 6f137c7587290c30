/*
 * Checkbox row for a user or a dog on the report's participant tab; toggling it adds or removes
 * the matching member or dog on the adapter's report. setUser binds the item, name, checked state
 * and avatar. onClick changes adapter.report and then calls adapter.setTab(adapter.tabType) so the
 * tab is rebuilt from the changed report. The avatar target is kept in a field so that a rebound
 * row cancels its earlier Picasso load.
 */
package app.hunting.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHHuntingReportDog;
import com.application.hunting.dao.EHHuntingReportMember;
import com.application.hunting.dao.EHUser;
import com.squareup.picasso.Picasso;
import imageloader.SwitchableBitmapTarget;

public final class UserCheckViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * An EHUser or an EHDog; for any other type the row shows no name, and a click changes nothing
     * but still refreshes the tab.
     */
    public Object item;
    public final HuntingReportInfoAdapter adapter;
    public final CheckBox checkBox;
    public final ImageView avatarView;
    public final TextView nameView;
    private SwitchableBitmapTarget avatarTarget;

    public UserCheckViewHolder(HuntingReportInfoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        checkBox = (CheckBox) view.findViewById(R.id.user_check_box);
        avatarView = (ImageView) view.findViewById(R.id.user_image_view);
        nameView = (TextView) view.findViewById(R.id.user_text_view);
        ((ViewGroup) view.findViewById(R.id.user_check_box_root_layout)).setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        CheckBox checkBox = this.checkBox;
        // A click on the row toggles the box as well
        if (id != checkBox.getId()) {
            checkBox.setChecked(!checkBox.isChecked());
        }
        Object item = this.item;
        HuntingReportInfoAdapter adapter = this.adapter;
        if (item instanceof EHUser) {
            EHUser user = (EHUser) item;
            if (checkBox.isChecked()) {
                // A user is matched by id when there is one and by full name otherwise, so a
                // member already in the report is not added again.
                if (!(user.getId() != null ? adapter.report.isContainMember(user.getId())
                        : adapter.report.isContainMember(user.getFullName()))) {
                    EHHuntingReportMember member = new EHHuntingReportMember();
                    member.setId(user.getId());
                    member.setFullName(user.getFullName());
                    adapter.report.getHunters().add(member);
                }
            } else if ((user.getId() == null || !user.getId().equals(adapter.report.getBookingOwnerId()))
                    && !user.getFullName().equals(adapter.report.getBookingOwnerName())) {
                if (user.getId() != null) {
                    adapter.report.removeMemberById(user.getId());
                } else {
                    adapter.report.removeMemberByName(user.getFullName());
                }
            } else {
                // The booking owner cannot be removed from the report
                checkBox.setChecked(true);
            }
        } else if (item instanceof EHDog) {
            EHDog dog = (EHDog) item;
            if (checkBox.isChecked()) {
                // Checking a dog appends a new EHHuntingReportDog that copies the dog's id and
                // name.
                EHHuntingReportDog reportDog = new EHHuntingReportDog();
                reportDog.setId(dog.getId());
                reportDog.setName(dog.getName());
                adapter.report.getDogs().add(reportDog);
            } else if (dog.getId() != null) {
                adapter.report.removeDogById(dog.getId());
            } else {
                adapter.report.removeDogByName(dog.getName());
            }
        }
        // Rebuilding the current tab makes every row reflect the updated report.
        adapter.setTab(adapter.tabType);
    }

    public final void setUser(Object item, Boolean checked) {
        this.item = item;
        String thumbnailUrl;
        String fullName;
        if (item instanceof EHUser) {
            EHUser user = (EHUser) item;
            thumbnailUrl = user.getThumbnailUrl();
            fullName = user.getFullName();
        } else if (item instanceof EHDog) {
            EHDog dog = (EHDog) item;
            thumbnailUrl = dog.getThumbnailUrl();
            fullName = dog.getName();
        } else {
            thumbnailUrl = null;
            fullName = null;
        }
        nameView.setText(fullName);
        checkBox.setChecked(checked);
        // The earlier request is cancelled so that a late bitmap for the previous item cannot land
        // on this rebound row.
        if (avatarTarget != null) {
            Picasso.get().cancelRequest(avatarTarget);
            avatarTarget = null;
        }
        // A null or empty URL falls back to a placeholder: the dog icon for dogs and the avatar
        // icon for everything else.
        if (thumbnailUrl != null && thumbnailUrl.length() != 0) {
            avatarTarget = new SwitchableBitmapTarget(this, 1);
            Picasso.get().load(thumbnailUrl).into(avatarTarget);
            return;
        }
        ImageView avatarView = this.avatarView;
        if (item instanceof EHDog) {
            avatarView.setImageResource(R.drawable.dog);
            return;
        }
        avatarView.setImageResource(R.drawable.avatar_icon);
    }
}
