/*
 * Shows four titled tabs over a ViewPager, and the adapter's listener supplies a new WZFragment
 * for each page. The page count given to the adapter is the size of the title list, so adding a
 * title adds a page. initView sets up the toolbar, and initData builds the tabs.
 */
package com.ixdarix.doctorend.ui.my.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.CommonTabPagerAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.my.fragment.WZFragment;

import java.util.ArrayList;
import java.util.List;

public class WZRecordActivity extends BaseActivity {
    @BindView(R.id.tablyout)
    XTabLayout tablyout;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<String> strings=new ArrayList<>();
    @Override
    public void initData() {
        strings.add("全部");
        strings.add("问诊中");
        strings.add("已评价");
        strings.add("已退诊");
        CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), strings.size(), strings,this);
        // Builds a fresh WZFragment each time the adapter asks for one. It is first given the
        // position as text, for example "2" for the third tab, and then the bundle set below.
        adapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int position) {
                WZFragment fragment = WZFragment.newInstance("" + position);
                Bundle bundle = new Bundle();
                bundle.putString(WZFragment.ARG_PARAM, "值");
                fragment.setArguments(bundle);
                return fragment;
            }
        });
        vp.setAdapter(adapter);
        tablyout.setupWithViewPager(vp);
    }
    @Override
    public void initView() {
        initToolbar();
    }
    private void initToolbar() {
        setBackArrow();
        setTitle("问诊记录");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wzrecord;
    }
}
