package com.cyrotec.app.mass.apiEntity;

/**
 * The payload of a pushed message.
 */
public class MsgPayload {
}
