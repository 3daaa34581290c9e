/*
 * Lists the accounts held by UserInfoManager and binds the session to the one the user taps.
 * onCreate loads the account list once, and setupRecyclerView installs an inline adapter that
 * renders each account and attaches a click handler to its row. A tap sends a bind request through
 * rxAPI. When a usable response arrives, the handler saves the returned main customer id, may jump
 * to a stored target url, and finishes the page. The back key is consumed, so a bind response is
 * what leads to finish().
 */
package com.cyrotec.app.mass.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.apiEntity.AccountInfo;
import com.cyrotec.app.mass.manager.PhoneNumberManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.api.SmsVerifyApi;
import com.cyrotec.app.mass.user.util.UserTargetUrlUtil;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.net.URLDecoder;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

@PageInfo(business = "jishi", owner = "李明", pageName = "用户-绑定子账号", pageSubtitle = "")
public class BindSubAccountActivity extends UserAuthActivity {

	/**
	 * Looks up the row's views once per inflated item_bind_account layout, so binding a recycled
	 * row does no findViewById work.
	 */
	final class AccountViewHolder extends RecyclerView.ViewHolder {
		final TextView titleView;
		final TextView subTitleView;
		final TextView typeView;
		public FirstNameImageView avatarView;
		public View itemView;

		AccountViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			avatarView = itemView.findViewById(R.id.fiv_avatar);
			titleView = itemView.findViewById(R.id.tv_title);
			subTitleView = itemView.findViewById(R.id.tv_sub_title);
			typeView = itemView.findViewById(R.id.tv_account_type);
		}
	}

	public NBSTraceUnit traceUnit;
	private RecyclerView recyclerView;
	/**
	 * Read once in onCreate and shared with the adapter, which indexes it by position; it must be
	 * non-null before the adapter is queried.
	 */
	List<AccountInfo> accountList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and is closed by activityCreateEndIns at the end,
		// so everything between them is measured.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_account);
		// Must run before setupRecyclerView, because getItemCount and onBindViewHolder read this
		// list.
		accountList = UserInfoManager.getInstance().getAccountList();
		setupRecyclerView();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void setupRecyclerView() {
		recyclerView = findViewById(R.id.rv_account);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(new RecyclerView.Adapter() {
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
				return new AccountViewHolder(LayoutInflater.from(BindSubAccountActivity.this).inflate(R.layout.item_bind_account, viewGroup, false));
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
				AccountViewHolder holder = (AccountViewHolder) viewHolder;
				// Rows are recycled, so the default avatar is set first; otherwise a row could
				// keep the previous account's image.
				holder.avatarView.setImageResource(R.drawable.avatar_img);
				final AccountInfo info = accountList.get(position);
				// A non-empty avatar url is loaded first; failing that, a non-empty title_name is
				// shown as initials; with neither, the default image stays.
				if (!TextUtils.isEmpty(info.avatar)) {
					ImageLoadManager.loadImage(BindSubAccountActivity.this, info.avatar, holder.avatarView);
				} else {
					if (!TextUtils.isEmpty(info.title_name))
						holder.avatarView.setFirstName(info.title_name);
				}

				holder.titleView.setText(info.title_name);
				holder.subTitleView.setText(info.sub_name);
				// Only type 0 is labelled the main account; any other value, for example 2, gets
				// the sub-account label.
				holder.typeView.setText(info.type == 0 ? "主账号" : "子账号");

				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSActionInstrumentation.onClickEventEnter(v, this);
						// The early return still calls onClickEventExit, keeping every
						// onClickEventEnter paired with an exit.
						if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						LocalLog.log(v, "com/cyrotec/app/mass/user/activity/BindSubAccountActivity$1$1");
						SensorsDataAutoTrackHelper.trackViewOnClick(v);

						// Binds to the tapped row's customer_id; the result is observed on the
						// main thread because the handler calls setResult and finish.
						rxAPI.fetch(new SmsVerifyApi.BindAccountRequest(info.customer_id)).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
							ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/BindSubAccountActivity$1$1$$Lambda$1", "rx");
							SmsVerifyApi.BindAccountResponse response = result;
							// A null response, a status error or a missing main_cid skips the
							// whole block, so the page stays open.
							if (response != null && !response.isStatusError() && response.main_cid != null) {
								// The id is stored as a string built by concatenation, for example
								// 1024 becomes "1024".
								UserInfoManager.getInstance().setCustomerId("" + response.main_cid);
								// The stored id is read back and compared with main_cid; a match
								// leads to RESULT_OK and the pending-target check, otherwise to
								// the "sub_ymt_main" jump.
								if (UserInfoManager.getInstance().getCustomerId() == response.main_cid) {
									setResult(RESULT_OK);

									String target_url = UserTargetUrlUtil.getInstance().getTargetUrl();
									// A pending target is followed only when a phone number is
									// present; clearing it after the jump keeps it from being
									// opened again.
									if (target_url != null && !TextUtils.isEmpty(target_url) && PhoneNumberManager.getInstance().hasPhoneNumber()) {
										PluginWorkHelper.jump(URLDecoder.decode(target_url));
										UserTargetUrlUtil.getInstance().setTargetUrl("");
									}
									finish();
								} else {
									PluginWorkHelper.jump("sub_ymt_main");
									finish();
								}
							}
						}, throwable -> {
							ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/BindSubAccountActivity$1$1$$Lambda$2", "rx");
						});
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			}

			@Override
			public int getItemCount() {
				return accountList.size();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		// Returning true consumes the back key, so it cannot close this page.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onRestart() {
		// Each lifecycle override brackets its super call with the monitor's begin and end calls,
		// keeping the timing around the framework work.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		// Reports the stop before super.onStop, matching the start reported in onStart.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
