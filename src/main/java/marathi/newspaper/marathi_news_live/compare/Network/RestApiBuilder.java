/*
 * Builds Retrofit services on one server base, with a different path per service: "api/" here,
 * while DemoApiBuilder passes "demo/".
 */
package marathi.newspaper.marathi_news_live.compare.Network;

import marathi.newspaper.marathi_news_live.compare.StepperActivity;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the service of the app's server. The server is a setting: the system property "api.url",
 * this machine by default.
 */
public class RestApiBuilder {

    public static RestApi buildRetrofitService() {
        return build("api/");
    }

    /**
     * Each call builds a fresh client and service. Every request gets a Basic Authorization header
     * built from StepperActivity's static username and password, which are read at request time.
     * The base URL is the "api.url" property plus path, and Retrofit requires it to end in "/", so
     * the property must end in "/" too.
     */
    static RestApi build(String path) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", Credentials.basic(StepperActivity.username, StepperActivity.password))
                        .build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "http://127.0.0.1:8808/") + path)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RestApi.class);
    }
}
