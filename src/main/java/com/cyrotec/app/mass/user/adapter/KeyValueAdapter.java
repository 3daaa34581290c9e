/*
 * Renders each KeyValueEntity from the base adapter's list as one row with a key text view and a
 * value text view.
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

public class KeyValueAdapter extends YmtBaseAdapter<KeyValueEntity> {

	public KeyValueAdapter(List<KeyValueEntity> datas, Context context) {
		super(datas, context);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View
					.inflate(getContext(), R.layout.item_key_value, null);
		}
		// The views are fetched through ViewHolderUtil on every bind, whether the row was just
		// inflated or recycled.
		TextView tvKey = ViewHolderUtil.get(convertView, R.id.tv_key);
		TextView tvValue = ViewHolderUtil.get(convertView, R.id.tv_vaule);
		KeyValueEntity entity = getList().get(position);

		// The key gets a trailing colon and space, so the key "Size" shows as "Size: ".
		tvKey.setText(entity.getKey() + ": ");
		tvValue.setText(entity.getValue());
		return convertView;
	}

}
