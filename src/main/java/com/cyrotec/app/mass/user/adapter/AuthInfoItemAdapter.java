/*
 * Binds a list of key/value entries to rows, one entry per row, showing the key followed by a
 * full-width colon in one text view and the value in the other.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.KeyValueEntity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;

import java.util.List;

/**
 * 认证项Item
 */
public class AuthInfoItemAdapter extends YmtBaseAdapter<KeyValueEntity> {

    String title;

    public AuthInfoItemAdapter(List<KeyValueEntity> listData, Context context) {
        super(listData, context);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; a new row is inflated only when none is passed in.
        convertView = (convertView == null ? View.inflate(getContext(), R.layout.item_auth_info_item, null) : convertView);
        TextView tvKey = ViewHolderUtil.get(convertView, R.id.tv_auth_info_item_key);
        TextView tvValue = ViewHolderUtil.get(convertView, R.id.tv_auth_info_item_value);
        KeyValueEntity entity = getList().get(position);
        // String concatenation turns a null key into the text "null" before the colon.
        tvKey.setText(entity.getKey() + "：");
        tvValue.setText(entity.getValue());
        return convertView;
    }
}
