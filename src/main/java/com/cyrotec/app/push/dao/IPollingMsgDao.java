package com.cyrotec.app.push.dao;

/**
 * The store of notice-centre messages (polled system and interaction notices). The
 * implementation is found through ImplFactory (META-INF/services).
 */
public interface IPollingMsgDao {

    /**
     * The id is passed as text, although PollingMsg holds it as a Long.
     */
    void markRead(String messageId);

    void markReadByTopic(String topic);

    void deleteMessage(String messageId);

    void updateStatus(String key, String status);
}
