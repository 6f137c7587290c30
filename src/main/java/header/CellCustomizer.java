/*
 * Click handler for a form header's action button that posts an AddOwnDogEvent on the app-wide
 * event bus. Whoever listens on the bus opens the new-dog form.
 */
package header;

import android.view.View;

import com.application.hunting.EasyhuntApp;

import app.ui.callbacks.ClickListener;
import dogevents.AddOwnDogEvent;

/**
 * The action button of a form header. Kind 0, the only one, is the own-dog list's "add": it asks
 * MapActivity for the form of a new dog. target is the form that set it up.
 */
public final class CellCustomizer implements ClickListener {
    public final int kind;
    public Object target;

    public CellCustomizer(int kind) {
        this.kind = kind;
    }

    /**
     * Every click posts the same event whatever kind and target hold.
     */
    @Override
    public void onClick(View view) {
        EasyhuntApp.eventBus.post(new AddOwnDogEvent());
    }
}
