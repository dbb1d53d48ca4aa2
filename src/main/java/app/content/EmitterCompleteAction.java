package app.content;

import functions.ActionCallback;
import io.reactivex.m_2;
import operators.EmitterObservable;

/**
 * Holds an EmitterObservable.Emitter and calls its a() each time run is called.
 */
public final class EmitterCompleteAction implements ActionCallback {

  public final m_2 emitter;

  public EmitterCompleteAction(final EmitterObservable.Emitter emitter) {
    super();
    this.emitter = emitter;
  }

  @Override
  public void run() throws Exception {
    emitter.a();
  }
}
