/*
 * Read-only holder that Gson fills through the private fields by reflection. It has no setters, so
 * the lists come only from the answer.
 */
package com.application.hunting.network.model;

import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHUserPosition;

import java.util.List;

/**
 * The team activity (GET activity): the members' latest positions, the chat messages and the
 * positions of the team's tracked dogs.
 */
public class ActivityResponse {

    /**
     * A list the answer does not contain stays null, so callers must check before iterating.
     */
    private List<EHUserPosition> userPositions;
    private List<EHChatMessage> chatMessages;
    private List<EHDogPosition> dogPositions;

    public List<EHUserPosition> getUserPositions() {
        return userPositions;
    }

    public List<EHChatMessage> getChatMessages() {
        return chatMessages;
    }

    public List<EHDogPosition> getDogPositions() {
        return dogPositions;
    }
}
