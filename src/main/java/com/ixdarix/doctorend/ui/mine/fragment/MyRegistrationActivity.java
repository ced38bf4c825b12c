/*
 * Shows the outpatient records screen: four tabs over a ViewPager, one per registration state.
 * initData builds parallel lists of tab titles and state codes. The pager adapter asks the
 * listener for a MyRegistrationFragment for each position, and that fragment's arguments carry the
 * position's state code.
 */
package com.ixdarix.doctorend.ui.mine.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.common.bean.DocarticleArticletypeInfo;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.CommonTabPagerAdapter;
import com.ixdarix.doctorend.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 门诊记录
 */

public class MyRegistrationActivity extends BaseActivity {
    @BindView(R.id.xblyout)
    XTabLayout xblyout;
    @BindView(R.id.vp)
    ViewPager vp;
    private CommonTabPagerAdapter tablyoutAdapter;
    private List<DocarticleArticletypeInfo.DataBean> articletypeList = new ArrayList<>();

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("门诊记录");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_registration;
    }

    @Override
    public void initData() {
        initTablyout();
    }

    private void initTablyout() {
        String[] titles = {"全部", "未到诊", "已到诊", "已退诊",};
        // The codes line up index by index with the titles: 0 all, 1 not arrived, 2 arrived, 4
        // withdrawn. Both arrays must keep the same length, since the loop indexes state by the
        // length of titles.
        String[] state = {"0", "1", "2", "4",};
        List<String> list = new ArrayList<>();
        final List<String> listtype = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            list.add(titles[i]);
            listtype.add(state[i]);
        }
        tablyoutAdapter = new CommonTabPagerAdapter(getSupportFragmentManager(), list.size(), list, this);
        tablyoutAdapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int position) {
                MyRegistrationFragment newInstance = MyRegistrationFragment.newInstance(position);
                Bundle bundle = new Bundle();
                // This bundle replaces the one newInstance stored, so the fragment sees only the
                // state string; e.g. position 3 gives "4".
                bundle.putString(MyRegistrationFragment.ARGS_PAGE, listtype.get(position));
                newInstance.setArguments(bundle);
                return newInstance;
            }
        });
        vp.setAdapter(tablyoutAdapter);
        // Links the tabs and the pages so that selecting and swiping stay in step; page 0, all
        // records, starts selected.
        xblyout.setupWithViewPager(vp);
        vp.setCurrentItem(0);

    }
}
