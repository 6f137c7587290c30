/*
 * Contract for a source of report options: its item list, key, title and question, plus a shared
 * StringProvider.
 */
package app.report;

import java.util.ArrayList;

import localization.StringProvider;

public interface ReportSource {

    public static final StringProvider defaultValue = StringProvider.getInstance();

    ArrayList getItems();

    String getKey();

    String getTitle();

    String getQuestion();
}
