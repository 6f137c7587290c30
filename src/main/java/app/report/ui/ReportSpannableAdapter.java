/*
 * Builds one selectable list row per hunting report for the today-report list. Each row holds
 * title, date range and hunt type text, with styled spans placed on the title and on both field
 * labels by character offsets. The row also carries a text colour chosen by login state, and the
 * ReportClickListener passed in receives row selections.
 */
package app.report.ui;

import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHHuntType;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.team.reports.TodayReportListFragment;

import app.hunting.dbupdate.AnimalRepository;
import app.selection.SelectionAdapter;
import app.selection.SelectionItem;
import localization.StringProvider;

import java.util.List;

public final class ReportSpannableAdapter extends SelectionAdapter {

	public final TodayReportListFragment fragment;

	public ReportSpannableAdapter(TodayReportListFragment fragment, List items, ReportClickListener dataSource) {
		super(items, -1, dataSource);
		this.fragment = fragment;
	}

	@Override
	public final SelectionItem createItem(Object object) {

		EHHuntingReport report = (EHHuntingReport) object;
		// The span offsets below assume the text runs: title, two newlines, date label, two
		// spaces, date range, two newlines, hunt-type label, two spaces, hunt type name.
		StringBuilder titleBuilder = v.a0_2.a(report.getTitle() + "\n\n");
		TodayReportListFragment fragment = this.fragment;
		StringBuilder dateBuilder = v.a0_2.a(titleBuilder.append(StringProvider.getInstance().getString(R.string.date)).append("  ")
				.append(report.getDatesRangeString()).append("\n\n").toString());
		StringProvider sp = StringProvider.getInstance();
		String huntTypeString = dateBuilder.append(sp.getString(R.string.hunting_type)).append("  ").toString();
		String huntTypeCodeName = report.getHuntType();
		// The hunt type shows the repository name for the code, the raw code when no type matches,
		// and an empty string when the report has none.
		if (report.getHuntType() != null) {
			EHHuntType huntType = AnimalRepository.findHuntType(report.getHuntType());
			if (huntType != null) {
				huntTypeCodeName = huntType.getName();
			}
		} else {
			huntTypeCodeName = "";
		}
		String desc = androidx.concurrent.futures.a_2.a(huntTypeString, huntTypeCodeName);
		SpannableStringBuilder builder = new SpannableStringBuilder(desc);
		builder.setSpan(new StyleSpan(1), 0, report.getTitle().length(), 33);
		builder.setSpan(new RelativeSizeSpan(1.2f), 0, report.getTitle().length(), 33);
		StyleSpan span = new StyleSpan(1);
		// The date label starts two characters after the title, past the two newlines; a
		// 10-character title puts it at 12, ending at 12 plus the label length.
		int start = report.getTitle().length() + 2;
		int finish = report.getTitle().length() + 2;
		builder.setSpan(span, start, sp.getString(R.string.date).length() + finish, 33);
		int length2 = desc.length();
		int length3 = sp.getString(R.string.hunting_type).length();
		// The hunt-type label start is counted back from the end. With a total of 60, a label of
		// 12 and a name of 8, it starts at 60 - 12 - 2 - 8 = 38 and the span ends at 60 - 2 - 8 =
		// 50.
		int length4 = length2 - length3 - 2 - huntTypeCodeName.length();
		builder.setSpan(new StyleSpan(1), length4, desc.length() - 2 - huntTypeCodeName.length(), 33);
		int getAllReports = 0;
		// Rows are off-black for logged-in users and gray otherwise.
		if (fragment.isLoggedIn()) {
			getAllReports = R.color.off_black;
		} else {
			getAllReports = R.color.gray;
		}
		EasyhuntApp app = EasyhuntApp.appContext;
        int color = app.getColor(getAllReports);
		Integer customColor = color;
		return new SelectionItem(builder, customColor);
	}
}
