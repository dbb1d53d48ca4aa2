package app.content;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import app.fensatro.model.ResponseMessage;

/**
 * Turns an error into a normal result: the items go to the emitter, which then completes, and the
 * throwable is dropped.
 */
public final class EmitterErrorConsumer implements Consumer<Throwable> {

  public final ObservableEmitter<List<ResponseMessage>> emitter;
  public final List<ResponseMessage> items;


  public EmitterErrorConsumer(final ObservableEmitter<List<ResponseMessage>> emitter,
                              final ArrayList<ResponseMessage> items) {
    super();
    this.emitter = emitter;
    this.items = items;
  }

  @Override
  public void accept(final Throwable throwable) {
    emitter.onNext(items);
    emitter.onComplete();
  }

}
