/*
 * Serves a fixed list of pre-built GridView pages to a ViewPager, with each page view also acting
 * as its own key object.
 */
package com.cyrotec.app.sdk.chat.emoji;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class EmojiViewPagerAdapter extends PagerAdapter {
    private final List<GridView> pages;
    public EmojiViewPagerAdapter(List<GridView> pages){
        this.pages = pages;
    }
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridView page = pages.get(position);
        // The page stays in the list after destroyItem removes it from the container, which lets
        // it be added again here, since a view cannot have two parents.
        container.addView(page);
        return page;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
