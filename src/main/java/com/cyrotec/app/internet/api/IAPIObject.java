package com.cyrotec.app.internet.api;

/**
 * Data that a response carries beside its own fields.
 */
public interface IAPIObject {
}
