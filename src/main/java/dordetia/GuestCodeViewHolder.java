/*
 * Handles clicks on a guest code row. Both the row button and the whole row post a UserKey for the
 * item's id on the event bus held by the callbacks.
 */
package dordetia;

import android.view.View;

import com.application.hunting.R;
import com.application.hunting.team.guest_codes.adapters.GuestCodeItem;

import adapters.ItemViewHolder;

import app.map.keys.UserKey;

import calmevo.GuestCodeCallbacks;
import calmevo.GuestCodeCallbacksImpl;

public class GuestCodeViewHolder extends ItemViewHolder {

    public GuestCodeCallbacks callbacks;

    public GuestCodeViewHolder(View itemView) {
        super(itemView);
        // The minimum widths come from guest code dimension resources through the inherited
        // context.
        fieldMinWidth = context.getResources().getDimensionPixelSize(R.dimen.guest_code_field_min_width);
        detailsButtonMinWidth = context.getResources().getDimensionPixelSize(R.dimen.guest_code_details_button_min_width);
    }

    @Override
    public void onClick(View v) {
        // Without callbacks there is no event bus to post to, so clicks do nothing.
        if(callbacks == null){
            return;
        }
        int id = v.getId();
        if (id == R.id.button_1) {
            Long guestCodeId = ((GuestCodeItem) super.item).getItemId();
            // The callbacks must really be a GuestCodeCallbacksImpl; any other implementation
            // makes this cast throw.
            GuestCodeCallbacksImpl guestCodeCallbacks = (GuestCodeCallbacksImpl) callbacks;
            guestCodeCallbacks.eventBus.post(new UserKey(guestCodeId));
        } else if (id == R.id.item_text_fields_buttons_root_layout) {
            Long guestCodeId = ((GuestCodeItem) super.item).getItemId();
            GuestCodeCallbacksImpl guestCodeCallbacks = (GuestCodeCallbacksImpl) callbacks;
            guestCodeCallbacks.eventBus.post(new UserKey(guestCodeId));
        }
    }

}
