/*
 * Two API calls share this Callable, picked by the mode given to the constructor. The one stored
 * object is cast to whatever argument type that mode needs.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSyledorConversationItem;

import java.util.concurrent.Callable;

// Mode 0 looks up a device number; any other mode updates a conversation post.
public final class DualStringUpdateCallable implements Callable {
    public final int mode;
    public final HuntingApiClient repository;
    public final Object objectToUpdate;

    public DualStringUpdateCallable(HuntingApiClient repository, Object obj, int i) {
        this.mode = i;
        this.repository = repository;
        this.objectToUpdate = obj;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                // Mode 0 needs a String. Any other mode casts the stored object to
                // EHSyledorConversationItem.UpdateRequest, so a mismatch throws
                // ClassCastException.
                return this.repository.dataSource.getDeviceNumber((String) this.objectToUpdate);
            default:
                return this.repository.dataSource.updateConversationPost((EHSyledorConversationItem.UpdateRequest) this.objectToUpdate);
        }
    }
}
