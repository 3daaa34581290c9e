/*
 * Keeps the dot indicator in step with the pager. Each time a page is selected, every child of
 * indicatorLayout is reset to the normal dot and the child at the selected index gets the checked
 * dot. This work runs between the NBS page-select enter and exit calls.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.cyrotec.app.sdk.chat.user.R;

class NativeChatDetailActivity$13 implements ViewPager.OnPageChangeListener {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$13(final NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onPageScrollStateChanged(final int n) {
    }

    @Override
    public void onPageScrolled(final int n, final float n2, final int n3) {
    }

    @Override
    public void onPageSelected(int n) {
        NBSActionInstrumentation.onPageSelectedEnter(n, this);
        // Resetting every dot first leaves only one checked. For example, moving from page 2 to
        // page 0 clears dot 2 and marks dot 0. Each child must be an ImageView, with one per page
        // index.
        for (int i = 0; i < this.this$0.indicatorLayout.getChildCount(); ++i) {
            ((ImageView) this.this$0.indicatorLayout.getChildAt(i)).setImageResource(R.drawable.indicator_spot_normal);
        }
        ((ImageView) this.this$0.indicatorLayout.getChildAt(n)).setImageResource(R.drawable.indicator_spot_checked);
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
