/*
 * Holds two ids set once in the constructor and read through getters. Both are boxed Longs, so
 * either may be null.
 */
package com.application.hunting.network.model;

/**
 * The mdogs/set-owner body: the dog and its new owner.
 */
public class DateRangeModel {

    private Long dogId;
    private Long ownerId;

    public DateRangeModel(Long dogId, Long ownerId) {
        this.dogId = dogId;
        this.ownerId = ownerId;
    }

    public Long getDogId() {
        return dogId;
    }

    public Long getOwnerId() {
        return ownerId;
    }
}
