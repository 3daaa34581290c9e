package com.cyrotec.app.mass.user.apiEntity;

/**
 * Base of the profile card entities (credit, data, shop, public account, merged cards), so that one
 * list can hold cards of every kind.
 */
public class TestableEntity {
}
