/*
 * Shows a store goods page in a web view and offers actions that depend on the listing state
 * passed in. initView reads goods_id and state from the intent bundle, chooses which button row is
 * visible and loads the detail page for that id. A click either leaves the screen, opens another
 * screen with the id, or sends a listing or delete request through post. post toasts the server
 * message and closes the page only when the reply code is 1.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.BaseBean;
import com.common.global.HttpUrl;
import com.common.http.ApiService;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.just.agentweb.AgentWeb;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.ui.patients.activity.DXPatientActivity;
import com.ixdarix.doctorend.util.DialogUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 商品详情：state 1 已上架（推荐给患者、下架、编辑） 2 未上架（编辑、删除、上架）
 */
public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.iv_tj)
    ImageView iv_tj;

    private String goods_id;
    private String state;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView() {
        hidetoolBar();
        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            goods_id = bundle.getString("goods_id");
            state = bundle.getString("state");
        }
        // Only state "1" shows ll1 and only "2" shows ll2, so a missing bundle or any other state
        // hides both rows.
        ll1.setVisibility("1".equals(state) ? View.VISIBLE : View.GONE);
        // The recommend icon copies ll1's visibility, so it appears only for listed goods.
        iv_tj.setVisibility(ll1.getVisibility());
        ll2.setVisibility("2".equals(state) ? View.VISIBLE : View.GONE);

        // The web view fills container, and the page address is the goods id appended to the
        // detail base URL.
        AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(HttpUrl.GOODS_DETAIL + goods_id);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_tj, R.id.tv_spxj, R.id.tv_bjsp, R.id.tv_bj, R.id.tv_sc, R.id.tv_sjsp, R.id.iv_fh})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        switch (view.getId()) {
            case R.id.iv_fh:
                finish();
                break;
            case R.id.iv_tj:
                //推荐给患者
                openActivityWithBundle(DXPatientActivity.class, bundle);
                break;
            // Both edit buttons share one branch and pass the current state on to the edit screen.
            case R.id.tv_bjsp:
            case R.id.tv_bj:
                bundle.putString("state", state);
                startAct(EditGoodsInfoActivity.class, true, bundle);
                break;
            case R.id.tv_spxj:
                setGoods(2);
                break;
            case R.id.tv_sjsp:
                setGoods(1);
                break;
            case R.id.tv_sc:
                // The delete request is sent only after the user confirms; cancelling does
                // nothing.
                DialogUtil.showReturnTips(mActivity, "", "确定删除该商品吗？", "删除", "取消", new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        post(ApiService.getInstance().api.postGoodsDel(MapUtils.getMapWithIdAndSign(goods_id)));
                    }

                    @Override
                    public void onCancelListenter() {

                    }
                }, false);
                break;
        }
    }

    //上架 1 / 下架 2
    private void setGoods(int b) {
        // The sign is added last, after the id and state, so it is computed from a map that
        // already holds them. For example, the take-down button calls this with 2, which gives
        // state "2".
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putId(map, goods_id);
        map.put("state", b + "");
        MapUtils.putSign(map);
        post(ApiService.getInstance().api.postGoodsSet(map));
    }

    private void post(Observable<BaseBean> observable) {
        // Requests are bound to this activity's lifecycle. On success the message is always shown,
        // but the page closes only for code 1, so a refused change leaves the user on this screen.
        observable.compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<BaseBean>(mActivity) {
                    @Override
                    public void onHandleSuccess(BaseBean bean) {
                        ToastUtil.showShort(mActivity, bean.getMsg());
                        if (bean.getCode() == 1) finish();
                    }
                });
    }
}
