/*
 * RecyclerView adapter that shows one row per dog in its list, with name, breed and description.
 * Rows are inflated from item_own_dog, and each holder is its own row's click listener. Labels
 * come from string resources run through the translator, and a missing breed shows a fallback
 * string.
 */
package app.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHDog;

import java.util.List;

import localization.StringProvider;
import app.layout.ViewUtils;

public final class OwnDogAdapter extends RecyclerView.Adapter
{
	/**
	 * Must be set before any bind, since onBindViewHolder calls it without a null check.
	 */
	public StringProvider translator;

	/**
	 * May be null, in which case getItemCount reports 0 rows.
	 */
	public List dogs;

	@Override
	public final int getItemCount()
	{
		List dogs = this.dogs;
		int count;
		if (dogs != null)
			count = dogs.size();
		else
			count = 0;

		return count;
	}

	@Override
	public final long getItemId(int position)
	{
		// The position is used as the id, so with stable ids turned on, ids follow the position
		// rather than the dog.
		return position;
	}

	@Override
	public final int getItemViewType(int position)
	{
		// Each position gets its own view type, so a recycled row is reused only at the same
		// position.
		return position;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		OwnDogViewHolder holder = (OwnDogViewHolder)viewHolder;
		EHDog dog = (EHDog)this.dogs.get(position);
		TextView breedLabel = holder.breedLabel;
		TextView breedText = holder.breedText;
		StringProvider translator = this.translator;
		// Both labels are rebuilt on every bind as the translated title followed by ":".
		String breedTitle = EasyhuntApp.appContext.getString(R.string.dog_breed);
		StringBuilder sb2 = new StringBuilder();
		sb2.append(translator.translate(breedTitle));
		sb2.append(":");
		breedLabel.setText(sb2.toString());
		sb2 = new StringBuilder();
		sb2.append(translator.translate(EasyhuntApp.appContext.getString(R.string.stand_dialog_description)));
		sb2.append(":");
		holder.descriptionLabel.setText(sb2.toString());
		// Stored so that the holder's click handler knows which dog this row shows.
		holder.dog = dog;
		holder.nameText.setText(dog.getName());
		// Both a null breed and an empty breed fall back to the action_tracking_mode_none string.
		if (dog.getBreed() != null && dog.getBreed().length() != 0)
		{
			breedText.setText(dog.getBreed());
		} else {
			breedText.setText(StringProvider.getInstance().getString(R.string.action_tracking_mode_none));
		}
		holder.descriptionText.setText(dog.getOwnDescriptionString());
	}
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View itemView = ViewUtils.inflateView(parent, R.layout.item_own_dog, parent, false);
		OwnDogViewHolder holder = new OwnDogViewHolder(itemView);
		holder.nameText = (TextView) itemView.findViewById(R.id.own_dog_name_text_view);
		holder.breedLabel = (TextView) itemView.findViewById(R.id.breed_label);
		holder.breedText = (TextView) itemView.findViewById(R.id.breed_text_view);
		holder.descriptionLabel = (TextView) itemView.findViewById(R.id.description_label);
		holder.descriptionText = (TextView) itemView.findViewById(R.id.description_text_view);
		itemView.setOnClickListener(holder);
		return holder;
	}
}
