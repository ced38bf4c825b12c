/*
 * Base screen listing every patient. initData asks the presenter for all patients, showGetInfo
 * refills the list and picks the empty or content state, and a tap either opens the patient's home
 * or sends to that patient, chosen by isShowingPatients. The search bar opens the search screen
 * with a source tag and a goods id. Subclasses supply behaviour by overriding the hooks, which do
 * nothing by default.
 */
package com.ixdarix.doctorend;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.PatientListBean;
import com.common.utils.EaseIdUtil;
import com.ixdarix.doctorend.adapter.SearchPatientAdapter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.function.BasePatientContracts;
import com.ixdarix.doctorend.mvp.function.BasePatientPresenter;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.util.OnclickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者列表：浏览患者，或选一名患者发送商品
 */
public abstract class BaseShowPatientActivity extends BaseMvpActivity<BasePatientContracts.PatientView, BasePatientPresenter> implements BasePatientContracts.PatientView {

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    private BasePatientPresenter basePatientPresenter;
    private SearchPatientAdapter adapter;
    private List<PatientListBean.DataBean> patients = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_patient;
    }

    @Override
    public BasePatientPresenter createPresenter() {
        basePatientPresenter = new BasePatientPresenter(this);
        return basePatientPresenter;
    }

    @Override
    public void initView() {
        setBackArrow();
        // isShowingPatients true gives the title 患者群, otherwise 选择患者.
        setTitle(isShowingPatients() ? "患者群" : "选择患者");
        adapter = new SearchPatientAdapter(mActivity, R.layout.item_search_patient, patients);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, i) -> {
            PatientListBean.DataBean p = patients.get(i);
            // The chat id is derived from the uid as a string through EaseIdUtil.
            String easeId = EaseIdUtil.getEaseId(p.getUid() + "");
            if (isShowingPatients()) {
                openPatientHome(p.getUid() + "", p.getUname(), easeId);
            } else {
                sendMessage(p.getUname(), p.getPic(), easeId);
            }
        });
    }

    @Override
    public void initData() {
        loadingLayout.showLoading();
        basePatientPresenter.getAllPatient();
    }

    @Override
    public void showGetInfo(PatientListBean patientListBean) {
        // Cleared first, so a reply with a code other than 200 leaves the list empty and shows the
        // empty state.
        patients.clear();
        if (patientListBean.getCode() == 200) {
            patients.addAll(patientListBean.getData());
        }
        if (patients.size() == 0) {
            loadingLayout.showEmpty(R.drawable.pic_wtjhz, "暂无患者");
        } else {
            loadingLayout.showContent();
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        // Repeated fast taps are ignored.
        if (OnclickUtil.isFastClick()) return;
        // With no intent bundle the goods id is getGoodsId(); otherwise it is the bundle's
        // "goods_id", falling back to getGoodsId() when that key is absent.
        ToAnotherActivity.toSearchPatientActivity(mActivity, getFromSource(), getIntentBundle() == null ? getGoodsId() : getIntentBundle().getString("goods_id", getGoodsId()));
    }

    /**
     * true 浏览患者，点击进入患者主页；false 点击即发送
     */
    protected boolean isShowingPatients() {
        return false;
    }

    /**
     * 搜索页据此决定点击患者后的去向
     */
    protected String getFromSource() {
        // Defaults to getSourceTag, so overriding either one changes what is passed to the search
        // screen.
        return getSourceTag();
    }

    protected String getSourceTag() {
        return "";
    }

    protected String getGoodsId() {
        // Null unless overridden, so a goods id otherwise comes only from the intent bundle.
        return null;
    }

    /**
     * Called on tap when isShowingPatients is true.
     */
    protected void openPatientHome(String uid, String name, String easeId) {
    }

    /**
     * Called on tap when isShowingPatients is false.
     */
    protected void sendMessage(String name, String pic, String easeId) {
    }

    @Override
    public void networkError() {
        SetAttributeUtils.setLoadingLayoutNetworkError(loadingLayout, mActivity);
    }

    @Override
    public void showError() {
        SetAttributeUtils.setLoadingLayoutError(loadingLayout, mActivity);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }
}
