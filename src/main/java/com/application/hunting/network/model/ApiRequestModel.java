/*
 * Both values are set once in the constructor and only read afterwards. The boxed Long lets the id
 * be null.
 */
package com.application.hunting.network.model;

/**
 * A report of a post or a user: what is reported and the reason picked.
 */
public class ApiRequestModel {

    private Long targetId;
    private String reason;

    public ApiRequestModel(Long targetId, String reason) {
        this.targetId = targetId;
        this.reason = reason;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getReason() {
        return reason;
    }
}
