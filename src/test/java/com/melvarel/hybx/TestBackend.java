package com.melvarel.hybx;

import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.http.UrlConfig;

/** Starts the backend stand-in once and points the app's three servers at it, before the first request. */
public final class TestBackend {

    private TestBackend() {
    }

    public static BackendServer start() {
        BackendServer server = BackendServer.shared();
        UrlConfig.apiUrl = server.url();
        UrlConfig.userUrl = server.url();
        UrlConfig.mapiUrl = server.url();
        return server;
    }
}
