/*
 * Consumer for a feed user result whose accept does nothing with the user.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHFeedUser;

import java.util.function.Consumer;

public final class FeedUserNoOpConsumer implements Consumer<EHFeedUser> {

  @Override
  public final void accept(EHFeedUser user) {
    // no-op
  }
}
