/*
 * Row with a single button that starts adding a new item to the adapter's report. A click on the
 * row or on the button posts a ReportItemEditEvent with only the report id, and only while the
 * presenter has a view.
 */
package app.hunting.report;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.keys.ReportItemEditEvent;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import presenter.BasePresenter;

public final class ItemButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final HuntingReportInfoAdapter adapter;
    public final Button itemButton;

    public ItemButtonViewHolder(HuntingReportInfoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        itemButton = (Button) view.findViewById(R.id.item_button);
        // Both the row and the button listen, so a tap anywhere on the row works.
        view.setOnClickListener(this);
        itemButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        HuntingReportInfoAdapter adapter = this.adapter;
        BasePresenter presenter = adapter.fragmentHost;
        Long reportId = adapter.report.getId();
        if (presenter.hasView()) {
            // No item id: a new item is created for the report
            ReportItemEditEvent event = new ReportItemEditEvent();
            event.itemId = null;
            event.reportId = reportId;
            EasyhuntApp.eventBus.post(event);
        }
    }
}
