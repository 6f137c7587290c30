/*
 * Row holder whose views its adapter fills; the holder itself only keeps the report id and turns a
 * tap into a ReportHuntRequest on the app bus.
 */
package app.hunting.report;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;

import app.keys.ReportHuntRequest;

/**
 * One report row of the report list (HuntingReportListAdapter sets its views): title and the
 * counts of hunters, shot and observed game. A tap opens the report.
 */
public final class ReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView titleView;
    public Button usersButton;
    public Button observedButton;
    public Button shootedButton;
    public Long reportId;

    public ReportViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
        // A holder bound without a report id ignores taps.
        if (reportId != null) {
            EasyhuntApp.eventBus.post(new ReportHuntRequest(reportId));
        }
    }
}
