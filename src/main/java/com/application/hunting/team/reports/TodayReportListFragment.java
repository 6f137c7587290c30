/*
 * Shows the reportItems list in a vertical RecyclerView through a ReportSpannableAdapter with
 * delimiters turned on. onEnabledChanged rebuilds the adapter's displayed lines from the current
 * reportItems and redraws everything. A loading indicator is shown on resume and hidden on pause.
 */
package com.application.hunting.team.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.mapbox.geojson.Point;

import app.report.ui.ReportClickListener;
import app.report.ui.ReportSpannableAdapter;

import java.util.ArrayList;
import java.util.List;

import app.dialogs2.RecyclerViewUtils;

import localization.StringProvider;

import app.hunting.map.BaseMapFragment;

public class TodayReportListFragment extends BaseMapFragment {


    public Unbinder unbinder;

    @BindView(R.id.reports_recycler_view)
    RecyclerView reportsRecyclerView;

    public final StringProvider dataSource = StringProvider.getInstance();
    /**
     * This class never assigns reportItems; the adapter and click listener receive whatever value
     * it holds when onViewCreated runs.
     */
    public List reportItems;
    public Point currentLocation;

    public TodayReportListFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_reports, container, false);

        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // The adapter and its click listener are handed the same list reference.
        ReportSpannableAdapter adapter = new ReportSpannableAdapter(this, reportItems, new ReportClickListener(this, reportItems));
        adapter.showDelimiters = true;


        // The layout manager has to be set before the adapter can lay out any rows.
        RecyclerViewUtils.setLinearLayout(LinearLayout.VERTICAL, reportsRecyclerView);
        reportsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // showLoading in onResume is paired with hideLoading in onPause, so the indicator follows
        // the resumed state.
        showLoading();
    }

    @Override
    public void onEnabledChanged(boolean isVisibleToUser) {
        RecyclerView.Adapter fragmentsAdapter = reportsRecyclerView.getAdapter();
        // If the adapter is missing or of another type, the instanceof test is false and nothing
        // changes.
        if (fragmentsAdapter instanceof ReportSpannableAdapter) {
            ReportSpannableAdapter adapter = (ReportSpannableAdapter) fragmentsAdapter;
            // The adapter's source list is replaced first, and then one line is created per
            // report: three reports give three items.
            List reports = adapter.objects = reportItems;
            // Rebuild the displayed lines from the current reports.
            ArrayList reportLines = new ArrayList<>();
            for (Object report : reports) {
                reportLines.add(adapter.createItem(report));
            }
            adapter.items = reportLines;
            // The whole list is redrawn, because the item list is replaced as a whole rather than
            // updated per row.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * The handler is empty; the generated binding attaches its own listener to the root layout
     * instead.
     */
    @OnClick
    public void onButtonClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings in onDestroy; a second release throws.
        unbinder.unbind();

    }


}
