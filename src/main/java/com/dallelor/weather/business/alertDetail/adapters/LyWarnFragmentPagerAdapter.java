/*
 * Serves one alert-detail fragment per ViewPager page, taking titles from a parallel list at the
 * same index. The page count comes from the fragment list alone, so the title list needs at least
 * as many entries. Otherwise getPageTitle throws IndexOutOfBoundsException.
 */
package com.dallelor.weather.business.alertDetail.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dallelor.weather.business.alertDetail.fragments.LyAlertWarnDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class LyWarnFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> mTitleLists;
    /**
     * Public and replaceable. getCount reads it on each call, so a null list means zero pages.
     */
    public List<LyAlertWarnDetailFragment> fragments = new ArrayList<>();

    public LyWarnFragmentPagerAdapter(FragmentManager fm, List<LyAlertWarnDetailFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.mTitleLists = titles;
    }

    @Override
    public int getCount() {
        List<LyAlertWarnDetailFragment> list = this.fragments;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return this.mTitleLists.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast holds because getItem returns only LyAlertWarnDetailFragment. Pages that
        // FragmentStatePagerAdapter restores from saved state were also created by earlier getItem
        // calls.
        LyAlertWarnDetailFragment fragment = (LyAlertWarnDetailFragment) super.instantiateItem(container, position);
        return fragment;
    }

    // POSITION_NONE: always let the pager recreate pages after notifyDataSetChanged
    @Override
    public int getItemPosition(@NonNull Object object) {
        // The cost is that every notifyDataSetChanged destroys and rebuilds all instantiated
        // pages, even ones whose data is unchanged.
        return -2;
    }
}
