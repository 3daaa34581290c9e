/*
 * Subclasses supply pages as usual. Each time the pager calls setPrimaryItem, the object is
 * compared by identity with the last recorded one, and a page_view event is logged only when it
 * changes.
 */
package com.cyrotec.app.stat.pageevent;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyrotec.app.stat.StatServiceUtil;

/** A FragmentStatePagerAdapter that records a page event each time another page becomes current. */
public abstract class YmtFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The last fragment recorded; because of the identity check, repeated calls for the same page
     * record it once.
     */
    private Object currentPage;

    public YmtFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Objects that are not Fragments are neither recorded nor remembered.
        if (object != currentPage && object instanceof Fragment) {
            currentPage = object;
            StatServiceUtil.trackEvent("page_view", "pager", object.getClass().getSimpleName(), "position", String.valueOf(position));
        }
    }
}
