/*
 * Pager adapter that serves the activity's order fragments, one page per entry in
 * activity.fragments. getCount reports 0 when that list is null. instantiateItem passes the
 * fragment for the position and the container's id to a new transaction from the activity's
 * support fragment manager, then returns that same fragment. destroyItem later receives that
 * fragment back as obj and hands it to a new transaction. A fresh instance is installed each time
 * the order list is rebuilt.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$15$2 extends FragmentPagerAdapter {

    final NativeChatDetailActivity$15 owner;

    NativeChatDetailActivity$15$2(NativeChatDetailActivity$15 nativechatdetailactivity_15, FragmentManager fragmentmanager) {
        super(fragmentmanager);
        owner = nativechatdetailactivity_15;
    }

    public Fragment getItem(int i) {
        AppMethodBeat.i(86409);
        // Positions index straight into the activity's fragments list. The order-list callback
        // fills that list in response order.
        Fragment fragment = owner.activity.fragments.get(i);
        AppMethodBeat.o(86409);
        return fragment;
    }

    public int getCount() {
        AppMethodBeat.i(19207);
        // A null fragments list means zero pages.
        int i = owner.activity.fragments == null ? 0 : owner.activity.fragments.size();
        AppMethodBeat.o(19207);
        return i;
    }

    public Object instantiateItem(ViewGroup viewgroup, int i) {
        AppMethodBeat.i(19208);
        FragmentTransaction fragmenttransaction = owner.activity.getSupportFragmentManager().a();
        Fragment fragment = getItem(i);
        fragmenttransaction.a(viewgroup.getId(), fragment, "");
        fragmenttransaction.h();
        AppMethodBeat.o(19208);
        return fragment;
    }

    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        AppMethodBeat.i(19209);
        // obj is the Fragment that instantiateItem returned for this position.
        owner.activity.getSupportFragmentManager().a().a((Fragment) obj).h();
        AppMethodBeat.o(19209);
    }
}
