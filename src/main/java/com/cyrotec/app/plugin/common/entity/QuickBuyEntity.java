package com.cyrotec.app.plugin.common.entity;

/**
 * The quick-buy bar of a news item.
 */
public class QuickBuyEntity {
}
