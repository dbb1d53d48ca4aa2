package app.network2;

import id.b0_2;
import id.f_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.request.g0_2;

public final class ResponseBodyConverterFactory
        extends f_2.a_2 {

    @Override
    public final f_2<g0_2, ?> b(
            final Type type, final Annotation[] annotations, final b0_2 retrofit
    ) {
        // Wraps the converter that retrofit.d returns for this type and annotations. Conversion is
        // passed straight through.
        final f_2 t = retrofit.d(this, type, annotations);
        return (f_2<g0_2, Object>) body -> t.convert(body);
    }

}
