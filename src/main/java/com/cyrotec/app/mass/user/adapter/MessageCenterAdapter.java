/*
 * Lists pushed messages with their text, time, unread hint and, in edit mode, a selection
 * checkbox. The adapter keeps the list it is given and changes its entries in place: edit mode
 * toggles each message's selected flag, and getSelectedMsgIds gathers the chosen ids. Outside edit
 * mode, a tap records a statistics event and marks an unread message as read in memory, in the
 * notification tray, on the server and in the local store. It then routes by the message's action
 * code to a web page, a text message screen, the comment screens or a router intent.
 */
package com.cyrotec.app.mass.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.internet.StagManager;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.activity.TextMessageActivity;
import com.cyrotec.app.mass.user.controller.MessageHasReadController;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.ListUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.dao.IPollingMsgDao;
import com.cyrotec.app.push.entity.PollingMsg;
import com.cyrotec.app.push.manager.YmtNotificationMgr;
import com.cyrotec.app.router.YmtRouter;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.util.ImplFactory;
import com.cyrotec.app.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageCenterAdapter extends BaseAdapter {
	private List<PollingMsg> msgs;
	private LayoutInflater inflater;
	private boolean editMode;
	Context context;

	public MessageCenterAdapter(Context context, List<PollingMsg> msgs) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.msgs = msgs;
	}

	@Override
	public int getCount() {
		return msgs.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the position itself rather than the message at that position.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * A JSON object with a single st_channel field, attached as the stag extra of routed intents.
	 */
	private static final String pushStag = "{\"st_channel\":\"推送列表\"}";

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {

		final ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.view_item_msg, null);
			holder = new ViewHolder();
			holder.findViews(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Rows are recycled, so visibility and checked state must be set on every bind, not only
		// when the row is inflated.
		holder.deleteCheckBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
		holder.deleteCheckBox.setChecked(msgs.get(i).isSelected());
		holder.title.setText(msgs.get(i).getText());
		String strTime = formatTime(msgs.get(i).getTime());
		holder.time.setText(strTime);
		// Any isRead value other than 1 shows the unread hint.
		boolean unReadMsg = !(msgs.get(i).getIsRead() == 1);//1：已读
		holder.unreadHint.setVisibility(unReadMsg ? View.VISIBLE : View.GONE);

		// A new listener is made on each bind so it captures the message at this position; the row
		// and its detail button share it.
		MyOnClickListener listener = new MyOnClickListener(msgs.get(i));
		holder.detailButton.setOnClickListener(listener);

		view.setOnClickListener(listener);

		return view;
	}

	/**
	 * 格式化时间的方法
	 */
	private String formatTime(Date date) {

		// Uses the default locale and time zone; a null time yields an empty string.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (date != null) {
			return sdf.format(date);
		} else {

			return "";
		}
	}

	private class ViewHolder {
		private TextView title;
		private TextView time;
		private ImageView unreadHint;
		private Button detailButton;
		private CheckBox deleteCheckBox;

		public void findViews(View view) {
			title = (TextView) view.findViewById(R.id.tv_title);
			time = (TextView) view.findViewById(R.id.tv_time);
			unreadHint = (ImageView) view.findViewById(R.id.img_unread_msg_hint);
			detailButton = (Button) view.findViewById(R.id.btn_to_detail);
			deleteCheckBox = (CheckBox) view.findViewById(R.id.cbx_delete);
		}

	}

	/**
	 * With no messages, a toast is shown and the mode stays unchanged. Otherwise every selection
	 * is cleared on both entering and leaving edit mode, so each session starts with nothing
	 * selected.
	 */
	public void setEditMode(boolean editMode) {
		if (ListUtil.isEmpty(msgs)) {
			ToastUtil.show("没有可删除的消息");
			return;
		}
		this.editMode = editMode;
		for (PollingMsg msg : msgs) {
			msg.setSelected(false);
		}
		notifyDataSetChanged();
	}

	public boolean isEditMode() {
		return editMode;
	}

	/**
	 * Collects the pulled message ids, not the message ids, of the selected entries in list order;
	 * the result is empty when nothing is selected.
	 */
	public List<Long> getSelectedMsgIds() {
		List<Long> list = new ArrayList<Long>();
		for (PollingMsg msg : msgs) {
			if (msg.isSelected()) {
				list.add(msg.getPulledMsgId());
			}
		}
		return list;
	}

	class MyOnClickListener implements View.OnClickListener {
		PollingMsg msg;

		@Override
		public void onClick(View view) {
			NBSActionInstrumentation.onClickEventEnter(view, this);
			if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			LocalLog.log(view, "com/cyrotec/app/mass/user/adapter/MessageCenterAdapter$MyOnClickListener");
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			// In edit mode a tap only flips the selection and redraws; no statistics, read marking
			// or navigation happen.
			if (editMode) {
				boolean selected = msg.isSelected();
				msg.setSelected(!selected);
				notifyDataSetChanged();
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			StatServiceUtil.trackEvent("push_notification_click", "msg_id", "" + msg.getMessageId(),
					msg.getTopic() + "", "from_push_list");

			//如果未读，纪录已读状态
			boolean unReadMsg = msg.getIsRead() == 0;//0：未读
			// A message without a message id is not marked read here, because the notification id
			// and the ack both need it.
			if (unReadMsg && msg.getMessageId() != null) {
				msg.setIsRead(1);
				YmtNotificationMgr.getInstance().cancelNotification(msg.getMessageId().intValue());
				MessageHasReadController.create("" + msg.getMessageId(), msg.getAction()).sendAck();
				// The store update runs off the main thread; the in-memory flag set above already
				// makes the next redraw hide the unread hint.
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/adapter/MessageCenterAdapter$MyOnClickListener$1",
								"AsyncTask");
						IPollingMsgDao pollingMsgDao = (IPollingMsgDao) ImplFactory.getImpl(IPollingMsgDao.class);
						pollingMsgDao.markRead(msg.getMessageId() + "");
						return null;
					}

					@Override
					protected void onPostExecute(Void aVoid) {
						super.onPostExecute(aVoid);

					}

				}.execute();
			}

			// Action codes: 11 opens arg1 as a web page, 10 opens the text message screen, and 12
			// handles evaluation topics or router links. Any other code navigates nowhere.
			if (11 == msg.getAction()) {
				PluginWorkHelper.jumpWebPage(msg.getIntentArg1(), "消息中心");
			} else if (10 == msg.getAction()) {
				context.startActivity(TextMessageActivity.getIntent2Me(context, msg.getText(), msg.getIntentArg1()));
			} else if (12 == msg.getAction()) {
				//评价消息push特殊处理
				if (msg.getTopic() != null && msg.getTopic().startsWith("evaluate")) {
					handleEvaluate(msg);
				} else {
					// Only arg1 values starting with ymtpage are parsed into an intent. A parse
					// failure is logged and, like a null result, falls through to the generic jump
					// below.
					if (!TextUtils.isEmpty(msg.getIntentArg1()) && msg.getIntentArg1().startsWith("ymtpage")) {
						Intent intent = null;
						try {
							intent = YmtRouter.parseIntent(msg.getIntentArg1());
						} catch (Exception e) {
							LocalLog.log(e, "com/cyrotec/app/mass/user/adapter/MessageCenterAdapter$MyOnClickListener");
						}
						if (intent != null) {
							String stag = intent.getStringExtra("stag");
							// An existing stag is merged with the push channel stag; otherwise the
							// channel stag is used alone.
							if (!TextUtils.isEmpty(stag)) {
								intent.putExtra("stag", StagManager.mergeStag(pushStag, stag));//加上st_channel
							} else {
								intent.putExtra("stag", pushStag);
							}
							intent.putExtra("ist_replace", "1");
							context.startActivity(intent);
							NBSActionInstrumentation.onClickEventExit();
							return;
						}
					}
					PluginWorkHelper.jump(msg.getIntentArg1());
				}
			}
			notifyDataSetChanged();
			NBSActionInstrumentation.onClickEventExit();
		}

		public MyOnClickListener(PollingMsg msg) {
			this.msg = msg;
		}

		private void handleEvaluate(PollingMsg msg) {
			final String topic = msg.getTopic();
			if (topic == null) {
				return;
			}
			final UserInfoManager uim = UserInfoManager.getInstance();
			// getRoleId() == 1 triggers the identity switch; the context must then be an Activity or the
			// cast fails.
			boolean isCurrentBuyerUser = uim.getRoleId() == 1;
			if (isCurrentBuyerUser) {
				//需要切换身份
				uim.switchRole((Activity) context);
				ToastUtil.show("正在为您切换到买家身份...");
			}
			// A Handler built without a looper argument posts to the calling thread's looper. The
			// launch waits 2000 ms after a role switch is started and 0 ms otherwise.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// The topic evaluate_done opens the comment screen with 3; every other
					// evaluate topic opens it with 2 plus the payload and the message id.
					if (topic.equals("evaluate_done")) {
						context.startActivity(PluginWorkHelper.resolveMyCommentIntent("3"));
					} else {
						context.startActivity(PluginWorkHelper.resolveMyCommentIntent("2", msg.getPayload(), msg.getMessageId() + ""));
					}
				}
			}, isCurrentBuyerUser ? 2000 : 0);
		}
	}
}
