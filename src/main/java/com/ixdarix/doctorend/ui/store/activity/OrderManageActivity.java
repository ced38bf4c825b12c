/*
 * Builds a four-tab order list. Each tab title pairs with an OrderFragment created for a state
 * code, the ViewPager holds the fragments, and the tab layout follows the pager. An optional "pos"
 * extra picks the starting tab.
 */
package com.ixdarix.doctorend.ui.store.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.CommonTabPagerAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.store.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderManageActivity extends BaseActivity {
    @BindView(R.id.tablyout)
    XTabLayout tablyout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Tab titles in pager order; their count also sets the adapter's page count.
     */
    private List<String> strings = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manage;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {

        strings.add("待付款");
        strings.add("待发货");
        strings.add("待收货");
        strings.add("已完成");

        CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), strings.size(), strings, this);
        adapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int i) {
                // Positions 0 to 3 map to state codes "1", "2", "4" and "5". Any position above 2
                // falls through to "5".
                if (i == 0){
                    return OrderFragment.newInstance("1");
                }else if (i == 1){
                    return OrderFragment.newInstance("2");
                }else if (i == 2){
                    return OrderFragment.newInstance("4");
                }else {
                    return OrderFragment.newInstance("5");
                }

            }
        });
        vp.setAdapter(adapter);
        tablyout.setupWithViewPager(vp);


        if (getIntentBundle()!=null){
            // getInt returns 0 when "pos" is absent, which selects the first tab. Passing false
            // switches tabs without the scroll animation.
            int pos = getIntentBundle().getInt("pos");
            vp.setCurrentItem(pos, false);
        }
    }

    private void initToolbar(){
        setBackArrow();
        setTitle("订单管理");
    }
}
