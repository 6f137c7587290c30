/*
 * Maps the picked row index through values, a raw List of Integer, and stores the result under
 * shutOffTrackingPref with apply, which writes asynchronously. It then posts a sticky
 * SymbolChangeEvent, kept for subscribers that register later, and a plain PopFormEvent.
 */
package androidx.lifecycle;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.SymbolChangeEvent;

import java.util.List;

import app.selection.SelectionListener;
import menuevents.PopFormEvent;

/**
 * Row listener of the turn-off-after list (the shrinker moved it into this package): the picked
 * hours are stored, the app settings screen hears of it through the sticky SymbolChangeEvent, and
 * the form closes.
 */
public final class d0_2 implements SelectionListener {
    public final List values;

    public d0_2(List values) {
        this.values = values;
    }

    @Override
    public void onItemSelected(int index) {
        // A non-Integer entry throws ClassCastException and an index outside values throws
        // IndexOutOfBoundsException, before anything is stored or posted.
        AppPreferences.prefs.edit().putInt("shutOffTrackingPref", (Integer) values.get(index)).apply();
        EasyhuntApp.eventBus.postSticky(new SymbolChangeEvent());
        EasyhuntApp.eventBus.post(new PopFormEvent());
    }
}
