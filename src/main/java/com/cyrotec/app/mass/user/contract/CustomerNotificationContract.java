/*
 * Declares the presenter operations for a customer-manager notification screen: start and stop,
 * refresh, loading messages by time, handling a push, sending media with text and clearing. The
 * View interface declares nothing.
 */
package com.cyrotec.app.mass.user.contract;

import com.cyrotec.app.sdk.chat.user.apiEntity.CustomerManagerBusinessPushMeta;

import java.util.List;

public class CustomerNotificationContract {
    public interface Presenter {
        void start();

        void stop();

        void refresh();

        void loadMessages(long time);

        void handlePush(CustomerManagerBusinessPushMeta message);

        void sendMedia(List<CustomerManagerBusinessPushMeta.MediaEntity> mediaList, String content);

        void clear();
    }

    public interface View {

    }
}
