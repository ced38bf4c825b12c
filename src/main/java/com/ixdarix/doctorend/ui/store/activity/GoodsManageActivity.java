/*
 * Hosts the goods management screen: a ViewPager of three tabs titled on-shelf, off-shelf and
 * review-rejected, linked to an XTabLayout. Each page is a YiShangJiaFragment created with a
 * status string, "1", "2" or "3", chosen by tab position.
 */
package com.ixdarix.doctorend.ui.store.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.CommonTabPagerAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.store.fragment.YiShangJiaFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理页面
 */

public class GoodsManageActivity extends BaseActivity {

    /**
     * Tab titles; filled in initData before the adapter is built, because the adapter takes their
     * count as the page count.
     */
    private List<String> strings = new ArrayList<>();
    @BindView(R.id.tablyout)
    XTabLayout tablyout;
    @BindView(R.id.vp)
    ViewPager vp;
    private void initToolbar() {
        setBackArrow();
        setTitle("商品管理");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_manage;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        strings.add("已上架");
        strings.add("未上架");
        strings.add("审核拒绝");

        CommonTabPagerAdapter pagerAdapter = new CommonTabPagerAdapter(getSupportFragmentManager(),strings.size(),strings,this);

        pagerAdapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int position) {
                // Position 0 maps to "1" and 1 to "2"; any other position, here only 2, falls
                // through to "3".
                if (position == 0){
                    return YiShangJiaFragment.newInstance("1");
                }else if (position == 1){
                    return YiShangJiaFragment.newInstance("2");
                }
                return YiShangJiaFragment.newInstance("3");
            }
        });

        vp.setAdapter(pagerAdapter);
        // Called after setAdapter so the tab layout takes its tabs and titles from the pager.
        tablyout.setupWithViewPager(vp);
    }
}
