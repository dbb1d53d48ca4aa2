package app.content;

import io.reactivex.functions.Action;
import io.reactivex.ObservableEmitter;

/**
 * Holds an ObservableEmitter and completes it each time run is called.
 */
public final class EmitterCompleteAction implements Action {

  public final ObservableEmitter emitter;

  public EmitterCompleteAction(final ObservableEmitter emitter) {
    super();
    this.emitter = emitter;
  }

  @Override
  public void run() throws Exception {
    emitter.onComplete();
  }
}
