package calmevo;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.team.guest_codes.GuestCodesFragment;
import com.application.hunting.utils.TeamUtils;

import apicallback.BaseApiCallback;

import app.hunting.dbupdate.AnimalRepository;

import java.util.Collections;
import java.util.List;

/**
 * Handles a created guest code. It reloads and sorts the local list, passes the new code's
 * position to showCalmeVo, then shows an info dialog with the team name and the code.
 */
public final class CalmeVoLoadCallback extends BaseApiCallback {
    public final GuestCodeCallbacksImpl presenter;

    public CalmeVoLoadCallback(GuestCodeCallbacksImpl guestCodeCallbacksImpl) {
        super(null);
        this.presenter = guestCodeCallbacksImpl;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        GuestCodeCallbacksImpl guestCodeCallbacksImpl = this.presenter;
        // On error, the presenter's pending createCallback is cancelled before the error dialog is
        // shown.
        BaseApiCallback baseApiCallback = guestCodeCallbacksImpl.createCallback;
        if (baseApiCallback != null) {
            baseApiCallback.cancel();
        }
        guestCodeCallbacksImpl.showErrorDialog(eHAPIError, false);
    }

    @Override
    public final void onSuccess(Object obj) {
        EHGuestCode eHGuestCode = (EHGuestCode) obj;
        // The list is read from the local database, not from the response. The index found below
        // is -1 unless the new code is already stored there.
        List list = AnimalRepository.getCalmeVo();
        GuestCodeCallbacksImpl guestCodeCallbacksImpl = this.presenter;
        guestCodeCallbacksImpl.calmeVo = list;
        Collections.sort(list, new GuestCodeEndDateComparator());
        List codes = guestCodeCallbacksImpl.calmeVo;
        Long id = eHGuestCode.getId();
        // position of the new code in the sorted list, -1 if not found
        int index;
        // Linear scan by id. For sorted codes [no end date, end 5, new], the result is 2. A null
        // id or a null list gives -1.
        found: {
            if (id != null && codes != null) {
                for (index = 0; index < codes.size(); index++) {
                    if (id.equals(((EHGuestCode) codes.get(index)).getId())) {
                        break found;
                    }
                }
            }
            index = -1;
        }
        guestCodeCallbacksImpl.showCalmeVo(index);
        if (guestCodeCallbacksImpl.hasView()) {
            UsernameAndPasswordLogin$Response.Team team = TeamUtils.getCurrentTeam();
            GuestCodesFragment calmeVoFragment = (GuestCodesFragment) guestCodeCallbacksImpl.view;
            // An empty team name is used when there is no current team.
            String name = team != null ? team.getName() : "";
            String code = eHGuestCode.getCode();
            FragmentManager fragmentManager = calmeVoFragment.fragmentManager;
            String baseTag = SimpleDialog.TAG;
            // The suffix keeps this dialog apart from other SimpleDialogs. An existing dialog with
            // this tag is dismissed before the new one is shown.
            String dialogTag = "com.application.hunting.dialogs.SimpleDialog".concat("_GuestCodeInfo");
            // Without a fragment manager, no dialog is shown.
            if (fragmentManager != null) {
                // After "%@" becomes "%s", String.format fills the team name first and the code
                // second.
                DialogFragment dialog = (SimpleDialog) fragmentManager.findFragmentByTag(dialogTag);
                if (dialog != null) {
                    dialog.dismiss();
                }
                // the message resource uses "%@" placeholders
                SimpleDialog.create("",
                        String.format(calmeVoFragment.stringProvider.getString(R.string.guest_code_info_message).replace("%@", "%s"), name, code),
                        calmeVoFragment.getString(R.string.ok_button), "", -1, null).show(fragmentManager, dialogTag);
            }
        }
    }
}
