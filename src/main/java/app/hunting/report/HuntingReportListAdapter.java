/*
 * Lists hunting reports grouped by season in a RecyclerView. buildRows flattens the years into
 * CommentItem rows: a season header (type 0, data is the title String) or a report (type 1, data
 * is an EHHuntingReport). getItemViewType reads that type, and onCreateViewHolder and
 * onBindViewHolder cast the data to match. buildRows must run after years is set and before the
 * list is shown; until then rows is null and the count is 0.
 */
package app.hunting.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.ViewUtils;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingYear;
import localization.StringProvider;
import app.login.LoginManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class HuntingReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list of EHHuntingYear, read only by buildRows.
     */
    public List years;
    public ArrayList rows;

    @Override
    public final int getItemCount() {
        ArrayList rows = this.rows;
        if (rows != null) {
            return rows.size();
        }
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        // The position is the id, so ids follow row order, not report identity.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every entry in rows must be a CommentItem; its type picks the layout in
        // onCreateViewHolder.
        return ((CommentItem) rows.get(position)).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A report row shows its title and three counts: hunters, shot items and observed items;
        // reportId is kept for the holder's own click handling.
        if (holder instanceof ReportViewHolder) {
            ReportViewHolder reportHolder = (ReportViewHolder) holder;
            EHHuntingReport report = (EHHuntingReport) ((CommentItem) rows.get(position)).data;
            reportHolder.titleView.setText(report.getTitle());
            TextView usersButton = reportHolder.usersButton;
            usersButton.setText(String.format("%d", report.getHunters().size()));
            TextView shootedButton = reportHolder.shootedButton;
            shootedButton.setText(String.format("%d", report.getShootedItemsCount()));
            TextView observedButton = reportHolder.observedButton;
            observedButton.setText(String.format("%d", report.getObservedItemsCount()));
            reportHolder.reportId = report.getId();
            return;
        }
        // Any holder that is not a ReportViewHolder is taken to be a season header.
        AddButtonHolder headerHolder = (AddButtonHolder) holder;
        String title = (String) ((CommentItem) rows.get(position)).data;
        TextView titleTextView = headerHolder.titleTextView;
        View addButton = headerHolder.addButton;
        titleTextView.setText(title);
        // Only the first season header offers to create a report
        addButton.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        // Invisible headers still get the flag; only the visible one at position 0 can be tapped.
        addButton.setEnabled(LoginManager.getInstance().isLoggedIn());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 builds a report row; any other type builds a header.
        if (viewType == 1) {
            View view = ViewUtils.inflateView(parent, R.layout.hunting_report_list_item, parent, false);
            ReportViewHolder reportHolder = new ReportViewHolder(view);
            View itemLayout = (ViewGroup) view.findViewById(R.id.hunting_report_item_layout);
            reportHolder.titleView = (TextView) view.findViewById(R.id.hunting_report_text_view);
            reportHolder.usersButton = (Button) view.findViewById(R.id.users_button);
            reportHolder.observedButton = (Button) view.findViewById(R.id.observed_button);
            reportHolder.shootedButton = (Button) view.findViewById(R.id.shooted_button);
            // A click anywhere on the row layout goes to the report holder.
            itemLayout.setOnClickListener(reportHolder);
            return reportHolder;
        }
        View view = ViewUtils.inflateView(parent, R.layout.hunting_report_list_header, parent, false);
        AddButtonHolder headerHolder = new AddButtonHolder(view);
        StringProvider stringProvider = StringProvider.getInstance();
        headerHolder.titleTextView = (TextView) view.findViewById(R.id.hunting_year_text_view);
        Button addButton = (Button) view.findViewById(R.id.create_new_report_button);
        headerHolder.addButton = addButton;
        // The button label is the string resource passed through StringProvider translation.
        addButton.setText(stringProvider.translate(EasyhuntApp.appContext.getString(R.string.create_new_report)));
        addButton.setOnClickListener(headerHolder);
        return headerHolder;
    }

    public final void buildRows() {
        rows = new ArrayList<>();
        List years = this.years;
        if (years != null && years.size() != 0) {
            // Each year adds its header and then its reports in order. Example: two years with 3
            // and 1 reports give 6 rows: header, 3 reports, header, 1 report.
            for (EHHuntingYear year : (List<EHHuntingYear>) this.years) {
                rows.add(new CommentItem(year.getSeasonTitle(), 0));
                for (EHHuntingReport report : year.getHuntList()) {
                    rows.add(new CommentItem(report, 1));
                }
            }
            return;
        }
        // Without any seasons a header for the current year is shown
        rows.add(new CommentItem(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), 0));
    }
}
