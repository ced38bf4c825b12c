/*
 * Shows two tabbed pages in a ViewPager, with titles from a list filled in initData and pages
 * supplied by a listener on the shared tab adapter; the tab layout is then linked to the pager.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.CommonTabPagerAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.home.activity.news.fragment.ElectronicPrescription2Fragment;
import com.ixdarix.doctorend.ui.home.activity.news.fragment.ElectronicPrescriptionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子处方
 */
public class ElectronicPrescriptionYesActivity extends BaseActivity {

    @BindView(R.id.tablyout)
    XTabLayout tablyout;
    @BindView(R.id.vp)
    ViewPager vp;

    private List<String> strings = new ArrayList<>();
    private List<Integer> integers = new ArrayList<>();

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("电子处方");
    }

    @Override
    public void initData() {
        // The tab count passed to the adapter is strings.size(), so these two titles fix the
        // number of pages at two.
        strings.add("药店处方需求");
        strings.add("患者处方需求");
        CommonTabPagerAdapter mTabPagerAdapter = new CommonTabPagerAdapter(getSupportFragmentManager(), strings.size(), strings,this);
        mTabPagerAdapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int position) {
                // Position 0 gets the first fragment type; any other position, here only 1, gets
                // the second type with an extra argument Bundle.
                if (position==0){
                    Fragment fragment = ElectronicPrescriptionFragment.newInstance("" + position);
                   return fragment;
                }else {
                    ElectronicPrescription2Fragment fragment= ElectronicPrescription2Fragment.newInstance("" + position);
                    // setArguments replaces the fragment's whole argument Bundle, so the key put
                    // here is all the arguments it ends up with.
                    Bundle arg = new Bundle();
                    arg.putString("ElectronicPrescription2Fragment","值");
                    fragment.setArguments(arg);
                    return fragment;
                }

            }

        });
        vp.setAdapter(mTabPagerAdapter);
        // Linked only after setAdapter, so the tab layout can read the pager's pages and titles.
        tablyout.setupWithViewPager(vp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_prescription_yes;
    }

}
