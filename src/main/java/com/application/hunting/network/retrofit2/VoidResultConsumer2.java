/*
 * Consumer for a void result whose accept does nothing.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Consumer;

public final class VoidResultConsumer2 implements Consumer<Void> {

  @Override
  public final void accept(Void result) {
    // no-op
  }
}
