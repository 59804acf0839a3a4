package com.zalmedor.server;

/** A failure answered in the envelope: a nonzero code and the message the app shows. */
public class ApiException extends RuntimeException {
    /** The app's login-expired code (ErrorInfo posts TokenDisableEvent for it). */
    public static final int LOGIN_EXPIRED = 800;

    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** A plain failure (code 1) with a message. */
    public static ApiException fail(String message) {
        return new ApiException(1, message);
    }
}
