/*
 * Lets the user pick one team as the receiver of a post and returns that team's id to the fragment
 * that opened this screen. onCreate reads the preselected team id from the arguments and gives it
 * to a TeamSpinnerPresenter attached to the fragment's lifecycle. onViewCreated binds the views
 * and only then calls the presenter's attach hook, so the views exist before the presenter uses
 * them. Pressing send takes the team at the spinner's selected position in teamAdapter.teams and
 * delivers its id to the target fragment's onActivityResult with RESULT_OK, under
 * EXTRA_SELECTED_TEAM_ID.
 */
package com.application.hunting.feed.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.hunting.map.BaseMapFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import presenter.BasePresenter;

import app.feed.receivers.TeamListHolder;
import receivers.TeamReceiversView;
import app.feed.receivers.TeamSpinnerPresenter;

public class PostReceiversFragment extends BaseMapFragment implements TeamReceiversView {

    /**
     * Argument key for the preselected team id; Bundle.getLong returns 0 when the key is absent,
     * so the presenter then starts with team id 0.
     */
    private static final String ARG_SELECTED_TEAM_ID = "ARG_SELECTED_TEAM_ID";
    /**
     * Extra key under which onClick puts the chosen team id; the target fragment reads it from the
     * Intent it receives in onActivityResult.
     */
    public static final String EXTRA_SELECTED_TEAM_ID = androidx.concurrent.futures.a_2.a(PostReceiversFragment.class.getCanonicalName(),
            ".EXTRA_SELECTED_TEAM_ID");
    public static final String TAG = PostReceiversFragment.class.getCanonicalName();

    @BindView(R.id.send_button)
    public Button sendButton;
    @BindView(R.id.team_title)
    public TextView teamTitle;
    @BindView(R.id.team_spinner)
    public Spinner teamSpinner;

    public TeamListHolder teamAdapter;
    public TeamSpinnerPresenter presenter;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabling the options menu makes onPrepareOptionsMenu run, and that clears the menu, so
        // this screen shows no menu items from its host.
        setHasOptionsMenu(true);
        long selectedTeamId = requireArguments().getLong(ARG_SELECTED_TEAM_ID);
        presenter = new TeamSpinnerPresenter();
        presenter.selectedTeamId = selectedTeamId;
        // The presenter is created and attached here, before any view exists; work that needs
        // views waits for onPresenterAttach in onViewCreated.
        presenter.attach(this, getLifecycle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_post_receivers, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is only assigned in onViewCreated, where ButterKnife binds the views.
        unbinder.unbind();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Progress and the create-post message are shown only while the fragment is currently
        // visible to the user.
        if (getUserVisibleHint()) {
            showProgress(true);
            showMessage(getString(R.string.create_post));
        }
        // Runs after ButterKnife.bind, so the bound views exist when the presenter does its attach
        // work.
        presenter.onPresenterAttach();
    }

    @OnClick
    public void onClick(View button) {
        if (button.getId() == R.id.send_button) {
            BasePresenter teamPresenter = this.presenter;
            // With no view attached to the presenter, nothing is sent.
            if (teamPresenter.hasView()) {
                PostReceiversFragment fragment = (PostReceiversFragment) teamPresenter.view;
                // The spinner position indexes teamAdapter.teams directly, so position 2 selects
                // the third team; the list order must match the spinner's items.
                long teamId = ((UsernameAndPasswordLogin$Response.Team) fragment.teamAdapter.teams.get(fragment.teamSpinner.getSelectedItemPosition()))
                        .getId();
                // Hand the selected team back to the target fragment
                Fragment target = (PostReceiversFragment) teamPresenter.view;
                // Nothing is delivered when getTargetFragment() yields null.
                if (target.getTargetFragment() != null) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SELECTED_TEAM_ID, teamId);
                    // The result goes straight to the target fragment with the request code it
                    // registered, not through the activity.
                    target.getTargetFragment().onActivityResult(target.getTargetRequestCode(), Activity.RESULT_OK, intent);
                }
            }
        }
    }
}
