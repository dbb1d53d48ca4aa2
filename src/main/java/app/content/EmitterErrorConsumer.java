package app.content;

import java.util.ArrayList;
import java.util.List;

import functions.Consumer;
import io.reactivex.m_2;
import app.fensatro.model.ResponseMessage;
import operators.EmitterObservable;

/**
 * Turns an error into a normal result: the items go to the emitter's b, then a is called, and the
 * throwable is dropped.
 */
public final class EmitterErrorConsumer implements Consumer<Throwable> {

  public final m_2<List<ResponseMessage>> emitter;
  public final List<ResponseMessage> items;


  public EmitterErrorConsumer(final EmitterObservable.Emitter<List<ResponseMessage>> emitter,
                              final ArrayList<ResponseMessage> items) {
    super();
    this.emitter = emitter;
    this.items = items;
  }

  @Override
  public void accept(final Throwable throwable) {
    emitter.b(items);
    emitter.a();
  }

}
