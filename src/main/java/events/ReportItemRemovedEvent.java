/*
 * Carries the removed item's boxed id, set by the poster after construction.
 */
package events;

/**
 * A hunting report item was removed.
 */
public final class ReportItemRemovedEvent {
    public Long itemId;
}
