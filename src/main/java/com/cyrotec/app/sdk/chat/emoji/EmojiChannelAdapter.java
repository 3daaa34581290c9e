/*
 * Feeds a horizontal RecyclerView of emoji channel tabs: each item inflates item_emoji_channel,
 * and ChannelHolder shows that channel's icon.
 */
package com.cyrotec.app.sdk.chat.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;

public class EmojiChannelAdapter extends BaseRecyclerViewAdapter {
    public EmojiChannelAdapter(Context context, LinearLayoutManager linearLayoutManager) {
        super(context, linearLayoutManager);
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(ViewGroup parent, int viewType) {
        View ret = LayoutInflater.from(context).inflate(R.layout.item_emoji_channel, parent, false);
        return new ChannelHolder(ret);
    }

    @Override
    public void configViewHolder(RecyclerView.ViewHolder bindingViewHolder, int position) {
        // The data list inherited from BaseRecyclerViewAdapter must hold Emoji objects, or this
        // cast fails.
        Emoji emoji = (Emoji) dataItemList.get(position);
        final ChannelHolder viewHolder = (ChannelHolder) bindingViewHolder;
        viewHolder.bind(emoji);
    }

    class ChannelHolder extends RecyclerView.ViewHolder {
        private ImageView channelImage;

        public ChannelHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder and reused on every rebind.
            channelImage = itemView.findViewById(R.id.iv_channel);
        }

        public void bind(Emoji emoji) {
            if (channelImage != null) {
                // getImageUri holds a drawable resource id, which EmojiUtils fills from
                // EMOJI_IMAGES. If the layout lacks iv_channel, the item stays blank instead of
                // throwing.
                channelImage.setImageResource(emoji.getImageUri());
            }
        }
    }
}
