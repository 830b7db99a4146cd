package com.ralnetix.follow.data;

import retrofit.http.GET;

/**
 * The app's server, through Retrofit.
 */
public interface RESTRequest {
    @GET("/settings")
    ServerSettings getServerSettings();

    /**
     * Tests expect id 1 to save the account and id 0 not to.
     */
    final class ServerSettings {
        public int id;
    }
}
