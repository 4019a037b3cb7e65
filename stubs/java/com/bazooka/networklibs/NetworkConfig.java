package com.bazooka.networklibs;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Stand-in for the maker's network library: the Retrofit client on the server's endpoint.
 */
public class NetworkConfig {
    private static Retrofit retrofit;

    public static void init(String endpoint, boolean debug) {
        retrofit = new Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
