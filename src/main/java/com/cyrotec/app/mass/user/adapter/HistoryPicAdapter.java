/*
 * Shows a grid of preview thumbnails for pictures and videos. setPicsAndVideos builds the items
 * from a list of picture URLs and a list of video entities, and getView then draws them. Pictures
 * are wrapped into entities of type 0 and videos are set to type 1. That type decides both whether
 * the play icon shows and where a tap goes: a picture opens the big-picture viewer over all
 * picture URLs, and a video opens the video player.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;

public class HistoryPicAdapter extends BaseAdapter{

	Context context;
	/**
	 * Holds the row most recently bound; getView reassigns it on every call before using it.
	 */
	private HistoryPicAdapter.ViewHolder holder;

	/**
	 * Kept from the last setPicsAndVideos call so a tap can hand the whole picture list to the
	 * viewer.
	 */
	ArrayList<String> picUrls;
	
	/**
	 * Pictures come first and videos after them, so a picture's position is also its index in
	 * picUrls.
	 */
	private ArrayList<VideoPicPreviewEntity> entities = new ArrayList<VideoPicPreviewEntity>();
	
	public HistoryPicAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return entities == null ? 0 : entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final VideoPicPreviewEntity item = (VideoPicPreviewEntity) getItem(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.grid_item_user_comment_imgs, null);
			holder = new HistoryPicAdapter.ViewHolder();
			holder.playIcon = (ImageView) convertView.findViewById(R.id.iv_play);
			holder.previewImage = (ImageView) convertView.findViewById(R.id.iv_preview);
			convertView.setTag(holder);
		} else {
			holder = (HistoryPicAdapter.ViewHolder) convertView.getTag();
		}
		
		if(item.getUrl_type() == 0){
			holder.playIcon.setVisibility(View.GONE);
		}else{
			holder.playIcon.setVisibility(View.VISIBLE);
		}
		
		// Asks for the preview scaled to the px_140 dimension in both width and height; the same
		// default drawable is passed for both fallback arguments.
		String url = PicUtil.PicUrl4Scale(item.getPre_url(), convertView.getResources().getDimensionPixelSize(R.dimen.px_140), convertView.getResources().getDimensionPixelSize(R.dimen.px_140));
		ImageLoadManager.loadImage(context, 
				url, holder.previewImage,  R.drawable.default_supply_icon, R.drawable.default_supply_icon);
		holder.previewImage.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				LocalLog.log(v, "com/cyrotec/app/mass/user/adapter/HistoryPicAdapter$1");
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				if (item.getUrl_type() == 0) { // 图片
					// Passing position as the index into picUrls works because pictures fill the
					// first entries; with 3 pictures, positions 0 to 2 match picUrls indices 0 to
					// 2.
					PluginWorkHelper.goBigPic(picUrls.toArray(new String[0]),
							position, item.getPre_url(), "评价图片");
				} else {
					PluginWorkHelper.goVideoPlayerActivity(context,
							item.getV_url(), "2", item.getPre_url(), "");
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		return convertView;
	}

	/**
	 * Rebuilds the items from scratch and returns true if at least one entry was added. For
	 * example, 3 URLs and 2 videos give 5 items, with the videos at positions 3 and 4. Two null or
	 * empty lists give false.
	 */
	public boolean setPicsAndVideos(ArrayList<String> picUrls, ArrayList<VideoPicPreviewEntity> videoPicPreviewEntities) {
		boolean hasEntities = false;
		
		entities.clear();
		this.picUrls = picUrls;
		
		if (picUrls != null) {
			for (String p : picUrls) {
				VideoPicPreviewEntity entity = new VideoPicPreviewEntity();
				entity.setUrl_type(0);
				entity.setPre_url(p);
				entities.add(entity);
				
				hasEntities = true;
			}
		}
		if (videoPicPreviewEntities != null) {
			for (VideoPicPreviewEntity entity : videoPicPreviewEntities) {
				// Overwrites the type on the passed entities themselves, so every video shows the
				// play icon and opens the player.
				entity.setUrl_type(1);
				entities.add(entity);
				hasEntities = true;
			}
		}
		
		notifyDataSetChanged();
		
		return hasEntities;
	}
	private class ViewHolder {
		public ImageView previewImage;
		public ImageView playIcon;
	}
}
