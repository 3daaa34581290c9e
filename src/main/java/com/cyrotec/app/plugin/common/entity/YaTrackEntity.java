package com.cyrotec.app.plugin.common.entity;

/**
 * Tracking data carried by list items.
 */
public class YaTrackEntity {
}
