/*
 * Shows article categories as tabs, each with its own MoreArticleFragment page. initData requests
 * the category list from the server, and only a code-1 reply stores it and calls initTablyout.
 * initTablyout builds titles and ids in the same order, creates the pager adapter, and hands each
 * fragment its category id as a string argument. Until a successful reply arrives, the pager has
 * no adapter and no tabs.
 */
package com.ixdarix.doctorend.ui.home.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.common.entity.Home;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.CommonTabPagerAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.ui.home.fragment.MoreArticleFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MoreArticleActivity extends BaseActivity {
    @BindView(R.id.xblyout)
    XTabLayout xblyout;
    @BindView(R.id.vp)
    ViewPager vp;
    private CommonTabPagerAdapter tablyoutAdapter;

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_article;
    }

    /**
     * titles and ids are parallel: index i of each comes from category i, so a tab's position also
     * picks its id.
     */
    private void initTablyout() {
        List<String> titles = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < articletypeList.size(); i++) {
            Home.DocarticleArticletypeInfo.DataBean data = articletypeList.get(i);
            String name = data.getName();
            int id = data.getId();
            titles.add(name);
            ids.add(id);
        }
        // The page count is the number of titles, so an empty category list gives a pager with no
        // pages.
        tablyoutAdapter = new CommonTabPagerAdapter(getSupportFragmentManager(), titles.size(), titles, this);
        tablyoutAdapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int position) {
                // Besides the position given to newInstance, the fragment gets the category id
                // under the key "MoreArticleFragment"; e.g. categories with ids 5 and 9 give the
                // second tab "9".
                MoreArticleFragment orderCenterRegFragment = MoreArticleFragment.newInstance(position);
                Bundle bundle = new Bundle();
                bundle.putString("MoreArticleFragment", ids.get(position)+"");
                orderCenterRegFragment.setArguments(bundle);
                return orderCenterRegFragment;
            }
        });
        vp.setAdapter(tablyoutAdapter);
        // The tab strip takes its tabs and titles from the pager, so it must be linked after the
        // adapter is set.
        xblyout.setupWithViewPager(vp);
        vp.setCurrentItem(0);
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("名医名事");
    }

    /**
     * Replaced, not appended to, by the server data, then read once by initTablyout.
     */
    private List<Home.DocarticleArticletypeInfo.DataBean> articletypeList = new ArrayList<>();

    @Override
    public void initData() {

        initPostDocarticleArticle();
    }

    private void initPostDocarticleArticle() {
        Map<String, String> map = new TreeMap<>();
        map.put("type", "28");
        // The sign is computed over the map before "sign" is added, so it does not cover itself.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance()
                .api
                .postDocarticleArticletype(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Home.DocarticleArticletypeInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Home.DocarticleArticletypeInfo docarticleArticletypeInfo) {
                        Logger.e("更多名医名师类型"+docarticleArticletypeInfo.toString());
                        // Any code other than 1 leaves the screen with no tabs.
                        if (docarticleArticletypeInfo.getCode() == 1) {
                            articletypeList = docarticleArticletypeInfo.getData();
                            initTablyout();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
