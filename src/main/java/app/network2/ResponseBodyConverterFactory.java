/*
 * A Retrofit converter factory that asks Retrofit for the next response-body converter after
 * itself, for the same type and annotations. It returns a converter that delegates to that one
 * without adding any conversion of its own.
 */
package app.network2;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public final class ResponseBodyConverterFactory
        extends Converter.Factory {

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(
            final Type type, final Annotation[] annotations, final Retrofit retrofit
    ) {
        final Converter<ResponseBody, Object> t = retrofit.nextResponseBodyConverter(this, type, annotations);
        return (Converter<ResponseBody, Object>) body -> t.convert(body);
    }

}
