/*
 * Screen listing the user's own dogs. When the view is created it attaches a new
 * OwnDogListPresenter, which registers for events and starts the load; the presenter then pushes
 * results into the adapter created here. On destroy the fragment unregisters from the event bus
 * and hides progress.
 */
package app.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.ui.MenuFormHeaderFragment;

import java.util.ArrayList;

import navigation.FragmentNavigator;
import app.hunting.map.BaseMapFragment;
import di.AppComponent;
import header.CellCustomizer;
import localization.StringProvider;
import presenter.BasePresenter;
import presenter.ProgressListener;

public class OwnDogListFragment extends BaseMapFragment
		implements ProgressListener
{
	public OwnDogAdapter adapter;
	public OwnDogListPresenter presenter;
	public RecyclerView recyclerView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(com.application.hunting.R.layout.fragment_own_dog_list, container, false);
	}

	@Override
	public final void onDestroyView()
	{
		EasyhuntApp.eventBus.unregister(this);
		FragmentNavigator.hideProgress();
		super.onDestroyView();
		// The result is discarded; the call throws if the presenter is null.
		this.presenter.getClass();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		OwnDogListPresenter presenter = new OwnDogListPresenter();
		this.presenter = presenter;
		presenter.attach(this, getLifecycle());
		BasePresenter basePresenter = this.presenter;
		// The recycler view is looked up only when the presenter reports an attached view.
		if (basePresenter != null && basePresenter.hasView())
		{
			this.recyclerView = (RecyclerView)view.findViewById(com.application.hunting.R.id.own_dogs_recycler_view);
		}

		this.presenter.register();
		// Here onStop is what cancels any earlier request and starts the dog list load; onStart
		// does nothing.
		this.presenter.onStop();
		MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment)this.getChildFragmentManager().findFragmentById(com.application.hunting.R.id.form_header_fragment);
		if (headerFragment != null)
		{
			// Header action clicks go to a CellCustomizer that targets this fragment.
			CellCustomizer customizer = new CellCustomizer(0);
			customizer.target = this;
			headerFragment.actionClickListener = customizer;
		}

		// The adapter starts with an empty list. refreshList swaps in the loaded list, but skips
		// the swap while this.adapter is still null, which holds if the load finishes before the
		// adapter is assigned below.
		ArrayList dogList = new ArrayList();
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
		this.recyclerView.setLayoutManager(layoutManager);
		OwnDogAdapter dogAdapter = new OwnDogAdapter();
		dogAdapter.translator = StringProvider.getInstance();
		dogAdapter.dogs = null;
		AppComponent.getInstance().getClass();
		dogAdapter.dogs = dogList;
		this.adapter = dogAdapter;
		// Stable ids come from getItemId, which returns the position.
		dogAdapter.setHasStableIds(true);
		this.recyclerView.setAdapter(this.adapter);
	}
}
