/*
 * Shows a screen where the user picks a reason for reporting a user or a post. onViewCreated reads
 * the report type and object id from the arguments and chooses a ReportSource for that type. It
 * stores all three on a new ReportPresenter, binds the views, lists the source's reasons in a
 * RecyclerView with a click listener, and shows the source's question. When the fragment becomes
 * visible inside a FeedActivity, it shows the back arrow and passes the source's title to the
 * activity.
 */
package com.application.hunting.feed.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.hunting.map.BaseMapFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;

import data.PostReportSource;
import data.UserReportSource;

import java.util.ArrayList;

import app.report.ReportListAdapter;
import app.report.ReportSource;
import app.report.ReportTypeClickListener;
import report.ReportView;

import app.selection.SelectionAdapter;

import app.dialogs2.RecyclerViewUtils;

public class ReportFragment extends BaseMapFragment implements ReportView {

    private static final String REPORT_TYPE_ARG = "REPORT_TYPE_ARG";
    private static final String OBJECT_ID_ARG = "OBJECT_ID_ARG";

    public ReportPresenter presenter;

    @BindView(R.id.question_text_view)
    TextView questionTextView;
    @BindView(R.id.reasons_recycler_view)
    RecyclerView reasonsRecyclerView;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ReportType reportType = (ReportType) requireArguments().getSerializable(REPORT_TYPE_ARG);
        // getLong yields 0 when the argument is missing, so objectId is never null here.
        Long objectId = requireArguments().getLong(OBJECT_ID_ARG);
        ReportPresenter reportPresenter = new ReportPresenter();
        reportPresenter.objectId = objectId;
        reportPresenter.reportType = reportType;
        // The source supplies the reasons, question and title for the reported object type
        ReportSource source = null;
        // Callers must pass USER or POST; with any other value the source stays null, and getItems
        // below dereferences it.
        if (reportType != null) {
            if (reportType == ReportType.USER) {
                source = new UserReportSource();
            } else if (reportType == ReportType.POST) {
                source = new PostReportSource();
            }
        }
        reportPresenter.source = source;
        presenter = reportPresenter;
        // The presenter is attached before the views are bound; its onPresenterAttach does
        // nothing, so view access starts only in the lines below.
        reportPresenter.attach(this, getLifecycle());
        unbinder = ButterKnife.bind(this, view);
        ArrayList reasons = presenter.source.getItems();
        ReportTypeClickListener listener = new ReportTypeClickListener(this, reasons);
        SelectionAdapter adapter = new ReportListAdapter(this, reasons, listener);
        adapter.showDelimiters = true;
        RecyclerViewUtils.setLinearLayout(1, reasonsRecyclerView);
        reasonsRecyclerView.setAdapter(adapter);
        questionTextView.setText(presenter.source.getQuestion());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both steps run only while visible, and only when the host is a FeedActivity; any other
        // host is left untouched.
        if (getUserVisibleHint()) {
            if (requireActivity() instanceof FeedActivity) {
                ((FeedActivity) requireActivity()).setHomeArrowVisible(true);
            }
            if (requireActivity() instanceof FeedActivity) {
                // The title comes from the source, so user and post reports show different titles;
                // presenter must already be set, since this reads presenter.source.
                String title = presenter.source.getTitle();
                ((FeedActivity) requireActivity()).onFragmentTagChanged(title);
            }
        }
    }

    /**
     * Chooses which ReportSource supplies the reasons; it is passed as a Serializable argument
     * under REPORT_TYPE_ARG.
     */
    public enum ReportType {
        USER(), POST();
    }
}
