package app.feed2;

/**
 * The view contract of the feed screens: the feed presenters only check their view against it
 * and then use it as the FeedFragment that implements it.
 */
public interface FeedFragmentContract {
}
