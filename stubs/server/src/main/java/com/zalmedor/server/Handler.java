package com.zalmedor.server;

/**
 * One route's work: reads the request, reads/writes the store and returns what goes in the
 * envelope's "data" (a JsonElement, a String, a Number, a Boolean, a Map/List, or null).
 * Throw ApiException for a failure.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Req req) throws Exception;
}
