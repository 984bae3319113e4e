/*
 * FragmentPagerAdapter over a fixed list of fragments. Page n is always fragments.get(n), so the
 * list's order and size set the pager's pages.
 */
package com.zensadex.haha.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, kept as given (callers reach them by index).
 */
public class PagerAdapter extends FragmentPagerAdapter {

    /**
     * Not copied: changes to the caller's list change what getItem and getCount see.
     */
    private final List<? extends Fragment> fragments;

    public PagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks for a page only when its fragment is not already attached, so the
        // returned instance must be the one at that index.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
