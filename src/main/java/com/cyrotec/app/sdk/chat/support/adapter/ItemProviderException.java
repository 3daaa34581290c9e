package com.cyrotec.app.sdk.chat.support.adapter;

/**
 * Thrown when an item provider can't be registered.
 */
public class ItemProviderException extends RuntimeException {
    /**
     * Unchecked, so callers need no throws clause.
     */
    public ItemProviderException(String message) {
        super(message);
    }
}
