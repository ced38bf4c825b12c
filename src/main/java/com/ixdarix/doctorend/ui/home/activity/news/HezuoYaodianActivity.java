/*
 * Shows the doctor's cooperating pharmacies in three tabs built in initData, and checks with the
 * server before letting the doctor add another. Tab titles in strings and the fragments chosen in
 * getFragment are matched by position. The starting tab comes from the intent's pos value, which
 * HezuoPharmacyActivity sets to 0.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.common.bean.BaseBean;
import com.common.model.CallBackUtil;
import com.common.model.DoctorModel;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.CommonTabPagerAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.ui.home.activity.news.fragment.HezuoIngYaodianFragment;
import com.ixdarix.doctorend.ui.home.activity.news.fragment.HezuoRecordFragment;
import com.ixdarix.doctorend.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class HezuoYaodianActivity extends BaseActivity {
    @BindView(R.id.tablyout)
    XTabLayout tablyout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Tab titles; their count sets how many pages the adapter serves, and index i names page i.
     */
    private List<String> strings = new ArrayList<String>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_hezuo_yaodian;
    }

    @OnClick(R.id.tv_add_drugstore)
    public void onViewClicked() {
        new DoctorModel().getIsCooperate(new CallBackUtil.getBaseBean() {
            @Override
            public void getBase(BaseBean baseBean) {
                // Code 301 means the limit of cooperating pharmacies is reached and shows a dialog
                // with only a confirm button that does nothing. Code 200 opens the add screen, and
                // any other code shows the server message.
                if(baseBean.getCode() == 301) {
                    DialogUtil.showReturnTips(mActivity
                            , ""
                            , "您的合作药店数量已达到上限"
                            , "确定"
                            , ""
                            , new DialogSureCancelListenter() {
                                @Override
                                public void onSureListenter() {

                                }

                                @Override
                                public void onCancelListenter() {

                                }
                            }
                            , false);
                } else if (baseBean.getCode() == 200) {
                    openActivity(AddYaodianListActivity.class);
                } else {
                    ToastUtil.showShort(mActivity, baseBean.getMsg());
                }
            }

            @Override
            public void onError(String e) {

            }
        });
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("合作药店");
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        strings.add("合作中药店");
        strings.add("申请记录");
        strings.add("合作终止");

        CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), strings.size(), strings, this);
        adapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int pos) {
                // Positions 0 and 2 reuse one fragment type with arguments "2" and "3"; position 1
                // passes pos + "", that is "1", to the record fragment.
                if(pos == 0) {
                    return HezuoIngYaodianFragment.newInstance("2");
                } else if(pos == 1) {
                    return HezuoRecordFragment.newInstance(pos + "");
                } else {
                    return HezuoIngYaodianFragment.newInstance("3");
                }
            }
        });
        vp.setAdapter(adapter);
        // Must follow setAdapter so the tab layout can read the adapter's three titles.
        tablyout.setupWithViewPager(vp);

        if(getIntentBundle() != null) {
            // A bundle without pos yields 0, the first tab; false jumps to the page without the
            // smooth-scroll animation.
            vp.setCurrentItem(getIntentBundle().getInt("pos"), false);
        }
    }
}
