/*
 * Plugin application that records itself as the static instance on creation and starts several
 * managers and the chat SDK. It also installs a handler that redirects unresolved activities into
 * the plugin. Delete-video requests arrive from the event bus: handleDeleteVideoIntent filters
 * them by type, calls the server delete synchronously and posts the boolean result back on the
 * bus. Instrumentation begin and end calls bracket both onCreate and attachBaseContext.
 */
package com.cyrotec.app.mass.user;

import android.content.Context;
import android.content.Intent;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.mass.user.chat.YmtUserChatAppProvider;
import com.cyrotec.app.mass.user.chat.YmtUserChatContract;
import com.cyrotec.app.mass.user.chat.YmtUserChatPreferences;
import com.cyrotec.app.mass.user.controller.MyPhoneBookController;
import com.cyrotec.app.mass.user.manager.FaceAuthManager;
import com.cyrotec.app.mass.user.util.PermissionHelper;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.api.PublishVideoUploadApi;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.chat.user.YmtUserChatConfig;
import com.cyrotec.app.sdk.chat.user.YmtUserChatManager;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.YmtChatManager;

public class UserApp extends YmtPluginApp {
    public static String couponsTag = "coupons";
    private static UserApp app;

    public static UserApp getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();
        // Set right after super.onCreate so that getApp, which UserApp$1 relies on, returns this
        // instance for everything set up below.
        app = this;
        MyPhoneBookController.getInstance().checkFirstLoad();
        PermissionHelper.stage = 5;
        FaceAuthManager.getInstance();
        UserAuthPrefrences.getInstance().init(this);

        PluginManager.getInstance().setOnActivityNotFoundListener(new UserApp$1(this));

        YmtUserChatConfig config = YmtUserChatConfig.builder().setAppProvider(new YmtUserChatAppProvider()).setContractProvider(new YmtUserChatContract()).setPreferencesProvider(new YmtUserChatPreferences()).build();
        YmtUserChatManager.getInstance().init(config);
        YmtChatManager.getInstance();
        NBSAppInstrumentation.applicationCreateEndIns();
    }

    @Override
    protected void attachBaseContext(Context base) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        super.attachBaseContext(base);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }


    /***
     * 删除发布的视频
     */
    public void handleDeleteVideoIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Only Intents whose type extra equals "user" are handled, and a missing extra fails the
        // check because the literal is the receiver.
        if (!"user".equals(intent.getStringExtra("type"))) {
            return;
        }
        String v_url = intent.getStringExtra("originalFileUrl");
        boolean isSucceed = deleteUserIntroduceVideo(UserInfoManager.getInstance().getCustomerId() + "", v_url, "5");
        // The result is posted whether the delete worked or not, so listeners get an answer for
        // each handled request.
        RxEvents.getInstance().post("action_delete_publish_video_result", isSucceed);
    }

    /***
     * 删除用户介绍视频
     */
    private boolean deleteUserIntroduceVideo(String supply_id, String v_url, String data_type) {
        UserInfoApi.DeleteUserIntroduceVideoRequest request = new UserInfoApi.DeleteUserIntroduceVideoRequest();
        request.setSupply_id(supply_id);
        request.setV_url(v_url);
        request.setData_type(data_type);
        PublishVideoUploadApi.VideoDelResponse response = API.fetch(request, YmtPluginApp.getInstance().getCurrentStagPage());
        // Success needs a non-null response, no status error and a status of 0; a null response or
        // any other status counts as failure.
        return response != null && !response.isStatusError() && response.getStatus() == 0;
    }


    /**
     * Sets both this class's static app and the YmtPluginApp instance in one call.
     */
    public static void setApp(UserApp app) {
        UserApp.app = app;
        YmtPluginApp.setInstance(app);
    }

}
