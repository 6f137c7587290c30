/*
 * Row holder for one dog. It keeps the row's text views, which the adapter fills, and on a tap
 * posts a ShowDogDetailsEvent carrying the dog bound last.
 */
package app.menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHDog;

import dogevents.ShowDogDetailsEvent;

public final class OwnDogViewHolder extends RecyclerView.ViewHolder
	implements View.OnClickListener
{

	public TextView breedLabel;

	public TextView breedText;

	public TextView descriptionLabel;

	public TextView descriptionText;

	public EHDog dog;

	public TextView nameText;

	@Override
	public final void onClick(View v)
	{
		EHDog dog = this.dog;
		// A tap before any bind posts nothing.
		if (dog != null)
		{
			de.greenrobot.event.EventBus eventBus = EasyhuntApp.eventBus;
			ShowDogDetailsEvent event = new ShowDogDetailsEvent();
			event.dog = dog;
			eventBus.post(event);
		}
	}

	public OwnDogViewHolder(View view)
	{
		super(view);
	}
}
