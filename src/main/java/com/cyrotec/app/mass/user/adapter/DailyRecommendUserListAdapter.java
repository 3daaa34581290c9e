/*
 * Binds a list of phone-book user entities to recyclable rows, each showing a name, recent news,
 * an avatar and an add button. Tapping the row or the avatar records a statistics event and opens
 * that user's card through PluginWorkHelper. The add button is active only when is_my_contact is
 * not 1. Tapping it shows a progress dialog and starts an add-to-phone-book request, whose
 * subscription is kept in a shared field. The callback releases that subscription, then on the
 * current activity's UI thread dismisses the dialog and, on success, marks the entity as a contact
 * and disables the button.
 */
package com.cyrotec.app.mass.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.apiEntity.PhoneBookUserEntity;
import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import rx.Subscription;

public class DailyRecommendUserListAdapter extends BaseRecyclerViewAdapter {
	Context context;
	/**
	 * Holds only the latest add request: a tap on another row before the first request returns
	 * overwrites it, and each callback unsubscribes and clears whatever is stored at that moment.
	 */
	Subscription phoneBookSubscription;
	private int mainColor;
	private int mutedColor;

	public DailyRecommendUserListAdapter(Activity activity,
			LinearLayoutManager layoutManager) {
		super(activity, layoutManager);
		context = activity;
		mainColor = context.getResources().getColor(R.color.color_00ac8b);
		mutedColor = context.getResources().getColor(R.color.color_999999);
	}

	@Override
	public RecyclerView.ViewHolder initViewHolder(ViewGroup parent, int viewType) {
		// The row is inflated without a parent, so its XML root layout params are not applied; the
		// params set below make it fill the list width and wrap its content height.
		View convertView = UserApp.getApp().getLayouInflater().inflate(
				R.layout.list_item_daily_recommend_user, null);
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		convertView.setLayoutParams(param);
		return new DailyRecommendViewHolder(convertView);
	}

	@Override
	public void configViewHolder(RecyclerView.ViewHolder holder, int position) {
		// dataItemList comes from the base adapter and must hold a PhoneBookUserEntity at every
		// position, or this cast throws.
		final PhoneBookUserEntity entity = (PhoneBookUserEntity) dataItemList
				.get(position);
		final DailyRecommendViewHolder viewHolder = (DailyRecommendViewHolder) holder;
		viewHolder.nameView.setText(entity.name);
		viewHolder.recentNewsView.setText(entity.recent_news);

		// Rows are recycled, so both branches set the drawable and the listener. A contact row
		// clears any listener left from an earlier binding, and any value other than 1 gets the
		// active button.
		if (entity.is_my_contact == 1) {
			Drawable d = context.getResources().getDrawable(
					R.drawable.btn_add_contract_no);
			viewHolder.addButton.setImageDrawable(d);
			viewHolder.addButton.setOnClickListener(null);
		} else {
			Drawable d = context.getResources().getDrawable(
					R.drawable.btn_add_contract);
			viewHolder.addButton.setImageDrawable(d);
			viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Drops a tap that XClickUtil judges too soon after the previous one, so a
					// quick double tap does not start two requests.
					if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
						return;
					}
					DialogHelper.showProgressDialog(BaseYMTApp
							.getApp().getCurrentActivity());
					phoneBookSubscription = PluginWorkHelper.addInPhoneBook(
							entity.customer_id, entity.name,
							new SimpleEventCallback<Boolean>() {
								@Override
								public void onCallback(Boolean object) {
									handleResult(object);
								}

								public void handleResult(final Boolean b) {
									try {
										// Any failure here is logged rather than thrown, so the
										// dialog and button update below still run.
										phoneBookSubscription.unsubscribe();
										phoneBookSubscription = null;
									} catch (Throwable ex) {
										LocalLog.log(ex, "com/cyrotec/app/mass/user/adapter/DailyRecommendUserListAdapter$1$1");
									}
									// With no current activity, the dialog is not dismissed and
									// the entity stays unchanged. Otherwise the view work is
									// posted to the main thread.
									if (BaseYMTApp.getApp()
											.getCurrentActivity() != null) {
										BaseYMTApp
												.getApp()
												.getCurrentActivity()
												.runOnUiThread(new Runnable() {
													@Override
													public void run() {
														DialogHelper
																.dismissProgressDialog();
														if (b) {
															// Setting the flag on the entity keeps the row in
															// the contact state when it is bound again later.
															entity.is_my_contact = 1;
															Drawable d = context
																	.getResources()
																	.getDrawable(
																			R.drawable.btn_add_contract_no);
															viewHolder.addButton
																	.setImageDrawable(d);
															viewHolder.addButton
																	.setOnClickListener(null);
															ToastUtil.show("关注成功");
														} else {
															ToastUtil.show("关注失败");
														}
													}
												});
									}
								}
							}, "");
				}
			});
		}

		viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
					return;
				}
				StatServiceUtil.trackEvent("daily_recommend_users", "item_click",
						"whole_item", "", "");
				PluginWorkHelper.showUserCard(
						entity.customer_id);
			}
		});

		// With no avatar URL, or when loading fails, the view shows the first character of the
		// name. For example, the name "Lin" gives "L"; a null or empty name gives "".
		if (TextUtils.isEmpty(entity.avatar)) {
			viewHolder.avatarView
					.setFirstName(entity.name != null && entity.name.length() > 0 ? entity.name
							.substring(0, 1) : "");
		} else {
			ImageLoadManager.loadAvatar(context, entity.avatar, viewHolder.avatarView)
					.onError((throwable)-> {
						viewHolder.avatarView
								.setFirstName(entity.name != null && entity.name.length() > 0 ? entity.name
										.substring(0, 1) : "");
					});
		}

		// Same action as the row tap, but labelled user_avatar so the two entry points are counted
		// separately.
		viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
					return;
				}
				StatServiceUtil.trackEvent("daily_recommend_users", "item_click",
						"user_avatar", "", "");
				PluginWorkHelper.showUserCard(
						entity.customer_id);
			}
		});
	}

	/**
	 * Looks up the child views once per inflated row so binding does not search the tree again.
	 * Each id must exist in the row layout with the cast type, or construction fails.
	 */
	class DailyRecommendViewHolder extends RecyclerView.ViewHolder {
		public TextView nameView;
		public TextView recentNewsView;
		ImageView addButton;
		public FirstNameImageView avatarView;
		public LinearLayout itemLayout;

		public DailyRecommendViewHolder(View itemView) {
			super(itemView);
			itemLayout = (LinearLayout) itemView
					.findViewById(R.id.ll_daily_recommend_user);
			nameView = (TextView) itemView
					.findViewById(R.id.tv_daily_recommend_user_name);
			recentNewsView = (TextView) itemView
					.findViewById(R.id.tv_daily_recommend_user_recent_news);
			addButton = (ImageView) itemView
					.findViewById(R.id.tv_daily_recommend_user_to_add);
			avatarView = (FirstNameImageView) itemView
					.findViewById(R.id.iv_daily_recommend_user_avatar);
		}
	}
}
