/*
 * Detail screen for one pharmacy, reached with a state and an id in the intent. initData sets the
 * title and the iv icon from state, then asks for the store detail by id. Only once that reply
 * arrives are the name, address, picture and commission filled in and the two tabs built, because
 * the second tab needs the hid the reply carries. The dial action uses the telephone number from
 * the same reply, and the info link reopens the id in DrugStoreInfoActivity.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.common.bean.StoreDetailBean;
import com.common.model.DrugstoreModel;
import com.common.utils.MapUtils;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.CommonTabPagerAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.ui.home.activity.news.fragment.YPTJRecordFragment;
import com.ixdarix.doctorend.ui.home.drugstore.RecipeRecordFragment;
import com.ixdarix.doctorend.util.GlideUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IngYaodianDetailActivity extends BaseActivity {
    @BindView(R.id.tablyout)
    XTabLayout tablyout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_picture)
    ImageView iv_picture;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_commission)
    TextView tv_commission;
    private String state;

    private String id;

    /**
     * Set from the detail reply and read each time the adapter creates the second tab's fragment.
     */
    private int hid;

    private int page = 1;
    private int limit = 10;

    /**
     * Filled from the detail reply; iv_call dials whatever it holds when tapped.
     */
    private String phoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ing_yaodian_detail;
    }

    private void initToolbar() {
        setBackArrow();
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        Logger.i(getIntentBundle().getString("state"));
        Logger.i(getIntentBundle().getString("id"));

        state = getIntentBundle().getString("state");
        id = getIntentBundle().getString("id");

        // "2" shows the cooperating title and hides iv with INVISIBLE, which keeps its space in
        // the layout. Any other value is shown as a terminated pharmacy with iv visible. state
        // must be present, since equals is called on it.
        if(state.equals("2")) {
            setTitle("合作药店");
            iv.setVisibility(View.INVISIBLE);
        } else {
            setTitle("合作终止药店");
            iv.setVisibility(View.VISIBLE);

        }
        List<String> strings = new ArrayList<String>();
        strings.add("处方记录");
        strings.add("药品推荐记录");

        DrugstoreModel drugstoreModel = new DrugstoreModel();
        drugstoreModel.getStoreDetail(MapUtils.getMapWithIdAndSign(id), new Observer<StoreDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StoreDetailBean storeDetailBean) {
                // When showMessage returns true the reply is not used further, so no fields are
                // set and no tabs are created.
                boolean b = SetAttributeUtils.showMessage(mActivity, storeDetailBean);
                if(b) {
                    return;
                }

                phoneNumber = storeDetailBean.getData().getTelephone();
                tv_name.setText(storeDetailBean.getData().getHospital_name());
                tv_address.setText(storeDetailBean.getData().getAddress());
                // The picture value is appended to a fixed base address to form the image URL.
                GlideUtils.loadImage(mActivity, "https://www.pharmacy-service.example/" + storeDetailBean.getData().getPicture(),iv_picture);

                SetAttributeUtils.setCommission(1, tv_commission, storeDetailBean.getData().getRecommend_ratio());

                hid = storeDetailBean.getData().getHid();
                // Tab 0 gets the intent id and tab 1 the hid from this reply; titles come from
                // strings in the same order.
                CommonTabPagerAdapter adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), strings.size(), strings, mActivity);
                adapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
                    @Override
                    public Fragment getFragment(int pos) {
                       if(pos == 0) {
                           return  RecipeRecordFragment.newInstance(id);
                        }else {
                            return YPTJRecordFragment.newInstance(hid + "");
                        }
                    }
                });
                vp.setAdapter(adapter);
                tablyout.setupWithViewPager(vp);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });



    }

    @OnClick({R.id.tv_drugstore_info, R.id.iv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_call:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNumber)));
                break;
            case R.id.tv_drugstore_info:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                openActivityWithBundle(DrugStoreInfoActivity.class, bundle);
                break;
        }
    }
}
