/*
 * Supplies a fixed number of pages whose fragments come from a TabPagerListener and whose tab
 * titles come from a list.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的Fragment页面适配器，每页的Fragment由页面通过TabPagerListener提供
 */
public class CommonTabPagerAdapter extends FragmentPagerAdapter {
    private int count;
    private List<String> titles;
    /**
     * Must be set before the pager requests its first page, or getItem throws
     * NullPointerException.
     */
    private TabPagerListener listener;

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }

    public CommonTabPagerAdapter(FragmentManager fm, int count, List<String> titles, Context context) {
        super(fm);
        this.count = count;
        this.titles = titles;
    }

    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return listener.getFragment(position);
    }

    @Override
    public int getCount() {
        // Fixed at construction; titles must hold at least count entries for getPageTitle.
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
