/*
 * Lists the user's accounts from UserInfoManager and, when one is tapped, asks the server to bind
 * it and then leaves the page. onCreate loads the account list into accounts before
 * initRecyclerView attaches an inline adapter that reads it by position, so the list must be
 * loaded first. Each row's click sends a BindAccountRequest with that account's customer_id and
 * observes the reply on the main thread. It then stores the returned main_cid as the current cid
 * and either finishes with RESULT_OK or jumps to "sub_ymt_main" and finishes. The back key is
 * swallowed.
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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.mass.apiEntity.AccountInfo;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.api.SmsVerifyApi;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

@PageName("绑定子账号|绑定子账号")
@PageID("page_sub_bind")
@NBSInstrumented
public class BindAccountActivity extends UserAuthActivity {

	private RecyclerView recyclerView;
	/**
	 * Taken once in onCreate. The adapter's count and rows read it directly, so it must be set
	 * before initRecyclerView runs.
	 */
	List<AccountInfo> accounts;

	public NBSTraceUnit _nbs_trace;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_account);
		accounts = UserInfoManager.getInstance().getAccountList();

		initRecyclerView();
		NBSAppInstrumentation.activityCreateEndIns();

	}

	private void initRecyclerView() {
		recyclerView = (RecyclerView) findViewById(R.id.rv_account);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(new RecyclerView.Adapter() {
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				// Rows are inflated against the parent but not attached, which leaves adding them
				// to the RecyclerView.
				return new AccountViewHolder(LayoutInflater.from(BindAccountActivity.this).inflate(R.layout.item_bind_account, parent, false));
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
				// The default avatar is set first, so a recycled row does not keep the previous
				// account's picture before the loaded image or the first-name avatar replaces it.
				accountViewHolder.avatarView.setImageResource(R.drawable.avatar_img);
				final AccountInfo info = accounts.get(position);
				// A non-empty avatar address is loaded over the default image. With no avatar and
				// no title name, the default image stays.
				if (!TextUtils.isEmpty(info.avatar)) {
					ImageLoadManager.loadImage(BindAccountActivity.this, info.avatar, accountViewHolder.avatarView);
				} else {
					// 无头像时显示名称首字
					if (!TextUtils.isEmpty(info.title_name)) {
						accountViewHolder.avatarView.setFirstName(info.title_name);
					}
				}
				accountViewHolder.titleView.setText(info.title_name);
				accountViewHolder.subTitleView.setText(info.sub_name);
				// Type 0 is labelled the main account, and every other type value is labelled a
				// sub account.
				accountViewHolder.accountTypeView.setText(info.type == 0 ? "主账号" : "子账号");


				accountViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						NBSActionInstrumentation.onClickEventEnter(view, this);
						// A tap judged a fast repeat is dropped before any request is sent.
						if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
						LocalLog.log(view);
						// info is final, so the listener captures this row's account. The request
						// carries only its customer_id.
						rxAPI.fetch(new SmsVerifyApi.BindAccountRequest(info.customer_id)).
								observeOn(AndroidSchedulers.mainThread()).
								subscribe(result -> {
									SmsVerifyApi.BindAccountResponse response = result;
									// A null or error-status response returns at once, leaving the
									// page open and the stored cid unchanged.
									if (response == null || response.isStatusError()) {
										return;
									}

									// main_cid is stored as a string, and the check below compares
									// what getCid returns with main_cid. On a match the caller
									// receives RESULT_OK; otherwise the app jumps to
									// "sub_ymt_main" before finishing.
									UserInfoManager.getInstance().setCid("" + response.main_cid);

									if (UserInfoManager.getInstance().getCid() == response.main_cid) {
										setResult(RESULT_OK);
										finish();
									} else {
										PluginWorkHelper.jump("sub_ymt_main");
										finish();
									}

								}, e -> {

								});
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			}

			@Override
			public int getItemCount() {
				// The row count follows accounts, which onCreate loaded before the adapter was
				// attached.
				return accounts.size();
			}
		});

	}

	/**
	 * Holds the four row views, found once per inflated row, so onBindViewHolder does not search
	 * for them again.
	 */
	final class AccountViewHolder extends RecyclerView.ViewHolder {
		final TextView titleView, subTitleView, accountTypeView;
		public FirstNameImageView avatarView;
		public View itemView;

		AccountViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			avatarView = (FirstNameImageView) itemView.findViewById(R.id.fiv_avatar);
			titleView = (TextView) itemView.findViewById(R.id.tv_title);
			subTitleView = (TextView) itemView.findViewById(R.id.tv_sub_title);
			accountTypeView = (TextView) itemView.findViewById(R.id.tv_account_type);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

		// 屏蔽返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the key, so this page has no back exit. It closes from the
			// bind result handler above.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// As in the other lifecycle overrides, the tracing agent's begin and end marks bracket the
		// super call.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
		
	}

	@Override
	protected void onStart() {
		com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
		
	}

	@Override
	protected void onStop() {
		com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
		
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
		
	}
}
