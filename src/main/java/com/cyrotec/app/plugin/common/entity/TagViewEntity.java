package com.cyrotec.app.plugin.common.entity;

/**
 * A tag shown on a card.
 */
public class TagViewEntity {
}
