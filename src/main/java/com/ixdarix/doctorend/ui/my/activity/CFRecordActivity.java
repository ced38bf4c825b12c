/*
 * Shows two tabs over a ViewPager, with an HZCFFragment at position 0 and a CFFragment at position
 * 1, each titled by the strings in the order they are added. initView sets up the toolbar, and
 * initData builds the adapter from the title list. The order of that list therefore decides which
 * title sits above which fragment.
 */
package com.ixdarix.doctorend.ui.my.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.CommonTabPagerAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.my.fragment.CFFragment;
import com.ixdarix.doctorend.ui.my.fragment.HZCFFragment;

import java.util.ArrayList;
import java.util.List;

public class CFRecordActivity extends BaseActivity {
    @BindView(R.id.xblyout)
    XTabLayout tablyout;
    @BindView(R.id.vp)
    ViewPager vp;
    private List<String> strings=new ArrayList<>();
    @Override
    public void initData() {
        strings.add("患者处方记录");
        strings.add("药店处方记录");
        CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), strings.size(), strings,this);
        // Any position other than 0 yields a CFFragment.
        adapter.setListener(position -> position== 0 ? HZCFFragment.newInstance() : CFFragment.newInstance());
        vp.setAdapter(adapter);
        // The tabs are taken from the pager, so the adapter has to be set first.
        tablyout.setupWithViewPager(vp);
    }
    @Override
    public void initView() {
        initToolbar();
    }
    private void initToolbar() {
        setBackArrow();
        setTitle("处方记录");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_cfrecord;
    }
}
