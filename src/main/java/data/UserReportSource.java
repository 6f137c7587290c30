/*
 * Supplies the report screen for a user: five reason strings led by fake profile, the key USER, a
 * title and a question. All texts are read through defaultValue.
 */
package data;

import com.application.hunting.R;

import java.util.ArrayList;

import app.report.ReportSource;

/**
 * Reasons, question and title of the report screen for a user. The reason texts are sent to the
 * server as they are shown, in the user's language.
 */
public final class UserReportSource implements ReportSource {

    @Override
    public final ArrayList getItems() {
        // Built fresh on every call. It shares spam, harassment, inappropriate and other with the
        // post reasons, but in a different order.
        ArrayList<String> items = new ArrayList<>();
        items.add(defaultValue.getString(R.string.report_reason_fake_profile));
        items.add(defaultValue.getString(R.string.report_reason_spam));
        items.add(defaultValue.getString(R.string.report_reason_harassment));
        items.add(defaultValue.getString(R.string.report_reason_inappropriate));
        items.add(defaultValue.getString(R.string.report_reason_other));
        return items;
    }

    @Override
    public final String getKey() {
        // A fixed key that marks the report as one about a user.
        return "USER";
    }

    @Override
    public final String getTitle() {
        return defaultValue.getString(R.string.report_user_title);
    }

    @Override
    public final String getQuestion() {
        return defaultValue.getString(R.string.report_user_question);
    }
}
