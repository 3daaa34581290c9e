package com.cyrotec.app.plugin.common.entity;

/**
 * A phone call being placed, kept across the app leaving for the dialer.
 */
public class CallInfoEntity {
}
