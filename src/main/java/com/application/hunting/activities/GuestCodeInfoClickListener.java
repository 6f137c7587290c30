/*
 * On click, builds a message with two titled sections from four localized strings and makes both
 * titles bold. It shows the message in a cancelable AlertDialog with an empty title and an OK
 * button that only dismisses. The StringProvider then localizes the dialog.
 */
package com.application.hunting.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import com.application.hunting.R;

import localization.StringProvider;

public final class GuestCodeInfoClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public GuestCodeInfoClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        StringProvider stringProvider = this.loginActivity.stringProvider;
        String title1 = stringProvider.getString(R.string.infobox_guest_code_title1);
        String title2 = stringProvider.getString(R.string.infobox_guest_code_title2);
        String message1 = stringProvider.getString(R.string.infobox_guest_code_message1);
        String message2 = stringProvider.getString(R.string.infobox_guest_code_message2);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new StringBuilder().append(title1).append("\n").append(message1).append("\n\n").append(title2).append("\n").append(message2).toString());
        // StyleSpan(1) is Typeface.BOLD, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The first title
        // spans offsets 0 up to its length.
        spannableStringBuilder.setSpan(new StyleSpan(1), 0, title1.length(), 33);
        // The second title starts after the first title, one "\n", the first message and "\n\n",
        // which adds 3 characters. With title1 "Ab" and message1 "xyz", title2 starts at 2+1+3+2 =
        // 8 = 2+3+3.
        spannableStringBuilder.setSpan(new StyleSpan(1), (title1.length() + message1.length()) + 3, ((title1.length() + message1.length()) + title2.length()) + 3, 33);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.loginActivity);
        builder.setCancelable(true);
        builder.setTitle("");
        builder.setMessage(spannableStringBuilder);
        builder.setPositiveButton(this.loginActivity.getString(R.string.ok_button), new DialogDismissClickListener2());
        Dialog dialog = builder.create();
        dialog.show();
        // Runs after show(), so the dialog is already displayed when it is localized.
        stringProvider.localizeDialog(dialog);
    }
}
