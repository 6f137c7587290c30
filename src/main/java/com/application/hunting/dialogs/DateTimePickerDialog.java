/*
 * Builds a date picker above a 24-hour time picker inside a scroll view and seeds both from the
 * DateTime stored in the arguments. It reads them back into a DateTime that goes into the result
 * intent. The pickers exist only once onCreateDialog has run, so getSelectedDateTime and
 * createResultIntent need the dialog to be built first.
 */
package com.application.hunting.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import app.dialogs2.AnswerListener;
import app.dialogs2.SimpleDialogNegativeListener;
import app.dialogs2.SimpleDialogPositiveListener;

/**
 * Picks a date and a time. The fields read and write UTC wall-clock time, the zone the date texts
 * of the forms are parsed and formatted in. The result goes to the target fragment under
 * EXTRA_DATE_TIME.
 */
public class DateTimePickerDialog extends SimpleDialog {

    public static final String EXTRA_DATE_TIME = DateTimePickerDialog.class.getCanonicalName() + ".EXTRA_DATE_TIME";
    /**
     * Alias of EXTRA_DATE_TIME, so both names read the same extra.
     */
    public static final String RESULT_DATE_TIME_KEY = EXTRA_DATE_TIME;

    public DatePicker datePicker;
    public TimePicker timePicker;

    /**
     * A null dateTime starts the pickers at the current local time.
     */
    public static DateTimePickerDialog newInstance(String title, DateTime dateTime, String okButtonText,
                                                   String cancelButtonText, AnswerListener callbacks) {
        DateTimePickerDialog dialog = new DateTimePickerDialog();
        // A margin of -1 keeps the default window background.
        Bundle args = SimpleDialog.createArguments(title, -1, "", okButtonText, cancelButtonText);
        // Stored as Serializable, so it survives the fragment being recreated. onCreateDialog
        // reads it back under the same key.
        args.putSerializable("DATE_TIME", dateTime);
        dialog.setArguments(args);
        dialog.setCallbacks(callbacks);
        return dialog;
    }

    /**
     * Only swaps the argument order of Fragment.setTargetFragment.
     */
    public final void setTargetFragment(int requestCode, Fragment fragment) {
        setTargetFragment(fragment, requestCode);
    }

    public final DateTime getSelectedDateTime() {
        // DatePicker months run 0 to 11 and Joda months run 1 to 12, hence the +1. For example,
        // picker month 0, day 5 becomes January 5. Seconds and milliseconds are always zero.
        return new DateTime(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), DateTimeZone.UTC);
    }

    @Override
    public final Intent createResultIntent() {
        // Extends the base result intent, so its extras stay and the date is added.
        Intent result = super.createResultIntent();
        result.putExtra(EXTRA_DATE_TIME, getSelectedDateTime());
        return result;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArgs();
        DateTime dateTime = (DateTime) bundle.getSerializable("DATE_TIME");
        if (dateTime == null) {
            // Keeps the local wall-clock fields and labels them UTC, so 14:30 local becomes 14:30
            // UTC rather than the converted instant. This mirrors how getSelectedDateTime reads
            // the pickers.
            dateTime = DateTime.now().toLocalDateTime().toDateTime(DateTimeZone.UTC);
        }

        datePicker = new DatePicker(requireActivity());
        // Joda months are 1 to 12 and the picker expects 0 to 11.
        datePicker.updateDate(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        timePicker = new TimePicker(requireActivity());
        // Shows hours 0 to 23, the same range getHourOfDay gives and getHour returns.
        timePicker.setIs24HourView(true);
        timePicker.setHour(dateTime.getHourOfDay());
        timePicker.setMinute(dateTime.getMinuteOfHour());

        LinearLayout layout = new LinearLayout(requireActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        // Keeps both pickers reachable when together they are taller than the window.
        ScrollView scrollView = new ScrollView(requireActivity());
        scrollView.addView(layout);
        contentView = scrollView;

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(bundle.getString("TITLE"));
        builder.setView(contentView);
        // The button texts are the values createArguments stored in the arguments.
        builder.setPositiveButton(bundle.getString("POSITIVE_BUTTON"), new SimpleDialogPositiveListener(this));
        builder.setNegativeButton(bundle.getString("NEGATIVE_BUTTON"), new SimpleDialogNegativeListener(this));
        return builder.create();
    }
}
