/*
 * Holds one animal row and, when its remove button is clicked, deletes that animal from the
 * adapter's shared list and redraws the whole list.
 */
package app.hunting.report;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.dao.EHAnimal;

public final class AnimalRemoveHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView nameTextView;
    public final AnimalListAdapter adapter;
    /**
     * Set by AnimalListAdapter.onBindViewHolder. A click removes the first list entry equal to it
     * and changes nothing if there is none.
     */
    public EHAnimal animal;

    public AnimalRemoveHolder(AnimalListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.nameTextView = itemView.findViewById(R.id.text_view);
        ImageButton removeButton = itemView.findViewById(R.id.remove_list_item);
        removeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        this.adapter.animals.remove(this.animal);
        this.adapter.notifyDataSetChanged();
    }
}
