/*
 * Sends two kinds of input to one owner object. A list selection posts a ShowUserInfoEvent for the
 * conversation item at that index. A map feature click opens the owner's info window.
 */
package app.map.layers;

import userevents.ShowUserInfoEvent;
import app.map.markers2.MapMarkerItem;
import app.map.markers2.MarkerSource;
import app.selection.SelectionListener;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversationItemReader;

import java.util.List;

/**
 * Forwards item selections and marker clicks to its owner.
 */
public final class ClickHandler implements SelectionListener, MarkerSource {
    /**
     * The two methods cast the owner to different types. onItemSelected needs a List of
     * conversation item readers, and onFeatureClick needs a DogPositionLayer. A call that does not
     * match the owner's actual type fails with ClassCastException.
     */
    public final Object owner;

    public ClickHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int index) {
        final List<EHSyledorConversationItemReader> conversationItemReaders = (List<EHSyledorConversationItemReader>) owner;
        // The index must lie within the list, or get throws IndexOutOfBoundsException.
        final EHSyledorConversationItemReader conversationItemReader = conversationItemReaders.get(index);
        EasyhuntApp.eventBus.post(new ShowUserInfoEvent(conversationItemReader.getUserId()));
    }

    @Override
    public void onFeatureClick(MapMarkerItem user) {
        ((DogPositionLayer) owner).showInfoWindow(user, 55f);
    }
}
