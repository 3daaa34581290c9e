/*
 * Shows a company verification flow as a horizontal row of cards in a RecyclerView, with the
 * content supplied by a BusinessAuthPresenter. makeData first asks the phone number manager
 * whether verification is needed. If verification is started, loading waits, and a result for
 * request 1215 that reports key_has_verified runs makeData again. Bus events reach the @Receive
 * methods through the EventBinder and become presenter actions, and the presenter pushes cards
 * back through onEntitiesUpdated. Back presses step to the previous card before leaving the page,
 * and onDestroy detaches the presenter.
 */
package com.cyrotec.app.mass.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.presenter.BusinessAuthPresenter;
import com.cyrotec.app.mass.user.view.ScrollSpeedLinearLayoutManger;
import com.cyrotec.app.mass.user.viewEntity.BusinessAuthViewEntity;
import com.cyrotec.app.plugin.common.adapter.YmtCommonRecyclerAdapter;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.rxbus.Receive;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.util.ToastUtil;

import java.util.List;

@NBSInstrumented
@PageID("page_business_verify")
@PageName(value = "企业认证|企业认证界面")
public class BusinessAuthActivity extends UserAuthActivity implements BusinessAuthPresenter.IBusinessAuthView {

    /**
     * onActivityResult treats this request code as an image upload result: it reads the file path
     * and field name extras and passes them to the presenter.
     */
    public static final int REQUEST_CODE_UPLOAD_IMG = 23;
    @Nullable
    private BusinessAuthPresenter presenter;
    private RecyclerView recyclerView;
    /**
     * Created in initViews; onEntitiesUpdated and scrollToPrevious use it, so they depend on
     * initViews having run.
     */
    @Nullable
    private YmtCommonRecyclerAdapter adapter;
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppMethodBeat.i and AppMethodBeat.o bracket each traced method, and every early return
        // below calls o first so that each i is matched.
        AppMethodBeat.i(19242);
        // Tracing starts before super.onCreate so that the base setup is included, and
        // activityCreateEndIns closes it at the end.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_page);
        // Records entry to this page, using the previous page's name as the source.
        StatServiceUtil.trackEvent("business_auth","source", BaseYMTApp.getApp().getLastPageName());
        NBSAppInstrumentation.activityCreateEndIns();
        AppMethodBeat.o(19242);
    }


    @Override
    protected void initViews() {
        AppMethodBeat.i(19243);
        recyclerView = (RecyclerView) findViewById(R.id.ry_business_auth_content);
        ScrollSpeedLinearLayoutManger linearLayoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
        // A horizontal orientation lays the cards side by side; scrollToPrevious and
        // onEntitiesUpdated read positions from this same manager.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setNormalSpeed();
        // The adapter receives the same layout manager instance that is set on the RecyclerView
        // below.
        adapter = new YmtCommonRecyclerAdapter(getActivity(), linearLayoutManager);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        AppMethodBeat.o(19243);
    }

    @Override
    protected void makeData() {
        AppMethodBeat.i(19244);
        setTitleText("企业认证");
        // Phone verification is started first; data is loaded once it returns
        if (getPhoneNumberManager().startVerifyIfNeeded("", getActivity())) {
            AppMethodBeat.o(19244);
            return;
        }
        // Reached only when no verification was started, including the second call from
        // onActivityResult after verification succeeds.
        presenter = new BusinessAuthPresenter(this);
        presenter.dispatchAction("read_data");
        AppMethodBeat.o(19244);
    }

    @Override
    public void onEntitiesUpdated(List<BusinessAuthViewEntity> data, int scrollPosition) {
        AppMethodBeat.i(19245);
        // Measured before updateData because the new data can change which item is last visible.
        // New cards end an upload that showLoading announced.
        DialogHelper.dismissProgressDialog();
        // Example: if card 1 is the last one visible and the presenter asks for position 2,
        // needScroll is true and the list glides to card 2; if it asks for 1, the list stays where
        // it is.
        boolean needScroll = (scrollPosition != ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());
        adapter.updateData(data);
        if (needScroll)
            recyclerView.smoothScrollToPosition(scrollPosition);
        AppMethodBeat.o(19245);
    }

    @Override
    public void onLoadFailed() {
        ToastUtil.show("企业认证信息加载失败");
    }

    @Override
    public void showMessage(String errMsg) {
        AppMethodBeat.i(19246);
        ToastUtil.show(errMsg);
        AppMethodBeat.o(19246);
    }

    @Override
    public void showLoading(String desc) {
        AppMethodBeat.i(19247);
        // The dialog opened here is dismissed in onEntitiesUpdated, the only dismiss call in this
        // class.
        DialogHelper.showProgressDialog(getActivity(), desc);
        AppMethodBeat.o(19247);
    }


    /**
     * The String payload is ignored and only the tag matters; each handler maps its tag to exactly
     * one presenter action name.
     */
    @Receive(tag = "start_auth")
    void startAuth(String data) {
        AppMethodBeat.i(19248);
        presenter.dispatchAction("start_auth");
        AppMethodBeat.o(19248);
    }

    /**
     * The legal-person branch maps to start_auth_step2a; the handler below maps the other branch
     * to start_auth_step2b.
     */
    @Receive(tag = "legal_persion_auth")
    void onLegalPersonAuth(String data) {
        AppMethodBeat.i(19249);
        presenter.dispatchAction("start_auth_step2a");
        AppMethodBeat.o(19249);
    }

    @Receive(tag = "not_legal_persion_auth")
    void onNotLegalPersonAuth(String data) {
        AppMethodBeat.i(19250);
        presenter.dispatchAction("start_auth_step2b");
        AppMethodBeat.o(19250);
    }

    /**
     * For the two submission tags, the tag itself is used unchanged as the action name.
     */
    @Receive(tag = "submit_auth_width_legal")
    void submitAuthWithLegal(String data) {
        AppMethodBeat.i(19251);
        presenter.dispatchAction("submit_auth_width_legal");
        AppMethodBeat.o(19251);
    }

    @Receive(tag = "submit_auth_width_not_legal")
    void submitAuthWithNotLegal(String data) {
        AppMethodBeat.i(19252);
        presenter.dispatchAction("submit_auth_width_not_legal");
        AppMethodBeat.o(19252);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(19253);
        // For request 1215, a non-OK result closes the page, and so does an OK result without
        // key_has_verified; upload results are handled only when the result is OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1215) {
                if (!data.getBooleanExtra("key_has_verified", false))
                    finish();
                else {
                    makeData();
                }

            } else if (requestCode == REQUEST_CODE_UPLOAD_IMG) {
                // The file path and its form field name are handed to the presenter together as a
                // pair.
                String filePath = data.getStringExtra("UPLOADED_IMG_FILE");
                String keyName = data.getStringExtra("UPLOADED_IMG_FIELD");
                presenter.onPictureSelected(filePath, keyName);
            }

        } else if (requestCode == 1215) {
            finish();
        }
        AppMethodBeat.o(19253);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(19254);
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        // Back first tries to step to the previous card, and returning true consumes the key; only
        // when there is no earlier card does the key go to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (scrollToPrevious()) {
                AppMethodBeat.o(19254);
                return true;
            }
        }
        boolean handled = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(19254);
        return handled;
    }

    private boolean scrollToPrevious() {
        AppMethodBeat.i(19255);
        // Example: with three cards and index 2 last visible, the list scrolls to index 1 and the
        // method returns true; at index 0, or at -1 when nothing is visible, it returns false and
        // the caller exits the page.
        int currentIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (currentIndex > 0 && currentIndex < adapter.getItemCount()) {
            recyclerView.smoothScrollToPosition(currentIndex - 1);
            AppMethodBeat.o(19255);
            return true;
        }
        AppMethodBeat.o(19255);
        return false;
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(19256);
        // Applies the same rule as onKeyDown to back presses that arrive through onBackPressed
        // instead of the key callback.
        if (scrollToPrevious()) {//拦截返回事件,执行滚至第前一张
        } else {
            super.onBackPressed();
        }
        AppMethodBeat.o(19256);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(19257);
        super.onDestroy();
        // Null-checked because makeData may have returned before creating the presenter; clearing
        // the field ends this activity's hold on it.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        AppMethodBeat.o(19257);
    }

    public static Intent getIntent2me() {
        AppMethodBeat.i(19258);
        Intent intent = PluginActivity.newIntent(BusinessAuthActivity.class);
        AppMethodBeat.o(19258);
        return intent;
    }

    @Override
    protected void onRestart() {
        AppMethodBeat.i(19259);
        // Begin and end calls bracket super, so the agent times only the base lifecycle work.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
        AppMethodBeat.o(19259);
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(19262);
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
        AppMethodBeat.o(19262);
    }

    @Override
    protected void onStart() {
        AppMethodBeat.i(19260);
        // Start and stop are reported to the state monitor by class name, so the monitor can tell
        // whether this page is in the foreground.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
        AppMethodBeat.o(19260);
    }

    @Override
    protected void onStop() {
        AppMethodBeat.i(19261);
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        AppMethodBeat.o(19261);
    }
}
