package com.cyrotec.app.plugin.common.entity;

/**
 * A purchase that a comment refers to.
 */
public class PurchaseInfoEntity {
}
