/*
 * Shows a recommended order and its drug list. initView reads the "number" extra and attaches an
 * adapter backed by the list field. initData builds a signed request map and asks the presenter,
 * which calls showGetInfo with the response. showGetInfo fills the order fields, picks the label
 * and visibility of the prescription row from the business type, stores reid and appends the
 * drugs. Tapping the row opens YDCFActivity with reid, which is only set after a response has
 * arrived.
 */
package com.ixdarix.doctorend.mvp.function.yp;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.RecommendDetailBean;
import com.common.utils.DateUtils;
import com.common.utils.MapUtils;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.RecommendDrugAdapter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.ui.home.activity.news.YDCFActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendDetailActivity extends BaseMvpActivity<RecommendDetailContracts.RecommendDetailView, RecommendDetailPresenter> implements RecommendDetailContracts.RecommendDetailView {


    @BindView(R.id.tv_spddh)
    TextView tvSpddh;
    @BindView(R.id.tv_xdsj)
    TextView tvXdsj;
    @BindView(R.id.tv_xdyh)
    TextView tvXdyh;
    @BindView(R.id.tv_ddje)
    TextView tvDdje;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_tjcj)
    TextView tv_tjcj;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl_view)
    RelativeLayout rl_view;
    /**
     * This list is shared with the adapter by reference. Changes are made to this instance and
     * then announced with notifyDataSetChanged.
     */
    private List<RecommendDetailBean.DataBean.DrugBean> list = new ArrayList<>();
    private String number;
    private RecommendDetailPresenter recommendDetailPresenter;
    private RecommendDrugAdapter adapter;
    /**
     * Set from the order in showGetInfo and read when the prescription row is tapped. It is null
     * until a response arrives.
     */
    private String reid;


    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_detail;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle(getString(R.string.recommend_detail));
        if (getIntentBundle() != null) {
            number = getIntentBundle().getString("number");
        }

        // The adapter receives the same list instance that showGetInfo fills later, so the list
        // must be mutated in place, never replaced.
        adapter = new RecommendDrugAdapter(R.layout.item_drug_detail, list, mActivity);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // The sign entry is added after the number, so the map already holds the number when
        // putSign runs.
        Map<String, String> newMap = MapUtils.getNewMap();
        MapUtils.putNumber(newMap, number);
        MapUtils.putSign(newMap);
        recommendDetailPresenter.getRecommendDetail(true, newMap);
    }

    @Override
    public void networkError() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public RecommendDetailPresenter createPresenter() {
        recommendDetailPresenter = new RecommendDetailPresenter(this);
        return recommendDetailPresenter;
    }

    @Override
    public void showGetInfo(RecommendDetailBean recommendDetailBean) {
        // When showMessage returns true, the method returns before reading any data, and nothing
        // on screen changes.
        if (SetAttributeUtils.showMessage(mActivity, recommendDetailBean)) return;
        RecommendDetailBean.DataBean.OrderBean order1 = recommendDetailBean.getData().getOrder();
        tvSpddh.setText(order1.getNumber());
        // addtime is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic for
        // the month-day hour:minute format.
        String day = DateUtils.getDayWithPattern(order1.getAddtime() * 1000L, "MM-dd HH:mm");
        tvXdsj.setText(day);
        tvXdyh.setText(order1.getReal_name());
        tvDdje.setText(order1.getMoney());
        tv_tjcj.setText(order1.getRecommend_money());

        // Status 5 shows as completed. Every other status, known or not, shows as paid.
        if (order1.getStatus() == 5) {
            tvOrderStatus.setText("订单已完成");
        } else {
            tvOrderStatus.setText("订单已支付");
        }

        // Appending an empty string converts the reid value to its string form for the bundle
        // extra.
        reid = order1.getReid() + "";

        // Business type 7 labels the list as prescription medication and shows the row that opens
        // the prescription. Type 8 labels it as suggested medication and hides that row. Any other
        // type leaves the label and the row as the layout set them.
        if (order1.getBusitype() == 7) {
            tv.setText("处方用药");
            rl_view.setVisibility(View.VISIBLE);
        } else if (order1.getBusitype() == 8) {
            tv.setText("建议用药");
            rl_view.setVisibility(View.GONE);
        }

        // Drugs are appended, not replaced, so a second response would add its drugs after the
        // existing ones.
        list.addAll(recommendDetailBean.getData().getDrug());
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.rl_view)
    public void onViewClicked(View view) {
        // rl_view is the only view bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.rl_view:
                Bundle bundle = new Bundle();
                // reid goes to YDCFActivity together with a label for the kind of detail to show.
                bundle.putString("id", reid);
                bundle.putString("type", "处方详情");
                openActivityWithBundle(YDCFActivity.class, bundle);
                break;
    }



    }

}
