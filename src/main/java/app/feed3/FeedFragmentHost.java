/*
 * Marker interface: ProfilePresenter acts on its view only when the view implements it.
 */
package app.feed3;

import app.feed2.FeedFragmentContract;

public interface FeedFragmentHost extends FeedFragmentContract {
}
