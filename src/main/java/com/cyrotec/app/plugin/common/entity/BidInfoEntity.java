package com.cyrotec.app.plugin.common.entity;

/**
 * A bid that a comment refers to.
 */
public class BidInfoEntity {
}
