/* Stand-in for the chat service SDK (com.layer.sdk): error reported by the client. */
package com.layer.sdk.exceptions;

public class LayerException extends RuntimeException {
    public LayerException(String message) { super(message); }
}
