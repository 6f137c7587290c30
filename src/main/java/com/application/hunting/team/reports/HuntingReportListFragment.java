/*
 * Lists hunting reports grouped by year in a RecyclerView. onViewCreated replaces any earlier
 * ReportListPresenter with a new one tied to the lifecycle. It then builds the adapter on a years
 * list that starts empty and adds a scroll listener created with that list's size.
 * updateNetworkWarning shows or hides the no-network banner, and onDestroy unregisters the
 * presenter and releases the bindings.
 */
package com.application.hunting.team.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.f0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;

import presenter.ProgressListener;

import di.AppComponent;

import app.report.ui.ReportListPresenter;
import app.report.ui.ReportListScrollListener;

import app.hunting.report.HuntingReportListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.hunting.map.BaseMapFragment;

public class HuntingReportListFragment extends BaseMapFragment implements ProgressListener {


    public Unbinder unbinder;
    public ReportListPresenter presenter;
    public HuntingReportListAdapter reportsAdapter;
    public ReportListScrollListener scrollListener;


    @BindView(R.id.report_list)
    public RecyclerView huntingReportsRecyclerView;


    @BindView(R.id.no_network_warning)
    public View noNetworkConnectionWarning;


    public HuntingReportListFragment() {
        // Makes sure the application component has been created.
        AppComponent.getInstance();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_hunting_report_list, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // When the view is recreated, the old presenter is unregistered first so that two
        // presenters never stay registered at once.
        if (presenter != null) {
            presenter.unregister();
        }
        presenter = new ReportListPresenter();
        presenter.attach(this, getLifecycle());


        // Starts empty, so the adapter builds its first rows from no years and the scroll listener
        // receives an initial size of 0.
        List years = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        huntingReportsRecyclerView.setLayoutManager(layoutManager);

        reportsAdapter = new HuntingReportListAdapter();

        reportsAdapter.years = years;
        reportsAdapter.buildRows();

        // RecyclerView only accepts setHasStableIds before the adapter has observers, which is why
        // it comes before setAdapter.
        reportsAdapter.setHasStableIds(true);
        huntingReportsRecyclerView.setAdapter(reportsAdapter);

        scrollListener = new ReportListScrollListener(this, layoutManager, years.size());
        huntingReportsRecyclerView.addOnScrollListener(scrollListener);

        // Registration happens last, after the adapter and scroll listener exist.
        presenter.register();
        presenter.onStop();


    }


    public void updateNetworkWarning(List years) {
        // The banner appears only when f0_2.h(years) is true and the presenter reports a
        // non-premium user; in every other case it is GONE.
        boolean showMessage = f0_2.h(years) && !presenter.isPremiumUser();
        noNetworkConnectionWarning.setVisibility(showMessage ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released here in onDestroy rather than in onDestroyView; a new view
        // gets a fresh presenter in onViewCreated.
        presenter.unregister();
        unbinder.unbind();
    }


}
