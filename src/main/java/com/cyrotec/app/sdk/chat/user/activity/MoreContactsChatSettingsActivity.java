package com.cyrotec.app.sdk.chat.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.plugin.common.entity.ChatEventAlias;
import com.cyrotec.app.plugin.common.entity.ChatMoreConfigEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.mass.user.view.TitleBar;
import com.cyrotec.app.mass.user.util.StatusBarUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;
import com.cyrotec.app.sdk.chat.base.mvp.BaseActivity;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatUserApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.contract.MoreContactsChatSettingsContract;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.YmtChatManager;
import com.cyrotec.app.sdk.chat.user.ymtinternal.presenter.MoreContactsChatSettingsPresenter;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

@PageInfo(business = "jishi", owner = "chatdev", pageName = "聊天-更多聊天设置", pageSubtitle = "")
@PageName("聊天|更多聊天设置")
@PageID("more_contacts_chat_settings")
public class MoreContactsChatSettingsActivity extends BaseActivity<MoreContactsChatSettingsContract.View, MoreContactsChatSettingsContract.Presenter> implements View.OnClickListener, View.OnTouchListener, MoreContactsChatSettingsContract.View {
    public NBSTraceUnit traceUnit;
    private final String TAG = MoreContactsChatSettingsActivity.class.getSimpleName();
    private String avatarUrl = "";
    private Long peerId;
    private String dialogId;
    FirstNameImageView avatarView;
    TextView nickNameView;
    String nickname;
    String remark;
    private String address;
    private Switch disturbSwitch;
    private Switch stickTopSwitch;
    private Switch refuseCallSwitch;
    private Switch refuseMsgSwitch;

    private boolean disturbing;
    private boolean stickTop;
    private boolean refuseMsg;
    private boolean refuseCall;

    private TextView addressView;
    private static final int REQUEST_CODE_REMARK = 10;
    private View userCardButton;
    private UnBinder unBinder;
    private TextView focusButton;
    boolean inPhoneBook = false;
    private ImageView shootIconView;
    private String shootIcon;

    @Override
    protected MoreContactsChatSettingsContract.Presenter createPresenter() {
        MoreContactsChatSettingsContract.Presenter presenter = new MoreContactsChatSettingsPresenter();
        presenter.attachView(this);
        return presenter;
    }

    protected int getLayoutId() {
        // The status bar colour is set here because this runs before the layout is inflated.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true);
        return R.layout.activity_more_contacts_chat_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The bus binding is made after super.onCreate and is released in onDestroy. Events that
        // arrive between those two points reach editUserAlias.
        unBinder = RxEvents.getInstance().binding(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void loadIntentExtras() {
        // A missing extra leaves the field unchanged: an empty avatarUrl, a null peerId, and null
        // strings for the rest.
        Intent intent = getIntent();
        if (intent.hasExtra("nickname")) {
            nickname = intent.getStringExtra("nickname");
        }
        if (intent.hasExtra("avatar")) {
            avatarUrl = intent.getStringExtra("avatar");
        }
        if (intent.hasExtra("address")) {
            address = intent.getStringExtra("address");
        }
        if (intent.hasExtra("remark")) {
            remark = intent.getStringExtra("remark");
        }
        if (intent.hasExtra("peer_uid")) {
            // A present extra that holds no long value yields 0.
            peerId = intent.getLongExtra("peer_uid", 0L);
        }
        if (intent.hasExtra("dialog_id")) {
            dialogId = intent.getStringExtra("dialog_id");
        }
        if (intent.hasExtra("dialog_id")) {
            dialogId = intent.getStringExtra("dialog_id");
        }
        if (intent.hasExtra("shootIcon")) {
            shootIcon = intent.getStringExtra("shootIcon");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb);
        titleBar.setTitleText(getString(R.string.text_settings));
        avatarView = findViewById(R.id.img_avatar);
        nickNameView = findViewById(R.id.tv_nick_name);
        addressView = findViewById(R.id.tv_address);
        findViewById(R.id.ll_setting_backup).setOnClickListener(this);
        disturbSwitch = findViewById(R.id.sw_disturbing);
        disturbSwitch.setOnTouchListener(this);
        stickTopSwitch = findViewById(R.id.sw_chat_sticky);
        stickTopSwitch.setOnTouchListener(this);
        refuseCallSwitch = findViewById(R.id.sw_resuse_call);
        refuseCallSwitch.setOnTouchListener(this);
        refuseMsgSwitch = findViewById(R.id.sw_resuse_msg);
        refuseMsgSwitch.setOnTouchListener(this);
        findViewById(R.id.ll_report).setOnClickListener(this);
        focusButton = findViewById(R.id.btv_focus);
        focusButton.setOnClickListener(this);

        userCardButton = findViewById(R.id.btn_jump_usercard);
        userCardButton.setOnClickListener(this);

        shootIconView = (ImageView) findViewById(R.id.iv_shoot_icon);
        shootIconView.setVisibility(View.GONE);

        // Extras are read only after every view lookup and listener is set, and populateViews runs
        // right after. Those views must exist before the status callbacks update them.
        loadIntentExtras();

        populateViews();
    }

    private void populateViews() {
        LogUtil.debug(TAG, "mNickname: " + nickname + "\nmAvatar: " + avatarUrl + "\nmAddress： " + address + "\nmRemark :" + remark + "\nmPeerId: " + peerId + "\nmDialogId: " + dialogId);
        // While the image loads, and again if it fails, the avatar shows the initial of the
        // remark, then of the nickname. With neither, it shows a flat light-grey fill.
        ImageLoadManager.loadAvatar(this, avatarUrl, avatarView).onStart(() -> {
            if (avatarView != null) {
                if (!TextUtils.isEmpty(remark)) {
                    avatarView.setFirstName(remark);
                } else if (!TextUtils.isEmpty(nickname)) {
                    avatarView.setFirstName(nickname);
                } else {
                    avatarView.setImageDrawable(new ColorDrawable(0xFFF6F6F6));
                }
            }
        }).onError(o -> {
            if (avatarView != null) {
                if (!TextUtils.isEmpty(remark)) {
                    avatarView.setFirstName(remark);
                } else if (!TextUtils.isEmpty(nickname)) {
                    avatarView.setFirstName(nickname);
                } else {
                    avatarView.setImageDrawable(new ColorDrawable(0xFFF6F6F6));
                }
            }
        });

        if (nickNameView != null) {
            nickNameView.setText(nickname);
        }
        // The address is written only when non-empty, so the text from the layout stays otherwise.
        if (addressView != null && !TextUtils.isEmpty(address)) {
            addressView.setText(address);
        }

        if (shootIconView != null) {
            // The icon shows only for a non-empty URL and is hidden again for empty input.
            if (shootIcon != null && !TextUtils.isEmpty(shootIcon)) {
                shootIconView.setVisibility(View.VISIBLE);
                ImageLoadManager.loadImage(this, shootIcon, shootIconView);
            } else {
                shootIconView.setVisibility(View.GONE);
            }
        }

        // The dialog settings and the call setting come from two separate requests, and each
        // updates its own switches when it returns.
        fetchDialogStatus(peerId);
        loadSettingStatus(peerId);
    }



    private void updateFocusButton(boolean isInPhoneBook) {
        String textColor;
        String buttonText;
        if (isInPhoneBook) {
            textColor = "#B7B7B7";
            buttonText = "取消关注";
        } else {
            textColor = "#00AC8B";
            buttonText = "+关注";
        }

        if (focusButton != null) {
            // The button is selected while the user is not followed, so the selected style belongs
            // to the "+follow" state.
            focusButton.setSelected(!isInPhoneBook);
            focusButton.setTextColor(Color.parseColor(textColor));
            focusButton.setText(buttonText);
        }

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Follow status is fetched on every resume, so a change made on a page opened from here
        // shows once the user returns.
        refreshFocusStatus(peerId);
        NBSAppInstrumentation.activityResumeEndIns();

    }

    private void refreshFocusStatus(Long peerId) {
        mPresenter.fetchFocusStatus(peerId);
    }

    private void toggleFocus() {
        // The choice uses inPhoneBook, which only changes in the presenter callbacks. A tap made
        // before the first status arrives is treated as not followed.
        if (inPhoneBook) {//已关注，取消关注
            mPresenter.removeInPhoneBook(peerId);
        } else {
            mPresenter.addInPhoneBook(peerId, nickname);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Fast repeated taps on the same view are dropped. The exit call must still run so the
        // click instrumentation stays paired.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/ymt360/app/sdk/chat/user/activity/MoreContactsChatSettingsActivity");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.ll_report) {
            StatServiceUtil.trackEvent("more_contacts_chat_settings", "native_chat_more_type", "native_chat_report", "", "");
            // A user cannot report their own account. The exit call runs before returning, as on
            // the normal path.
            if (YmtChatManager.isCurrentUser(peerId)) {
                ToastUtil.show("不能举报自己~");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            StatServiceUtil.trackEvent("more_contacts_chat_settings", "function", "native_chat_user_complaint_page");
            // peerId and dialogId are joined into the query unencoded. If either is null, the
            // literal text "null" is sent.
            PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=user_complaint_page&peer_uid=" + peerId + "&bus_id=" + dialogId + "&appSourceCode=chat");
        } else if (v.getId() == R.id.ll_setting_backup) {
            StatServiceUtil.trackEvent("more_contacts_chat_settings", "", "", "", "");
            String nickname = this.nickname;
            // The remark page opens with the remark when one exists, otherwise with the nickname.
            if (!TextUtils.isEmpty(remark)) {
                nickname = remark;
            }
            PluginWorkHelper.goRemarkAndGroupPageForResult(this, peerId, nickname, false, REQUEST_CODE_REMARK);
        } else if (v.getId() == R.id.btv_focus) {
            toggleFocus();
        } else if (v.getId() == R.id.btn_jump_usercard) {
            PluginWorkHelper.showUserCard(peerId, "more_contacts_chat_settings");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_REMARK && resultCode == RESULT_OK) {
            String alias = data.getStringExtra("alias");
            String discription = data.getStringExtra("discription");
            // remark is set before the UI runnable is queued, so the runnable reads the new value.
            // An empty alias makes the title fall back to the nickname.
            remark = alias;
            runOnUiThread(() -> {
                if (nickNameView != null) {
                    if (!TextUtils.isEmpty(remark)) {
                        nickNameView.setText(remark);
                    } else {
                        nickNameView.setText(nickname);
                    }
                }
            });
            // The remark is saved through the presenter after the local display has already
            // changed. The display does not wait for the save to finish.
            mPresenter.updateContactRemark(avatarUrl, alias, discription, String.valueOf(peerId));
        }
    }

    private void fetchDialogStatus(long userId) {
        mPresenter.fetchMoreSettingStatus(userId, dialogId);
    }

    private void setDisturbing(long userId, boolean disturbing) {
        // A progress dialog is shown only for the disturb change. The other switches send their
        // requests without one.
        showProgressDialog();
        if (disturbing) {
            mPresenter.openDisturb(userId, dialogId);
        } else {
            mPresenter.closeDisturb(userId, dialogId);
        }
    }

    private void updateDisturbSwitch(boolean disturbing) {
        this.disturbing = disturbing;
        if (disturbSwitch != null) {
            disturbSwitch.setChecked(disturbing);
        }
    }

    private void setRefuseMessage(long userId, boolean block) {
        if (block) {
            mPresenter.openRefuseMessage(userId, dialogId);
        } else {
            mPresenter.closeRefuseMessage(userId, dialogId);
        }
    }

    private void updateRefuseMsgSwitch(boolean refuseMsg) {
        this.refuseMsg = refuseMsg;
        if (refuseMsgSwitch != null) {
            refuseMsgSwitch.setChecked(refuseMsg);
        }
    }

    private void setRefuseCall(long userId, boolean refuse) {
        mPresenter.setRefuseCallStatus(userId, refuse);
    }


    private void setStickTop(boolean setTop, String dialogId) {
        // The tracked label follows the requested state, not the confirmed one, so it is sent even
        // if the request later fails.
        StatServiceUtil.trackEvent("more_contacts_chat_settings", "function", setTop ? "置顶聊天" : "取消置顶");
        mPresenter.setTopStatus(dialogId, setTop);
    }


    private void updateStickTopSwitch(boolean setTop) {
        this.stickTop = setTop;
        if (stickTopSwitch != null) {
            stickTopSwitch.setChecked(setTop);
        }
    }

    private void updateRefuseCallSwitch(boolean refuse) {
        this.refuseCall = refuse;
        if (refuseCallSwitch != null) {
            refuseCallSwitch.setChecked(refuseCall);
        }
    }


    /**
     * operationType 0 means a stick-top change, and setTop travels with it. Every other type
     * writes the flag into refuseMsg. The disturb callbacks pass 1, so a disturb-on change is
     * posted with refuseMsg = true and setTop = 0.
     */
    private void postSettingChange(boolean operation, long setTop, int operationType) {
        ChatMoreConfigEntity settingEntity = new ChatMoreConfigEntity();
        settingEntity.dialogId = dialogId;
        settingEntity.peerId = peerId;
        settingEntity.chageId = operationType;
        if (operationType == 0) {
            settingEntity.stickTop = operation;
            settingEntity.setTop = setTop;
        } else {
            settingEntity.refuseMsg = operation;
        }
        RxEvents.getInstance().post("more_chat_settings", settingEntity);
    }


    private void loadSettingStatus(long userId) {
        mPresenter.fetchCallStatus(userId);
    }

    private void reportSettingClick(String param, boolean status) {
        // peerId is boxed, and toString() is called on it. That call needs peer_uid to have been
        // present in the intent.
        StatServiceUtil.trackEvent(new String[]{"more_contacts_chat_settings", "function", param, "source", status ? "开" : "关", "related_id", peerId.toString()});
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.d(TAG, "触屏事件： " + v);
        // Returning false lets the Switch handle the touch itself, so it still flips. The request
        // sent is always the opposite of the cached flag, not the Switch's own state, so the
        // cached flags must follow what the server confirmed. Only the press sends a request, not
        // the moves and the lift of the same touch.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (v.getId() == R.id.sw_disturbing) {
            setDisturbing(peerId, !disturbing);
        } else if (v.getId() == R.id.sw_chat_sticky) {
            setStickTop(!stickTop, dialogId);
        } else if (v.getId() == R.id.sw_resuse_call) {
            setRefuseCall(peerId, !refuseCall);
        } else if (v.getId() == R.id.sw_resuse_msg) {
            setRefuseMessage(peerId, !refuseMsg);
        }
        return false;

    }

    @Override
    public void fetchMoreSettingStatusSuccess(int disturb, int refuseMsg, int stickTop) {
        disturbing = disturb == 1;
        this.stickTop = stickTop == 1;
        this.refuseMsg = refuseMsg == 1;
        updateDisturbSwitch(disturbing);
        updateRefuseMsgSwitch(this.refuseMsg);
        updateStickTopSwitch(this.stickTop);
    }

    @Override
    public void fetchOpenDisturbSuccess() {
        postSettingChange(true, 0L, 1);
        updateDisturbSwitch(true);
        reportSettingClick("设置免打扰", true);
    }

    @Override
    public void fetchCloseDisturbSuccess() {
        postSettingChange(false, 0L, 1);
        updateDisturbSwitch(false);
        reportSettingClick("设置免打扰", false);
    }

    @Override
    public void fetchOpenRefuseMsgSuccess() {
        updateRefuseMsgSwitch(true);
        reportSettingClick("拒收消息", true);
    }

    @Override
    public void fetchCloseRefuseMsgSuccess() {
        updateRefuseMsgSwitch(false);
        reportSettingClick("拒收消息", false);
    }

    @Override
    public void fetchSetTopStatusSuccess(boolean currentTop, int setTop) {
        // setTop is widened to long for the event, so a server value of 1 is posted as 1L with
        // type 0.
        postSettingChange(currentTop, (long) setTop, 0);
        updateStickTopSwitch(currentTop);
        reportSettingClick("聊天置顶", currentTop);
    }

    @Override
    public void fetchRefuseCallSuccess() {
        updateRefuseCallSwitch(true);
        reportSettingClick("拒接电话", true);
    }

    @Override
    public void fetchCancelRefuseCallSuccess() {
        updateRefuseCallSwitch(false);
        reportSettingClick("拒接电话", false);
    }

    @Override
    public void showErrorToast(String message) {
        ToastUtil.show(message);
    }


    @Override
    public void getFocusStatusSuccess(boolean isFocus) {
        LogUtil.debug(TAG, "getFocusStatus(关注状态)   ：" + isFocus);
        runOnUiThread(() -> {
            inPhoneBook = isFocus;
            // The flag and the button change together on the UI thread, so the button text always
            // matches inPhoneBook.
            updateFocusButton(inPhoneBook);
        });
    }

    @Override
    public void removeInPhoneBookSuccess(boolean isFocused) {
        // The callback reports the old followed state. A result of true therefore leaves
        // inPhoneBook false, and the toast then confirms the unfollow.
        this.inPhoneBook = !isFocused;
        runOnUiThread(() -> {
            if (!inPhoneBook) {
                ToastUtil.show("取消关注成功");
            }
            updateFocusButton(inPhoneBook);
            dismissProgressDialog();
        });
    }

    @Override
    public void addInPhoneBookSuccess(boolean isAdd) {
        this.inPhoneBook = isAdd;
        runOnUiThread(() -> {
            if (inPhoneBook) {
                ToastUtil.show("已关注");
            }
            updateFocusButton(inPhoneBook);
            dismissProgressDialog();
        });
    }

    @Override
    public void fetchCallStatusSuccess(boolean deny) {
        updateRefuseCallSwitch(deny);
    }

    /**
     * An empty or null alias restores the name from the server instead of clearing the title.
     */
    public void editUserAlias(ChatEventAlias chatAlias) {
        if (chatAlias != null && !TextUtils.isEmpty(chatAlias.alias)) {
            String alias = chatAlias.alias;
            if (nickNameView != null) {
                nickNameView.setText(alias);
            }
        } else {
            refreshTitleBar(peerId, nickname);
        }
    }

    /**
     * 刷新名字
     */
    public void refreshTitleBar(long peerId, String name) {
        // If the server returns an error or the request fails, the name passed in is shown, but
        // only when it is non-empty. A successful response with no result leaves the title as it
        // is.
        API.fetch(new NativeChatUserApi.GetDialogUserInfoRequest(peerId), new APICallback<NativeChatUserApi.GetDialogUserInfoResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, NativeChatUserApi.GetDialogUserInfoResponse response) {
                if (response == null || response.isStatusError()) {
                    if (nickNameView != null && !TextUtils.isEmpty(name)) {
                        nickNameView.setText(name);
                    }
                    return;
                }
                if (response.result != null) {
                    if (nickNameView != null) {
                        // The server name replaces whatever the title showed, including a local
                        // remark.
                        nickNameView.setText(response.result.getPeer_name());
                    }
                }
            }

            @Override
            public void failedResponse(int errorCode, String msg, Header[] headers) {
                super.failedResponse(errorCode, msg, headers);
                if (nickNameView != null && !TextUtils.isEmpty(name)) {
                    nickNameView.setText(name);
                }
            }
        }, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind runs only once, so a binding that is already released is left alone.
        if (unBinder != null && !unBinder.isUnbind()) {
            unBinder.unbind();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
