package com.zalmedor.server;

import java.util.ArrayList;
import java.util.List;

/** A reply sent as is, outside the envelope (uploaded files, the upload service's answer). */
public final class RawReply {
    final int status;
    final String contentType;
    final byte[] body;
    final List<String[]> headers = new ArrayList<>();

    public RawReply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public RawReply header(String name, String value) {
        headers.add(new String[]{name, value});
        return this;
    }
}
