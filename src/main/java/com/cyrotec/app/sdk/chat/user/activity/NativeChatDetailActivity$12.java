/*
 * Pager adapter that serves fragments from the activity's orderFragments list. getCount treats a
 * null list as zero pages. instantiateItem and destroyItem each run their own transaction on the
 * activity's support fragment manager and do not call the base class. instantiateItem returns the
 * fragment itself as the page key, and destroyItem later receives that key.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

class NativeChatDetailActivity$12 extends FragmentPagerAdapter {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$12(final NativeChatDetailActivity this$0, final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.this$0 = this$0;
    }

    /**
     * This method indexes orderFragments directly, so position must lie in 0 to getCount() minus
     * 1.
     */
    public Fragment a(final int position) {
        return (Fragment) this.this$0.orderFragments.get(position);
    }

    @Override
    public int getCount() {
        return (this.this$0.orderFragments == null) ? 0 : this.this$0.orderFragments.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup viewGroup, final int n) {
        final FragmentTransaction transaction = this.this$0.getSupportFragmentManager().a();
        final Fragment fragment = this.a(n);
        transaction.a(viewGroup.getId(), fragment, "");
        transaction.h();
        return fragment;
    }

    @Override
    public void destroyItem(final ViewGroup viewGroup, final int n, final Object o) {
        this.this$0.getSupportFragmentManager().a().a((Fragment) o).h();
    }
}
