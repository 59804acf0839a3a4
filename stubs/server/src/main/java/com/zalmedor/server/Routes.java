package com.zalmedor.server;

/** A group of routes for one area of the app; listed in StubServer.ROUTES. */
public interface Routes {
    void register(Router router, Store store);
}
