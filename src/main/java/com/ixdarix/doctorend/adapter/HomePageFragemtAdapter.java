/*
 * Backs a ViewPager with a fixed list of fragments and their tab titles, where entry i of vpList
 * is page i and entry i of tabString is its title.
 */
package com.ixdarix.doctorend.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HomePageFragemtAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> vpList;
    private ArrayList<String> tabString;
    public HomePageFragemtAdapter(FragmentManager fm, ArrayList<String> tabString, ArrayList<Fragment> vpList) {
        super(fm);
        this.tabString = tabString;
        this.vpList = vpList;
    }

    @Override
    public Fragment getItem(int position) {

        return vpList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from vpList, so adding a fragment without a title still adds a
        // page.
        return vpList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // tabString needs at least as many entries as vpList, since every page index below
        // getCount is looked up here.
        return tabString.get(position);
    }
}
