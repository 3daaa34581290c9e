/*
 * Binds received comment entries to RecyclerView rows through the initViewHolder and
 * configViewHolder hooks of BaseRecyclerViewAdapter. Each row shows the content, a reply block,
 * the commenter's name and avatar, a star-level icon, and one line that joins the time, a type
 * label and an optional product name. configViewHolder writes back into the entity: it clears
 * product_name for any type that does not start with "dingdan", so only those comments show a
 * product.
 */
package com.cyrotec.app.mass.user.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.apiEntity.UserCommentListItemEntity;
import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.view.CommentReplyView;

public class UserCommentListAdapter extends BaseRecyclerViewAdapter {

	private int position;
	private String commentType;
	
	public UserCommentListAdapter(Activity context, LinearLayoutManager gridLayoutManager) {
		super(context, gridLayoutManager);
	}

	@Override
	public RecyclerView.ViewHolder initViewHolder(ViewGroup viewGroup, int viewType) {
		// Inflated with no root, so the width and height params are set explicitly: full width,
		// height wrapping the content.
		View view = UserApp.getApp().getLayouInflater().inflate(R.layout.list_item_user_received_comment, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new UserCommentViewHolder(view);
	}

	@Override
	public void configViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// dataItemList is inherited; the cast requires every item to be a UserCommentDetailEntity.
		UserCommentListItemEntity.UserCommentDetailEntity commentEntity = (UserCommentListItemEntity.UserCommentDetailEntity) dataItemList.get(position);		
		UserCommentViewHolder commentViewHolder = (UserCommentViewHolder) viewHolder;
		// A null or empty content hides the view, and non-empty content makes it visible again,
		// which matters for recycled holders.
		if (commentEntity.content == null || "".equals(commentEntity.content)){
			commentViewHolder.contentView.setVisibility(View.GONE);
		}else{
			commentViewHolder.contentView.setVisibility(View.VISIBLE);
			commentViewHolder.contentView.setText(commentEntity.content);
		}
		if(commentEntity.reply == null)commentViewHolder.replyView.setReply(null);
		else commentViewHolder.replyView.setReply(commentEntity.reply);

		commentViewHolder.nameView.setText(commentEntity.commenter_name);
		if (!TextUtils.isEmpty(commentEntity.commenter_avatar)) {
			// The same default drawable is passed for both drawable arguments, and it is also used
			// when the avatar URL is empty.
			ImageLoadManager.loadImage(context, commentEntity.commenter_avatar,
					commentViewHolder.avatarView, R.drawable.default_avatar_if_name_empty, R.drawable.default_avatar_if_name_empty);
		} else {
			commentViewHolder.avatarView
					.setImageResource(R.drawable.default_avatar_if_name_empty);
		}
		
		String typeName = "";

		// A non-empty type_name from the entity is used as the label as is; the type only decides
		// whether the product name survives.
		if(!TextUtils.isEmpty(commentEntity.type_name)) {
			typeName = commentEntity.type_name;
			// This mutates the list item itself, so the cleared product_name stays cleared for
			// later binds of the same item.
			if (!commentEntity.type.startsWith("dingdan"))
				commentEntity.product_name = "";
		}else{
			// With no type_name, the label is chosen from type: a "dingdan" prefix, the coupons
			// tag, "chat", or the phone-comment string for anything else; only the prefix case
			// keeps product_name.
			if (commentEntity.type.startsWith("dingdan")) {
				typeName = context.getString(R.string.dingdan_comment);
			} else if (commentEntity.type.equals(UserApp.couponsTag)) {
				typeName = context.getString(R.string.promotion_evaluation);
				commentEntity.product_name = "";
			} else if (commentEntity.type.equals("chat")) {
				commentEntity.product_name = "";
				typeName = "聊天评价";
			} else {
				typeName = context.getString(R.string.dianhua_comment);
				commentEntity.product_name = "";
			}
		}

		String productName = "";
		if(commentEntity.product_name != null && !"".equals(commentEntity.product_name)) productName = " / " +commentEntity.product_name;

		// For example, created_time "T", type "dingdan…", empty type_name and product_name "P"
		// give "T " + the dingdan_comment string + " / P".
		commentViewHolder.timeTypeView.setText(commentEntity.created_time
				+ " " + typeName + productName);
		// show_star5 values 0 to 5 select the matching level drawable; any other value falls back
		// to the level-0 drawable.
		switch (commentEntity.show_star5) {
		case 0:
			commentViewHolder.levelIcon
					.setBackgroundResource(R.drawable.comment_list_level0);
			break;
		case 1:
			commentViewHolder.levelIcon
					.setBackgroundResource(R.drawable.comment_list_level1);
			break;
		case 2:
			commentViewHolder.levelIcon
					.setBackgroundResource(R.drawable.comment_list_level2);
			break;
		case 3:
			commentViewHolder.levelIcon
					.setBackgroundResource(R.drawable.comment_list_level3);
			break;
		case 4:
			commentViewHolder.levelIcon
					.setBackgroundResource(R.drawable.comment_list_level4);
			break;
		case 5:
			commentViewHolder.levelIcon
					.setBackgroundResource(R.drawable.comment_list_level5);
			break;
		default:
			commentViewHolder.levelIcon
					.setBackgroundResource(R.drawable.comment_list_level0);
			break;
		}
	}

	/**
	 * Looks up the row's child views once in the constructor so that configViewHolder only assigns
	 * values.
	 */
	private class UserCommentViewHolder extends RecyclerView.ViewHolder {

		public ImageView levelIcon;
		public TextView nameView;
		public ImageView avatarView;
		public TextView contentView;
		public TextView timeTypeView;
		public CommentReplyView replyView;

		public UserCommentViewHolder(View itemView) {
			super(itemView);
			levelIcon = (ImageView) itemView.findViewById(R.id.iv_list_comment_level);
			nameView = (TextView) itemView.findViewById(R.id.tv_list_comment_name);
			avatarView = (ImageView) itemView.findViewById(R.id.iv_list_comment_avatar);
			contentView = (TextView) itemView.findViewById(R.id.tv_list_comment_content);
			timeTypeView = (TextView) itemView.findViewById(R.id.tv_list_comment_time_type);
			replyView = (CommentReplyView) itemView.findViewById(R.id.comment_reply);
		}

	}

}
