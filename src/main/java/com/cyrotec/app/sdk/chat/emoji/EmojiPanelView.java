/*
 * Compound emoji panel that inflates view_emoji_panel into itself. It splits the shared emoji list
 * into pages of 17, each a GridView in a ViewPager with a page indicator, and shows a single
 * channel tab below them. Taps on an emoji or on the delete button are forwarded to
 * OnEmojiPanelListener. The listener is read at click time, so it can be set after construction.
 * showEmojiView and hideEmojiView toggle the emoji area and record the state in a flag.
 */
package com.cyrotec.app.sdk.chat.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.ArrayList;
import java.util.List;

public class EmojiPanelView extends LinearLayout {
    ViewPagerIndicator indicator;
    private final Context context;
    private RelativeLayout emojiLayout;
    public OnEmojiPanelListener listener;
    /**
     * Reflects only the last show or hide call and starts false, whatever the layout's initial
     * visibility.
     */
    private boolean emojiViewShowing;

    public EmojiPanelView(Context context) {
        this(context, null);
    }

    public EmojiPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflation must come before initViews, which looks up children of this layout.
        inflate(context, R.layout.view_emoji_panel, this);
        initViews();
    }

    private void initViews() {
        emojiLayout = this.findViewById(R.id.rl_emoji);
        ViewPager viewPager = this.findViewById(R.id.vp_emoji);
        FrameLayout deleteFrameLayout = this.findViewById(R.id.fl_delete);
        deleteFrameLayout.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // A click for which XClickUtil.isFastDoubleClick returns true is dropped, closing the
            // instrumentation scope before returning.
            if (XClickUtil.isFastDoubleClick(hashCode(),v)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            LocalLog.log(v, "com/cyrotec/app/sdk/chat/emoji/EmojiPanelView$$Lambda$1");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (listener != null) {
                listener.onEmojiDeleteClick();
            }
            NBSActionInstrumentation.onClickEventExit();
        });
        RecyclerView channelRecyclerView = this.findViewById(R.id.rv_emoji_list);
        indicator = this.findViewById(R.id.viewpager_indicator);
        List<Emoji> channels = new ArrayList<>();
        List<Emoji> emojiList = EmojiUtils.getEmojiList();
        // With no emojis, setup stops here: the indicator, pages, page listener and channel list
        // are never set up.
        if (emojiList.size() == 0) return;
        // The channel list holds just the first emoji, shown as one tab.
        channels.add(emojiList.get(0));
        int pageCount = calculatePageCount(emojiList);
        // 设置指示器
        indicator.setUpIndicator(pageCount);
        List<GridView> pages = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            pages.add(createEmojiPage(i, pageCount, emojiList));
        }
        viewPager.setAdapter(new EmojiViewPagerAdapter(pages));
        // The indicator follows the pager only through this listener, so swipes keep it in step.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                super.onPageSelected(position);
                // 设置指示器选中状态
                if (indicator != null) {
                    indicator.setSelected(position);
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
        LinearLayoutManager layoutManagerBinding = new LinearLayoutManager(getContext());
        layoutManagerBinding.setOrientation(LinearLayoutManager.HORIZONTAL);
        EmojiChannelAdapter channelAdapter = new EmojiChannelAdapter(getContext(), layoutManagerBinding);
        channelRecyclerView.setAdapter(channelAdapter);
        channelRecyclerView.setLayoutManager(layoutManagerBinding);
        channelAdapter.updateData(channels);

    }

    private int calculatePageCount(List<Emoji> emojiList) {
        int totalSize = emojiList.size();

        // 每页17个表情
        int itemCountPerPage = 17;
        // Ceiling division: 20 emojis give 20 / 17 = 1 with remainder 3, so 2 pages.
        int pageCount = (totalSize % itemCountPerPage == 0) ? (totalSize / itemCountPerPage)
                : (totalSize / itemCountPerPage + 1);
        return pageCount;
    }

    private GridView createEmojiPage(int pageIndex, int pageCount, List<Emoji> emojiList) {
        // This must use the same 17 as calculatePageCount, or pages would overlap or skip emojis.
        int startIndex = pageIndex * 17;
        int endIndex;
        // For 20 emojis, page 1 covers indices 17 to 20, which is three emojis.
        if (pageIndex == pageCount - 1) {// 最后一页
            endIndex = emojiList.size();
        } else {
            endIndex = (pageIndex + 1) * 17;
        }

        // subList is a view over the list shared by EmojiUtils, not a copy.
        List<Emoji> pageEmojis = emojiList.subList(startIndex, endIndex);
        GridView gv = (GridView) LayoutInflater.from(context).inflate(R.layout.item_viewpager_emoji, null);
        final EmojiGridViewAdapter adapter = new EmojiGridViewAdapter(context, pageEmojis);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener((parent, view, index, id) -> {
            NBSActionInstrumentation.onItemClickEnter(view, index, this);
            if (XClickUtil.isFastDoubleClick()) {
                NBSActionInstrumentation.onItemClickExit();
                return;
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, index);
            // index is relative to this page, so the name is read from this page's own sub-list
            // rather than the full list.
            String name = adapter.getEmojis().get(index).getName();
            // Emojis with an empty name are not reported.
            if (!TextUtils.isEmpty(name)) {
                if (listener != null) {
                    listener.onEmojiItemClick(name);
                }
            }
            NBSActionInstrumentation.onItemClickExit();
        });
        return gv;
    }

    public void setOnEmojiPanelListener(OnEmojiPanelListener listener) {
        this.listener = listener;
    }

    public void showEmojiView() {
        emojiLayout.setVisibility(VISIBLE);
        emojiViewShowing = true;
    }

    public void hideEmojiView() {
        emojiLayout.setVisibility(GONE);
        emojiViewShowing = false;
    }

    public boolean isEmojiViewShowing() {
        return emojiViewShowing;
    }

    public interface OnEmojiPanelListener {
        /**
         * onEmojiItemClick receives the tapped emoji's bracketed name, such as [微笑].
         */
        void onEmojiDeleteClick();

        void onEmojiItemClick(String s);
    }
}
