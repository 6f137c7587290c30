/*
 * Wraps a single description string, set once through the constructor.
 */
package com.application.hunting.network.model.feed;

public class DescriptionRequest {
    public String description;

    public DescriptionRequest(String description) {
        this.description = description;
    }
}
