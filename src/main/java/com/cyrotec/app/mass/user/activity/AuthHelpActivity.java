/*
 * Shows a closable list of sample images for one authentication case, picked by a type and a
 * starting position that arrive as string extras. getIntnet2me builds the launching Intent and
 * writes both numbers as strings. initViews parses them back, maps type 0 to 4 onto one of the
 * static image arrays and hands that array to ImageAdapter, which turns each drawable id into an
 * ImageView row. The remaining overrides wrap the platform lifecycle and key callbacks with
 * tracing-agent calls around each super call.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.DisplayUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The page name and page ID tag this screen for statistics.
 */
@PageName("认证帮助|认证帮助页面")
@PageID("page_verify_help")
@NBSInstrumented
/**
 * 认证帮助页：展示实名认证与商家认证的示例图片
 */
public class AuthHelpActivity extends UserAuthActivity {
	private ListView listView;
	public static final int TYPE_REMINDER = 0;
	public static final int TYPE_ID_CARD = 1;

	/**
	 * Each array lists drawable ids in display order, and the index extra is a position within the
	 * array that type picks. The arrays for types 1 to 4 all begin with the operation licence
	 * sample, so index 0 shows that image for any business case.
	 */
	public static final Integer[] reminderImages = { R.drawable.real_name_auth_reminder_1,
			R.drawable.real_name_auth_reminder_2 };
	public static final Integer[] idCardImages = {R.drawable.business_auth_sample_operation_license,
			R.drawable.business_auth_sample_idcard_in_hand};
	public static final Integer[] authorizationImages = {R.drawable.business_auth_sample_operation_license,
			R.drawable.business_auth_sample_id_card_authorized_person,R.drawable.business_auth_sample_authorization};
	public static final Integer[] permitImages = {R.drawable.business_auth_sample_operation_license,
			R.drawable.business_auth_sample_permit};
	public static final Integer[] chainShopImages = {R.drawable.business_auth_sample_operation_license,
			R.drawable.business_auth_sample_chain_shop_contract};

	public NBSTraceUnit _nbs_trace;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing opens before super.onCreate, and the create-end mark follows setContentView, so
		// the trace spans layout inflation.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth_helper);
		NBSAppInstrumentation.activityCreateEndIns();

	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.lv_auth_helper_list);
		findViewById(R.id.tv_auth_helper_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// A tap that XClickUtil judges a fast repeat closes the click trace and returns
				// without finishing the page.
				if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				LocalLog.log(v);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		
		// Both extras must be present and hold decimal integers, or parseInt throws. getIntnet2me
		// writes them in that form.
		int type = Integer.parseInt(getIntent().getStringExtra("type"));
		int index = Integer.parseInt(getIntent().getStringExtra("index"));

		Integer[] images;
		// Types 2, 3 and 4 have no named constant; they pick the authorization, permit and
		// chain-shop arrays. Any other value throws, so the page cannot open with an unknown type.
		switch (type) {
		case TYPE_REMINDER:
			images = reminderImages;
			break;
		case TYPE_ID_CARD:
			images = idCardImages;
			break;
			case 2:
				images = authorizationImages;
				break;
			case 3:
				images = permitImages;
				break;
			case 4:
				images = chainShopImages;
				break;
		default:
			throw new RuntimeException("auth type is not case");
		}

		listView.setAdapter(new ImageAdapter(Arrays.asList(images), getActivity()));
		// Scrolls so the image at index is shown first. For example, getIntnet2me(3, 1) picks
		// permitImages and starts on the permit sample, the second entry.
		listView.setSelection(index);

	}

	class ImageAdapter extends YmtBaseAdapter<Integer> {

		public ImageAdapter(List<Integer> list, Context context) {
			super(list, context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled view is reused when the list passes one. It can only be an ImageView,
			// because this adapter creates no other view.
			ImageView imageView;
			if (convertView == null) {
				imageView = new ImageView(getContext());
			} else {
				imageView = (ImageView) convertView;
			}

			Integer image = getList().get(position);

			// A null or zero id gets a fixed placeholder size and no image. A real id gets full
			// width, with its height taken from the drawable.
			if (image == null || image == 0) {
				// 无图片时占位：屏宽 x 半个屏高
				imageView.setLayoutParams(new AbsListView.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight() / 2));
			} else {
				imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
						AbsListView.LayoutParams.WRAP_CONTENT));
				imageView.setImageResource(image);
			}

			return imageView;
		}
	}

	/**
	 * @param type
	 *                    认证类型，如 AuthHelpActivity.TYPE_REMINDER、AuthHelpActivity.TYPE_ID_CARD
	 * @param index
	 *                    列表初始定位
	 */
	public static Intent getIntnet2me(int type, int index) {
		Intent intent = newIntent(AuthHelpActivity.class);
		// The numbers are written as strings because initViews reads them with getStringExtra. An
		// int extra would read back as null there.
		intent.putExtra("type", "" + type);
		intent.putExtra("index", "" + index);
		return intent;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// Each lifecycle override brackets its super call with the tracing agent's begin and end
		// marks. onStart and onStop also report the activity to the agent's application state
		// monitor.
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
