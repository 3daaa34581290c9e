/*
 * Renders authentication result lines: an optional icon loaded from the entry's icon value, and a
 * text built by filling the format pattern with the entry's key and value and parsing the result
 * as HTML. setFormat must be called before rows are drawn, because String.format throws on a null
 * pattern.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.apiEntity.UserAuthDesc;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;

import java.util.List;

/**
 * 认证结果Adapter
 */
public class AuthResultAdapter extends YmtBaseAdapter<UserAuthDesc> {

    String format;

    public AuthResultAdapter(List<UserAuthDesc> listData, Context context) {
        super(listData, context);
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is passed in.
        convertView = (convertView == null ? View.inflate(getContext(), R.layout.item_list_auth_result, null) : convertView);
        ImageView ivIcon = ViewHolderUtil.get(convertView, R.id.iv_auth_result_dex_desc_icon);
        TextView tvText = ViewHolderUtil.get(convertView, R.id.tv_auth_result_dex_desc_text);
        UserAuthDesc authDesc = getList().get(position);
        // No image load is started when the icon is null or empty.
        if (!TextUtils.isEmpty(authDesc.icon)) {
            ImageLoadManager.loadImage(getContext(), authDesc.icon, ivIcon);
        }
        // Pads the key with trailing spaces to at least four characters, changing the entity
        // itself; for example a two-character key gains two spaces, and later binds add nothing
        // because the length is already four.
        while(authDesc.key!=null&&authDesc.key.length()<4){
            authDesc.key+=" ";
        }
        // The pattern receives the key as its first argument and the value as its second.
        tvText.setText(Html.fromHtml(String.format(format, authDesc.key, authDesc.value)));
        return convertView;
    }
}
