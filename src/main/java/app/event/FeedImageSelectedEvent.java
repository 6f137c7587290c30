/*
 * imageId is a public boxed Long that stays null until the poster assigns it.
 */
package app.event;

/**
 * An image of the image feed was tapped.
 */
public final class FeedImageSelectedEvent {
    public Long imageId;
}
