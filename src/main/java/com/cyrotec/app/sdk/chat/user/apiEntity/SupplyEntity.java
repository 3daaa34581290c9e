package com.cyrotec.app.sdk.chat.user.apiEntity;

/**
 * One of the user's own supplies, as the supply list returns it.
 */
public class SupplyEntity {
}
