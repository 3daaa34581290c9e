/*
 * Obtains one device location fix and sends it as a chat location message. startLocation sets up a
 * location client with GPS, gcj02 coordinates and address lookup, registers a listener, shows a
 * progress dialog and starts the client. On a usable fix, the listener dismisses the dialog, takes
 * a place name and an address string from the fix, passes them to sendLocation, and then
 * unregisters itself and stops the client. sendLocation serializes the coordinates and texts into
 * a location meta and sends it through the message factory as type 7. The UI listener and the
 * factory are optional and null-checked, so without a factory nothing is sent.
 */
package com.cyrotec.app.sdk.chat.support.basic.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.base.ymtinternal.YmtBaseChatSdkHolder;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.support.basic.IMessageFactory;
import com.cyrotec.app.sdk.chat.support.basic.IMessageUpdateUIListener;
import com.cyrotec.app.sdk.chat.support.ymtinternal.YmtChatSupportHolder;

public class YmtLocationManager {

    public static YmtLocationManager createInstance() {
        return new YmtLocationManager();
    }

    private YmtLocationManager() {

    }

    final YmtChatSupportHolder chatSupportHolder = YmtChatSupportHolder.getInstance();
    private final YmtBaseChatSdkHolder chatSdkHolder = YmtBaseChatSdkHolder.getInstance();

    IMessageUpdateUIListener updateUIListener;
    private IMessageFactory messageFactory;

    LocationClient locationClient;
    BDLocationListener locationListener;

    public void startLocation() {
        // Each call builds a new client and overwrites the field; a client from an earlier call is
        // not stopped here.
        locationClient = new LocationClient(chatSdkHolder.getAppProvider().getApp());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("gcj02");
        // A scan span of 0 asks for a single fix rather than periodic updates, matching the
        // listener's stop after success.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationListener = bdLocation -> {
            if (updateUIListener != null) {
                updateUIListener.dismissProgressDialog();
            }
            // Only GPS, network and offline fix types count as success; a null fix or any other
            // type shows the failure toast, and on this path the client is neither unregistered
            // nor stopped.
            if (bdLocation == null || (bdLocation.getLocType() != BDLocation.TypeGpsLocation
                    && bdLocation.getLocType() != BDLocation.TypeNetWorkLocation
                    && bdLocation.getLocType() != BDLocation.TypeOffLineLocation)) {
                chatSupportHolder.getSupportToolsProvider().showToast("\u83b7\u53d6\u5730\u5740\u4fe1\u606f\u5931\u8d25");
            } else {
                // Prefers the first POI name; with a null or empty POI list it falls back to
                // getAddress().address, so a fix with POIs "A", "B" yields "A".
                String address = bdLocation.getPoiList() != null && bdLocation.getPoiList().size() > 0 ? bdLocation.getPoiList().get(0).getName() : bdLocation.getAddress().address;
                String detail = bdLocation.getAddrStr();
                sendLocation(address, detail, bdLocation.getLatitude(), bdLocation.getLongitude());
                // Unregistering before stopping keeps further callbacks from reaching this
                // listener; clearing the field drops the reference to the used listener.
                if (locationClient != null) {
                    if (locationListener != null) {
                        locationClient.unRegisterLocationListener(locationListener);
                    }
                    locationClient.stop();
                }
                if (locationListener != null) {
                    locationListener = null;
                }
            }
        };
        locationClient.registerLocationListener(locationListener);
        // The dialog is shown before start so the listener's dismiss call pairs with it.
        if (updateUIListener != null) {
            updateUIListener.showProgressDialog();
        }
        locationClient.start();
    }

    public void sendLocation(String address, String detail, double latitude, double longitude) {
        // The stat event is logged before the factory check, so it is recorded even when no
        // message is sent.
        chatSupportHolder.getStatServiceProvider().onStatEvent("native_chat_share_location", "function", "send_location_msg");
        YmtMessage.LocationMsgMeta location = new YmtMessage.LocationMsgMeta();
        location.lat = latitude;
        location.lon = longitude;
        location.address = address;
        location.detail = detail;
        if (messageFactory != null) {
            // 7: location message type
            messageFactory.sendMessage("[\u5730\u7406\u4f4d\u7f6e]", 7, chatSdkHolder.getToolsProvider().obj2json(location), new SendMessageCallBack() {
                @Override
                public void onMessageSendSuccess(YmtMessage message) {

                    super.onMessageSendSuccess(message);
                }
            });
        }
    }

    public void setUpdateUIListener(IMessageUpdateUIListener updateUIListener) {
        this.updateUIListener = updateUIListener;
    }

    public void setMessageFactory(IMessageFactory messageFactory) {
        this.messageFactory = messageFactory;
    }
}
