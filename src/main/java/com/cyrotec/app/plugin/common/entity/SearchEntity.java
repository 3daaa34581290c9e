package com.cyrotec.app.plugin.common.entity;

/**
 * A search kept in the history: the text searched.
 */
public class SearchEntity {
    /**
     * The searched text, read and written directly since there are no accessors.
     */
    public String searchString;
}
