/*
 * Plugs into Retrofit as a call adapter factory and passes every return type, unchanged, to RxJava
 * 2's own factory.
 */
package app.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Adapts calls to RxJava 2 types, run synchronously on the subscribing thread.
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.create();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A null result, for a return type that RxJava 2 does not adapt, lets Retrofit try its
        // next factory.
        return delegate.get(returnType, annotations, retrofit);
    }
}
