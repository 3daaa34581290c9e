/*
 * Page-change listener that keeps the dot indicator in step with the order pager. On each
 * selection it sets every dot to the normal image, then sets the dot at the selected index to the
 * checked image. The scroll callbacks do nothing. The dots are the ImageViews the order-list
 * callback adds to indicatorLayout, one per page.
 */
package com.cyrotec.app.mass.user.activity;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.R;

@NBSInstrumented
class NativeChatDetailActivity$15$3 implements ViewPager.OnPageChangeListener {

    final NativeChatDetailActivity$15 owner;

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    public void onPageSelected(int i) {
        AppMethodBeat.i(18742);
        NBSActionInstrumentation.onPageSelectedEnter(i,this);
        // Resetting every dot first leaves exactly one checked dot. For example, moving from page
        // 0 to page 2 of three clears dot 0 and checks dot 2.
        for (int j = 0; j < owner.activity.indicatorLayout.getChildCount(); j++) {
            ((ImageView) owner.activity.indicatorLayout.getChildAt(j)).setImageResource(R.drawable.indicator_spot_normal);
        }

        ((ImageView) owner.activity.indicatorLayout.getChildAt(i)).setImageResource(R.drawable.indicator_spot_checked);
        NBSActionInstrumentation.onPageSelectedExit();
        AppMethodBeat.o(18742);
    }

    NativeChatDetailActivity$15$3(NativeChatDetailActivity$15 nativechatdetailactivity_15) {
        owner = nativechatdetailactivity_15;
    }
}
