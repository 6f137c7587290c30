/*
 * Handles taps on the dog form's age button. It shows at most one DateTimePickerDialog in the
 * form's parent fragment manager, seeded with the stored birthday converted from seconds to
 * milliseconds, and targets it back at the form.
 */
package app.menu;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.DateTimePickerDialog;

import org.joda.time.DateTime;

/**
 * The age button of the dog form: picks the birthday in a DateTimePickerDialog, whose result comes
 * back to the form under request code 800001.
 */
public final class AgeButtonClickListener implements View.OnClickListener {
    public final EditOwnDogFragment fragment;

    public AgeButtonClickListener(EditOwnDogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentManager fm = fragment.getParentFragmentManager();
        String tag = DateTimePickerDialog.class.getName() + ":Birthday";
        // A picker already showing under this tag means a second tap would stack another one, so
        // the tap is ignored.
        if (fm.findFragmentByTag(tag) != null) {
            return;
        }
        // Starts at the stored birthday (seconds), or today for a dog without one.
        Long birthday = fragment.birthdayHelper.getDateOfBirth();
        // Worked example: 100 seconds becomes 100000 ms, and the product is computed in long.
        DateTime start = birthday != null ? new DateTime(birthday * 1000) : null;
        DateTimePickerDialog dialog = DateTimePickerDialog.newInstance(fragment.getString(R.string.dog_age), start,
                fragment.getString(R.string.ok_button), fragment.getString(R.string.cancel_button), null);
        // The target is set before show, so the picked date is returned to the form.
        dialog.setTargetFragment(800001, fragment);
        dialog.show(fm, tag);
    }
}
