/*
 * Lets the user edit an alias and a description for one peer and save both to the server. onCreate
 * works out the peer from intent extras: a serialized contact, a numeric "peer_uid" and a
 * "peer_type". It may then look the peer up in the phone-book contact list, fills both fields from
 * extras, and finally asks the server for the stored remark. The save button sends the trimmed
 * field values, then posts an RxBus alias-change event, calls the static callback, returns the
 * values as an activity result and finishes. The static callback is set by one getIntent2Me
 * overload and cleared in onDestroy, so it is shared by every instance.
 */
package com.cyrotec.app.mass.user.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.api.CommonApi;
import com.cyrotec.app.mass.user.api.UserCenterApi;
import com.cyrotec.app.mass.user.apiEntity.YmtContacts;
import com.cyrotec.app.mass.user.controller.MyPhoneBookController;
import com.cyrotec.app.mass.user.util.StatusBarUtil;
import com.cyrotec.app.mass.user.view.NumberLimitEditText;
import com.cyrotec.app.plugin.common.entity.ChatEventAlias;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.util.ArrayList;

/**
 * 备注和分组页面
 */
@PageInfo(business = "jishi", pageName = "用户-备注备注页面", owner = "李华", pageSubtitle = "")
public class RemarkAndGroupActivity extends UserAuthActivity {
    /**
     * Static so the factory method can register it before any instance exists. A later
     * registration replaces an earlier one, and it is only called when non-null.
     */
    static IOnRemarkAndGroupFinished callback;

    /**
     * Stays 0 when there is neither a contacts extra nor a numeric "peer_uid".
     */
    long peerId;//客户id
    /**
     * Falls back to 0 when "peer_type" is missing or not an integer, because Integer.parseInt
     * throws NumberFormatException for both null and non-numeric text.
     */
    private int peerType;//客户类型
    public NumberLimitEditText aliasEdit;
    public NumberLimitEditText descriptionEdit;
    /**
     * The "" defaults are replaced in onCreate by the intent extras, which may be null. Both
     * fields are updated to the saved values after a successful save.
     */
    String originalAlias = "";
    String originalDescription = "";
    /**
     * Filled with trimmed field text on each save click and read later inside the asynchronous
     * response callback.
     */
    String newAlias;
    String newDescription;
    private YmtContacts contacts;
    private TextView saveButton;
    private ImageView clearButton;

    public NBSTraceUnit traceUnit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts a trace that spans the whole of onCreate and is closed by activityCreateEndIns at
        // the end of the method.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);

        setContentView(R.layout.activity_set_alias);
        // The contacts extra is read first, so a numeric "peer_uid" overrides its id. Example:
        // customer_id 42 with peer_uid "17" gives peerId 17, while peer_uid "abc" or none keeps
        // 42.
        if (getIntent().getSerializableExtra("contacts") != null) {
            contacts = (YmtContacts) getIntent().getSerializableExtra("contacts");
            peerId = contacts.customer_id;
        }

        String peerUid2 = getIntent().getStringExtra("peer_uid");

        try {
            // Long.parseLong(null) also throws NumberFormatException, so a missing "peer_uid"
            // lands in the catch and leaves peerId unchanged.
            peerId = Long.parseLong(peerUid2);
        } catch (NumberFormatException e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/activity/RemarkAndGroupActivity");
            e.printStackTrace();
        }
        String peerType2 = getIntent().getStringExtra("peer_type");

        try {
            peerType = Integer.parseInt(peerType2);
        } catch (NumberFormatException e) {
            LocalLog.log(e, "com/ymt360/app/mass/user/activity/RemarkAndGroupActivity");
            peerType = 0;
            e.printStackTrace();
        }

        setTitleText(getResources().getString(R.string.text_setting_backup));
        // The phone-book lookup only runs when no contact was passed in. A peerType other than 0
        // or 1 leaves contacts null.
        if (contacts == null) {
            ArrayList<YmtContacts> contacts2 = MyPhoneBookController.getInstance().getContactList();
            switch (peerType) {
                case 0:
                    if (contacts2 != null) {
                        for (YmtContacts contactEntity : contacts2) {
                            // The customer_id != 0 test means a peerId of 0, meaning no id was
                            // resolved, never matches a phone-book entry.
                            if (contactEntity.customer_id == peerId && contactEntity.customer_id != 0) {
                                contacts = contactEntity;
                                break;
                            }
                        }
                    }
                    break;
                case 1:
                    String tel_number = getIntent().getStringExtra("peer_uid");
                    if (contacts2 != null) {
                        for (YmtContacts contactEntity : contacts2) {
                            if (!TextUtils.isEmpty(tel_number)) {
                                contacts = contactEntity;
                                break;
                            }
                        }
                    }
                    break;
            }

        }

        aliasEdit = (NumberLimitEditText) findViewById(R.id.et_alias);
        descriptionEdit = (NumberLimitEditText) findViewById(R.id.et_comments);
        clearButton = findViewById(R.id.iv_clear);
        // The extra key "discription" is the same key written on the result intent, so callers
        // read and write one spelling.
        originalAlias = getIntent().getStringExtra("alias");
        originalDescription = getIntent().getStringExtra("discription");
        String peerName = getIntent().getStringExtra("peer_name");
        // A non-empty "peer_name" takes precedence over the "alias" extra. Either value can still
        // be replaced once loadRemark returns a remark.
        if (!TextUtils.isEmpty(peerName)) {
            aliasEdit.setText(peerName);
        } else {
            aliasEdit.setText(originalAlias);
        }
        descriptionEdit.setText(originalDescription);
        // Both edit-field click listeners only record analytics events. The fast-double-click
        // guard drops quick repeats, and every return path calls onClickEventExit so the
        // instrumentation enter and exit calls stay paired.
        descriptionEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user/activity/RemarkAndGroupActivity$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                StatServiceUtil.trackEvent("remark_and_group", "click", "edit_detail", "", "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        aliasEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user/activity/RemarkAndGroupActivity$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                StatServiceUtil.trackEvent("remark_and_group", "click", "edit_name", "", "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Clears only the alias field. The description is left untouched.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(view, "com/cyrotec/app/mass/user/activity/RemarkAndGroupActivity$3");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                aliasEdit.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The title-bar back view finishes immediately and does not check for unsaved edits.
        getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user/activity/RemarkAndGroupActivity$4");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The save action is the title bar's right-hand button, relabelled and recoloured here.
        saveButton = getRightBtn();
        saveButton.setText("完成");
        saveButton.setTextColor(getResources().getColor(R.color.color_23BE9F));
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user/activity/RemarkAndGroupActivity$5");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                // The null checks keep the previous newAlias or newDescription value if a field
                // was not found in the layout.
                if (null != aliasEdit) {
                    newAlias = aliasEdit.getText().toString().trim();
                }

                if (null != descriptionEdit) {
                    newDescription = descriptionEdit.getText().toString().trim();
                }


                // The progress dialog stays up until the save request answers.
                showProgressDialog();
                // The server receives the trimmed strings as they are, so a cleared field is sent
                // as an empty string rather than being skipped.
                api.fetch(new UserCenterApi.SetAliasRequest(peerId, newAlias, newDescription), new APICallback() {
                    @Override
                    public void completedResponse(IAPIRequest request, IAPIResponse response) {
                        dismissProgressDialog();
                        // A completed response that carries a status error is treated like a
                        // network failure: a toast is shown and the screen stays open so the user
                        // can retry.
                        if (!response.isStatusError()) {
                            // The event carries only peerId and the new alias. The description is
                            // not broadcast.
                            RxEvents.getInstance().post("edit_user_alias_change",//
                                    new ChatEventAlias(peerId, newAlias));
                            ToastUtil.show("已更新备注");
                            if (callback != null) {
                                callback.onRemarkSaved();
                            }
                            // Updating the originals brings them into line with the saved text, so
                            // the change comparison in confirmDiscardIfChanged sees no difference
                            // afterwards.
                            originalDescription = newDescription;
                            originalAlias = newAlias;
                            Intent intent = new Intent();
                            intent.putExtra("alias", newAlias);
                            intent.putExtra("discription", newDescription);
                            // The result uses the same "alias" and "discription" keys that
                            // onCreate reads, so a caller can pass the result straight back in.
                            getActivity().setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.show("备注保存失败");
                        }
                    }

                    @Override
                    public void failedResponse(int statusCode, String error, Header[] headers) {
                        // On failure, the static callback is not called and no result is set.
                        super.failedResponse(statusCode, error, headers);
                        dismissProgressDialog();
                        ToastUtil.show("备注保存失败");
                    }

                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Runs after the fields are filled from extras, so server values that arrive later
        // overwrite them.
        loadRemark();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 读取之前的备注
     */
    private void loadRemark() {
        // The dialog is dismissed in both the completed and the failed branch.
        showProgressDialog();
        api.fetch(new CommonApi.CheckCollectSupplyShopRequest(peerId, null), new APICallback() {

            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                dismissProgressDialog();
                CommonApi.CheckCollectSupplyShopResponse checkCollectSupplyShopResponse = (CommonApi.CheckCollectSupplyShopResponse) response;
                // The remark only replaces the alias when it is non-empty, so a preset alias or
                // peer name survives when the server has none. The depiction is applied whenever a
                // result exists, even if it is empty, which replaces the description extra.
                if (checkCollectSupplyShopResponse.result != null) {
                    if (!TextUtils.isEmpty(checkCollectSupplyShopResponse.result.remark)) {
                        aliasEdit.setText(checkCollectSupplyShopResponse.result.remark);
                    }
                    descriptionEdit.setText(checkCollectSupplyShopResponse.result.depiction);
                }
            }

            @Override
            public void failedResponse(int statusCode, String error, Header[] headers) {
                super.failedResponse(statusCode, error, headers);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // The back key finishes without a discard prompt and then still passes the event to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 如果发现内容有更改，则弹窗提醒
     *
     * @return 是否弹出了提醒
     */
    private boolean confirmDiscardIfChanged() {
        // Re-reads both fields so the comparison below uses the current trimmed text, not the
        // values from the last save click.
        if (aliasEdit != null)
            newAlias = aliasEdit.getText().toString().trim();

        if (descriptionEdit != null)
            newDescription = descriptionEdit.getText().toString().trim();

        // A field counts as changed only when its original is non-null and differs after trimming.
        // Example: original "abc" and field text "abc " trims to "abc", so there is no change. A
        // null original never counts as a change. The method returns true only when the dialog is
        // shown; confirming then finishes the screen and cancelling keeps it open.
        if ((originalAlias != null && !originalAlias.equals(newAlias)) || (originalDescription != null && !originalDescription.equals(newDescription))) {
            new AlertDialog.Builder(this)
                    .setTitle(UserApp.getApp().getString(R.string.remark_unsaved_title))
                    .setMessage(UserApp.getApp().getString(R.string.remark_unsaved_tips))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .create()
                    .show();
            return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        // Brackets super.onResume with the begin and end instrumentation calls.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        // Clearing the static reference means a later launch that registers no callback will not
        // call one left over from this screen, and the listener is not kept alive after the screen
        // is gone.
        callback = null;
        super.onDestroy();
    }

    public static Intent getIntent2Me(String peerUid, String peerType) {
        // Uses an empty peer name and anchorToGroup false, and leaves any registered static
        // callback as it is.
        return getIntent2Me(peerUid, peerType, "", false);
    }

    /**
     * @param peerUid  会话用户ID
     * @param peerType 会话用户类型
     */
    public static Intent getIntent2Me(String peerUid, String peerType, String peerName, boolean anchorToGroup) {
        Intent intent = PluginActivity.newIntent(RemarkAndGroupActivity.class);
        intent.putExtra("peer_uid", peerUid);
        intent.putExtra("peer_type", peerType);
        intent.putExtra("peer_name", peerName);
        // The boolean is stored as the string "1" or "0", matching the string form of the other
        // extras.
        intent.putExtra("anchor_to_group", (anchorToGroup ? 1 : 0) + "");
        return intent;
    }

    public static Intent getIntent2Me(YmtContacts contacts) {
        // Sets no "peer_uid" or "peer_type", so onCreate keeps the contact's customer_id as peerId
        // and uses peerType 0.
        Intent intent = PluginActivity.newIntent(RemarkAndGroupActivity.class);
        intent.putExtra("contacts", contacts);
        return intent;
    }

    /**
     * 带回调的【备注与分组】页面进入方式
     */
    public static Intent getIntent2Me(String peerUid, String peerType, String peerName, boolean anchorToGroup, IOnRemarkAndGroupFinished callback) {
        // Assigned before the intent is built. Whichever instance next saves successfully will
        // call it.
        RemarkAndGroupActivity.callback = callback;
        return getIntent2Me(peerUid, peerType, peerName, anchorToGroup);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start to the application state monitor before super.onStart and marks the
        // end of start afterwards.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        // Reports the stop to the same state monitor used in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * onRemarkSaved is called after a successful save, just before the result is set and the
     * screen finishes.
     */
    public interface IOnRemarkAndGroupFinished {
        void onRemarkSaved();

        void onRemarkCancelled();
    }

}
