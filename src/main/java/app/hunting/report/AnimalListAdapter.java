/*
 * Shows a list of EHAnimal entries, one removable row each. Every row holder keeps this adapter so
 * that its remove button can edit the shared animals list and redraw it.
 */
package app.hunting.report;

import android.view.View;
import android.view.ViewGroup;

import app.layout.ViewUtils;

import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;

import java.util.ArrayList;

public final class AnimalListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Raw list whose items are read as EHAnimal. A null list counts as empty, so the adapter shows
     * no rows.
     */
    public ArrayList animals;

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateView(parent, R.layout.item_remove_object_from_list, parent, false);
        AnimalRemoveHolder holder = new AnimalRemoveHolder(this, itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AnimalRemoveHolder) {
            AnimalRemoveHolder textHolder = (AnimalRemoveHolder)holder;
            textHolder.animal = (EHAnimal) (this.animals.get(position));
            textHolder.nameTextView.setText(textHolder.animal.getName());
        }
    }

    @Override
    public int getItemCount() {
        return this.animals != null ? this.animals.size() :0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after a removal every later row takes a new id.
        return position;
    }
}
