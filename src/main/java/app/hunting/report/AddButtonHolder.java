/*
 * Row holder that posts an AddButtonAction with a null argument to the app event bus when its add
 * button is clicked. The creator must assign addButton, because the constructor does not.
 */
package app.hunting.report;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import actions.AddButtonAction;

import com.application.hunting.EasyhuntApp;

public final class AddButtonHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView titleTextView;
    public Button addButton;

    public AddButtonHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == addButton.getId()) {
            EasyhuntApp.eventBus.post(new AddButtonAction(null));
        }
    }
}
