/*
 * Shows a doctor's grade screen. It asks the presenter for grade data, then fills a horizontal
 * list of all levels and a pager that holds every level except the first and last. Both widgets
 * share gradeList, whose entries carry a selected flag. Selecting a page or tapping a list item
 * clears every flag, sets the matching one and refreshes the list, and page n is always paired
 * with list item n + 1. The header shows the portrait, the growth value, the growth still needed
 * and a progress bar.
 */
package com.ixdarix.doctorend.mvp.function.grade;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.entity.MyGrade;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.GradeAdapter;
import com.ixdarix.doctorend.adapter.MyPagerAdapter;
import com.ixdarix.doctorend.mvp.base.BaseMvp1Activity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.wighet.CenterLayoutManager;
import com.ixdarix.doctorend.wighet.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyGradeActivity extends BaseMvp1Activity<MyGradeContracts.MyGradeView, MyGradePresenter> implements MyGradeContracts.MyGradeView {
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    NoScrollRecyclerView rv;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.cdl)
    CoordinatorLayout cdl;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private MyGradePresenter myGradePresenter;
    private List<MyGrade.Grade> gradeList = new ArrayList<>();
    private List<MyGrade.Grade> viewPagerList = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    private CenterLayoutManager centerLayoutManager;
    private GradeAdapter adapter;

    /**
     * Keeps the presenter in a field because initData calls getMyGrade on it directly.
     */
    @Override
    public MyGradePresenter createPresenter() {
        myGradePresenter = new MyGradePresenter(this);
        return myGradePresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {
        SetAttributeUtils.setLoadingLayoutError(loadingLayout, context);
    }

    @Override
    public void initView() {
        centerLayoutManager = new CenterLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rv.setLayoutManager(centerLayoutManager);
        adapter = new GradeAdapter(gradeList, context);
        rv.setAdapter(adapter);
        pagerAdapter = new MyPagerAdapter(context, viewPagerList);
        vp.setAdapter(pagerAdapter);
        vp.setPageMargin(10);
        vp.setOffscreenPageLimit(3);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager omits the first and last grade, so page n maps to grade n + 1
                centerLayoutManager.smoothScrollToPosition(rv, new RecyclerView.State(), position + 1);
                // Clear every flag first so that only the item for the chosen page stays
                // highlighted.
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setSelected(false);
                }
                gradeList.get(position + 1).setSelected(true);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter.setOnClickListener(new GradeAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // The end items have no page, so taps on them are ignored; any other item p opens
                // page p - 1, so item 3 opens page 2.
                if (position != 0 && position != gradeList.size() - 1) {
                    vp.setCurrentItem(position - 1);
                    for (int i = 0; i < gradeList.size(); i++) {
                        gradeList.get(i).setSelected(false);
                    }
                    gradeList.get(position).setSelected(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The loading state stays until getMyGradeSuccess calls showContent.
        loadingLayout.showLoading();
        myGradePresenter.getMyGrade();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_grade;
    }

    @Override
    public void networkError() {
        SetAttributeUtils.setLoadingLayoutNetworkError(loadingLayout, context);
    }

    @Override
    public void getMyGradeSuccess(MyGrade myGrade) {
        // Both lists take the full level list, and the pager copy then drops its first and last
        // entries. It therefore expects at least two levels, and five levels give three pages.
        gradeList.addAll(myGrade.getLevelList());
        viewPagerList.addAll(myGrade.getLevelList());
        viewPagerList.remove(0);
        viewPagerList.remove(viewPagerList.size() - 1);
        pagerAdapter.notifyDataSetChanged();
        Logger.e(myGrade.getPortrait());
        GlideUtils.loadImage(context, myGrade.getPortrait(), ivLevel);
        tvGrowthValue.setText(String.format("%d", myGrade.getGrow()));
        // This is the growth still needed for the next level: 120 total minus 30 earned leaves 90,
        // which the hint shows with the gid.
        int value = myGrade.getUp_total_grow() - myGrade.getGrow();
        tv_hint.setText(String.format("还差%d升为Lv%d", value, myGrade.getGid()));
        // Dividing as doubles keeps the fraction before scaling, so 30 of 120 gives 25 percent,
        // where integer division would give 0.
        pb.setProgress((int) ((double) myGrade.getGrow() / (double) myGrade.getUp_total_grow() * 100));
        loadingLayout.showContent();
        // Each page whose level status is 1 is made current in turn, so the last such page wins. A
        // page change runs onPageSelected, which highlights the matching list item.
        for (int i = 0; i < viewPagerList.size(); i++) {
            if (viewPagerList.get(i).getLevel_status() == 1) {
                vp.setCurrentItem(i);
            }
        }
    }

    /**
     * Handles taps from the three bound views: back closes the screen, the growth card opens the
     * growth detail screen, and the rule card opens a web page with the level rules.
     */
    @OnClick({R.id.cl_growth_detail, R.id.iv_back, R.id.cl_level_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_growth_detail:
                ToAnotherActivity.toGrowthDetailActivity(context);
                break;
            case R.id.cl_level_rule:
                ToAnotherActivity.toWebActivity(context, "https://www.docs.example/doc/#/ruleIntroduction/1", "等级规则介绍");
                break;
        }
    }

}
