/*
 * Shows the conversation list in a vertical RecyclerView with a button for starting a new
 * conversation. onViewCreated gives the adapter an empty list and stable ids, then adds a
 * FeedScreen scroll listener that holds the same layout manager. It then attaches the
 * EmptyStateViewHolder loader to the lifecycle, resets it and starts a load, and finally evaluates
 * the no-network warning from the loader's items and the login state. The new button only posts a
 * CreateConversationEvent on the app's event bus.
 */
package com.application.hunting.syledor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.f0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.dao.EHSyledorConversation;

import presenter.ProgressListener;

import di.AppComponent;

import java.util.ArrayList;

import syledor.EmptyStateViewHolder;
import syledor.FeedScreen;

import localization.StringProvider;

import app.syledor.ui.SyledorConversationAdapter;

import app.hunting.map.BaseMapFragment;

import app.login.LoginManager;

import easytalkevents.CreateConversationEvent;

public class SyledorListFragment extends BaseMapFragment implements ProgressListener {

    @BindView(R.id.syledor_list_recycler_view)
    public RecyclerView syledorConversationRecyclerView;
    @BindView(R.id.new_button)
    public Button newButton;
    @BindView(R.id.no_network_connection_warning)
    public View noNetworkConnectionWarning;

    public final StringProvider stringResources = StringProvider.getInstance();
    public SyledorConversationAdapter adapter;
    /**
     * Created only when null, so it outlives a recreated view and is attached again to the
     * fragment lifecycle on each onViewCreated.
     */
    public EmptyStateViewHolder conversationLoader;
    public Unbinder unbinder;
    public FeedScreen scrollListener;

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public SyledorListFragment() {
        AppComponent.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_syledor_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        ArrayList<EHSyledorConversation> conversations = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);

        syledorConversationRecyclerView.setLayoutManager(layoutManager);
        SyledorConversationAdapter adapter = new SyledorConversationAdapter();
        // Starts empty; the adapter is filled elsewhere.
        adapter.conversations = conversations;
        this.adapter = adapter;
        // Stable ids must be enabled before the adapter is attached to the RecyclerView, which is
        // why this comes before setAdapter.
        adapter.setHasStableIds(true);
        syledorConversationRecyclerView.setAdapter(this.adapter);

        FeedScreen scrollListener = new FeedScreen(this, layoutManager);
        this.scrollListener = scrollListener;

        syledorConversationRecyclerView.addOnScrollListener(scrollListener);

        if (conversationLoader == null) {
            conversationLoader = new EmptyStateViewHolder();
        }
        conversationLoader.attach(this, getLifecycle());
        // reset runs before load, so a reused loader starts from a cleared state instead of adding
        // to the previous view's data.
        conversationLoader.reset();
        conversationLoader.load();
        // Evaluated with whatever items the loader holds right after load is called.
        updateNoNetworkWarning();
    }

    /**
     * The warning is visible only when f0_2.h accepts the loader's items and LoginManager's
     * loggedOut flag is true; every other case hides it with GONE, so it takes no layout space.
     */
    public final void updateNoNetworkWarning() {
        boolean showWarning = false;
        if (f0_2.h(conversationLoader.items)) {
            showWarning = LoginManager.getInstance().loggedOut.get();
        }
        int visibility;
        if (showWarning) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        noNetworkConnectionWarning.setVisibility(visibility);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The activity checks guard requireActivity, which would throw when the fragment has no
        // activity. Tabs are shown and the title set only when visible inside a FeedActivity.
        if (getUserVisibleHint() && getActivity() != null) {
            if (requireActivity() instanceof FeedActivity) {
                ((FeedActivity) requireActivity()).setTabsVisible(true);
            }

            Context context = requireActivity();
            if (context instanceof FeedActivity) {
                FeedActivity activity = (FeedActivity) context;
                int titleId = R.string.text_syledor;
                String title = getString(titleId);
                activity.onFragmentTagChanged(stringResources.translate(title));
            }
        }
    }

    @OnClick
    public void onButtonClick(View view) {
        // There is no default branch, so clicks from other ids are ignored.
        switch (view.getId()) {
            case R.id.new_button: {
                // The event is posted with null.
                EasyhuntApp.eventBus.post(new CreateConversationEvent(null));
                break;
            }
        }
    }
}
