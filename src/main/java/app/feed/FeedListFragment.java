/*
 * Supplies the feed screen's presenters. createPresenter builds and registers a FeedPresenter, and
 * createAdapterPresenter wraps a given subscriber in an AdapterPresenterImpl with both flags off.
 * The title is null and the feed is not scoped.
 */
package app.feed;

import com.application.hunting.feed.FeedFragment;

import app.feed2.FeedEventListener;
import app.feed2.FeedFragmentContract;

import presenter.EventSubscriber;

import feedadapter.AdapterPresenter;
import feedadapter.AdapterPresenterImpl;

public class FeedListFragment extends FeedFragment implements FeedFragmentContract {
  @Override
  public final String getTitle() {
    return null;
  }

  @Override
  public final boolean isScopedFeed() {
    return false;
  }

  @Override
  public final FeedEventListener createPresenter() {
    FeedPresenter presenter = new FeedPresenter();
    // register is called before the presenter is returned, so callers always receive an already
    // registered presenter.
    presenter.register();
    return presenter;
  }

  @Override
  public final AdapterPresenter createAdapterPresenter(EventSubscriber presenter) {
    AdapterPresenterImpl adapterPresenter = new AdapterPresenterImpl();
    adapterPresenter.flagA = false;
    adapterPresenter.flagB = false;
    // The check runs after the flags are set, so a null subscriber throws and the partly built
    // adapter presenter is dropped.
    if (presenter == null) {
      throw new IllegalArgumentException("Argument 'presenter' cannot be null");
    }
    adapterPresenter.presenter = presenter;
    return adapterPresenter;
  }
}
