/*
 * Lazily builds and caches two Retrofit clients in static fields. Each client has its own
 * OkHttpClient and the RxJava 1 call adapter, so endpoint methods return Observables. The
 * interface client uses a Gson with a Timestamp adapter and a millisecond date format, and puts
 * NullOnEmptyConverterFactory before Gson. The second client uses a default Gson with no such
 * step.
 */
package com.cybemex.junren.adapter2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cybemex.junren.utils.TimestampAdapter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.sql.Timestamp;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * The fields are null until their getter first runs, and a getter builds only while its field
     * is null. Assigning a field from outside therefore replaces what the getter returns.
     */
    public static  Retrofit interfaceRetrofit;
    public static  Retrofit mixcomRetrofit;

    public static Retrofit getInterfaceRetrofit() {
        // The Gson is built on every call, but it is used only while interfaceRetrofit is still
        // null.
        Gson gson = new GsonBuilder().registerTypeAdapter(Timestamp.class, new TimestampAdapter()).setDateFormat("yyyy-MM-dd HH:mm:ss SSS").create();
        if (interfaceRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().build();
            // Retrofit consults converter factories in the order they were added, so the
            // null-on-empty factory sees each response before Gson. A junren.server value must end
            // in / because Retrofit rejects a base path that does not.
            interfaceRetrofit = new Retrofit.Builder()
                    // -Djunren.server=http://127.0.0.1:PORT/ points both clients at a local backend.
                    .baseUrl(System.getProperty("junren.server") != null ? System.getProperty("junren.server") + "interface/" : "https://server.example/interface/")
                    .addConverterFactory(new NullOnEmptyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
        }

        return interfaceRetrofit;
    }


    public static Retrofit getMixcomRetrofit() {
        Gson gson = new Gson();

        if (mixcomRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().build();
            // Here the property is used as given, without the interface/ suffix.
            mixcomRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("junren.server", "https://api.mixcom.cn"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return mixcomRetrofit;
    }



    // Yields null for an empty response body instead of handing it to the next converter.
    public static class NullOnEmptyConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Finds the converter registered after this factory for the same type.
            final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    // Only a declared length of exactly 0 gives null. An unknown length, reported
                    // as -1, still goes to the delegate.
                    return value.contentLength() == 0 ? null : delegate.convert(value);
                }
            };
        }
    }
}
