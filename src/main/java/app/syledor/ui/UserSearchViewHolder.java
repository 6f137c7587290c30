/*
 * Keeps the search filter's selectedIds in step with one row's check box when the check box,
 * avatar, name or address is tapped; unlike team clicks, it starts no new search.
 */
package app.syledor.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import syledor.menu.UserSelectionListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class UserSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public WeakReference adapterRef;
    public CheckBox selectCheckBox;
    public TextView userCountryView;
    public long userId;
    public TextView userNameView;
    public ImageView userAvatar;

    public UserSearchViewHolder(View view) {
        super(view);
    }

    @Override
    public final void onClick(View view) {
        // Taps on the avatar or text flip the check box by hand. A tap on the check box itself was
        // already toggled by CompoundButton before this listener ran, so both paths end with
        // isChecked as the new state.
        if (view.getId() != this.selectCheckBox.getId()) {
            this.selectCheckBox.setChecked(!this.selectCheckBox.isChecked());
        }
        UserSelectionListener userSelectionListener = (UserSelectionListener) this.adapterRef.get();
        boolean isChecked = this.selectCheckBox.isChecked();
        long j = this.userId;
        ArrayList arrayList = userSelectionListener.fragment.searchFilter.selectedIds;
        // Checked appends the id even if it is already present. Unchecked removes only the first
        // equal entry, and an id that is not in the list leaves it unchanged.
        if (isChecked) {
            arrayList.add(Long.valueOf(j));
            return;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            if (((Long) arrayList.get(i)).longValue() == j) {
                arrayList.remove(i);
                return;
            }
        }
    }
}
