/*
 * Shows the paid-consultation record list as four tabs over a ViewPager, with one
 * InquiryRecordFragment per tab. The title array fixes both the number of tabs and the index that
 * each tab's fragment receives.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.CommonTabPagerAdapter;
import com.ixdarix.doctorend.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class InquiryRecordActivity extends BaseActivity {


    @BindView(R.id.xblyout)
    XTabLayout xblyout;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public void initView() {
        setBackArrow();
        setTitle("付费问诊记录");
        // Order matters, because each page's fragment is built from its position: for example, the
        // third title, the ended-consultation tab, gives newInstance the string "2".
        String[] ss = {"全部","问诊中","已退诊","问诊结束"};
        List<String> list = new ArrayList<>();
        for (int i = 0; i < ss.length; i++) {
            list.add(ss[i]);
        }
        CommonTabPagerAdapter cAdapter = new CommonTabPagerAdapter(getSupportFragmentManager(), list.size(), list, this);

        // The adapter asks this listener for a fragment for each page, passing the page position,
        // which is turned into a string.
        cAdapter.setListener(position -> InquiryRecordFragment.newInstance(position+""));

        vp.setAdapter(cAdapter);
        xblyout.setupWithViewPager(vp);
        vp.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inquiry_record;
    }

    @Override
    public void initData() {

    }
}
