/*
 * Adapts one page's list of Emoji to a GridView, drawing each cell as an image from the emoji's
 * drawable resource id.
 */
package com.cyrotec.app.sdk.chat.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class EmojiGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<Emoji> emojis;

    public EmojiGridViewAdapter(Context context, List<Emoji> list) {
        this.context = context;
        // The list is kept by reference, so a subList passed in stays a view of its backing list.
        // getEmojis hands this same list to the click handler.
        this.emojis = list;
    }

    public List<Emoji> getEmojis() {
        return emojis;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_emoji, parent, false);
        ImageView imageView = view.findViewById(R.id.iv_emoji);
        // A null entry yields a cell with no image.
        if (emojis.get(position) != null) {
            imageView.setImageResource(emojis.get(position).getImageUri());
        }
        return view;
    }

}
