/*
 * Gson maps the body onto these nested classes by field name. getError() is null when the body has
 * no error object, and name or message is null when that key is missing.
 */
package com.application.hunting.network.model;

/**
 * The server's error body: {"error": {"name": "...Exception", "message": "..."}}.
 */
public class ErrorResponse {

    private Error error;

    public Error getError() {
        return this.error;
    }

    public static class Error {

        private String name;
        private String message;

        public String getName() {
            return this.name;
        }

        public String getMessage() {
            return this.message;
        }
    }
}
