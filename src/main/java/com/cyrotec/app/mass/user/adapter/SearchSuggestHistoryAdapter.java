/*
 * Shows search suggestion rows with an optional icon and, when the icon is shown and a keyword is
 * set, colours each literal occurrence of the keyword inside the row text.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.SearchEntity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 搜索历史
 *
 */
public class SearchSuggestHistoryAdapter extends YmtBaseAdapter<SearchEntity> {

    private boolean showIcon;
    private String keyword;

    public SearchSuggestHistoryAdapter(List<SearchEntity> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(getContext(), R.layout.item_search_suggest, null);
        }
        ImageView ivSeachSuggestIcon = ViewHolderUtil.get(convertView, R.id.iv_seach_suggest_icon);
        TextView tvSearchSuggestText = ViewHolderUtil.get(convertView, R.id.tv_search_suggest_text);

        ivSeachSuggestIcon.setVisibility(isShowIcon() ? View.VISIBLE : View.GONE);
        // Pattern.quote makes regex characters in the keyword match literally and $1 puts the
        // matched text back inside a font tag coloured 333333, so keyword ap in apple wraps just
        // ap before Html.fromHtml renders it; without the icon the string is rendered unchanged.
        String searchString = getItem(position).searchString;
        // 高亮关键词
        tvSearchSuggestText.setText(Html.fromHtml(isShowIcon() && keyword != null ? searchString.replaceAll("("+Pattern.quote(keyword)+")","<font color='#333333'>$1</font>"): searchString));

        return convertView;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
