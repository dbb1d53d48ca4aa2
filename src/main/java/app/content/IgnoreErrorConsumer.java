/*
 * An RxJava error consumer that accepts any throwable and does nothing.
 */
package app.content;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer<Throwable> {

  @Override
  public void accept(final Throwable throwable) throws Exception {

  }
}
