package com.cyrotec.app.sdk.chat.user.apiEntity;

/**
 * One entry of the chat dialog list, kept as JSON in the user's preferences.
 */
public class DialoagMessageEntity {
}
