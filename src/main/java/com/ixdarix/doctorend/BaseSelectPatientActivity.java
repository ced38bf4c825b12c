/*
 * Base screen for picking several patients. initView sets the title and button text from
 * getSelectType and getSelectMode and binds an adapter over patients. initData asks the presenter
 * for all patients, and showGetInfo refills patients between the initCheckedPatients and
 * restoreCheckedPatients hooks. Tapping a row flips its checked flag, and confirm gathers the
 * checked rows into fresh lists passed through returnSelectedPatients to onPatientsSelected.
 * Subclasses change behaviour by overriding these hooks, which do nothing or return 0 by default.
 */
package com.ixdarix.doctorend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.PatientListBean;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.function.BasePatientContracts;
import com.ixdarix.doctorend.mvp.function.BasePatientPresenter;
import com.ixdarix.doctorend.mvp.function.inquiry.SearchPatient1Adapter;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.util.OnclickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选患者：全部患者列表，勾选后点确定
 */
public abstract class BaseSelectPatientActivity extends BaseMvpActivity<BasePatientContracts.PatientView, BasePatientPresenter> implements BasePatientContracts.PatientView {

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    private BasePatientPresenter basePatientPresenter;
    private SearchPatient1Adapter adapter;
    /**
     * Replaced only by a response with code 200, so a failed reply keeps the previous list, which
     * is empty at first.
     */
    protected List<PatientListBean.DataBean> patientList = new ArrayList<>(); //接口返回的患者
    /**
     * The adapter was given this list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    protected List<PatientListBean.DataBean> patients = new ArrayList<>();    //列表显示的患者
    /**
     * Null until the first confirm; resetSelection creates all three lists anew each time.
     */
    private ArrayList<PatientListBean.DataBean> selectedList;
    private ArrayList<String> list_id;
    private ArrayList<String> list_name;

    @Override
    public BasePatientPresenter createPresenter() {
        basePatientPresenter = new BasePatientPresenter(this);
        return basePatientPresenter;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle(getSelectType() == 1 ? "添加成员" : "选择患者");
        tv_confirm.setText(getSelectMode() == 2 ? "下一步" : "确定");
        adapter = new SearchPatient1Adapter(mActivity, R.layout.item_search_patient1, patients);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, i) -> {
            // Only the tapped row is redrawn.
            patients.get(i).setChecked(!patients.get(i).isChecked());
            adapter.notifyItemChanged(i);
        });
        bindConfirmClick();
        loadDocLevel();
    }

    @Override
    public void initData() {
        loadingLayout.showLoading();
        basePatientPresenter.getAllPatient();
    }

    @Override
    public void showGetInfo(PatientListBean patientListBean) {
        if (patientListBean.getCode() == 200) {
            patientList = patientListBean.getData();
        }
        // Runs before patients is refilled, while restoreCheckedPatients runs after, so overrides
        // see the old and the new contents respectively.
        initCheckedPatients();
        patients.clear();
        patients.addAll(patientList);
        restoreCheckedPatients();
        // An empty result, including a failed reply with no earlier data, shows the empty state.
        if (patients.size() == 0) {
            loadingLayout.showEmpty(R.drawable.pic_wtjhz, "暂无患者");
        } else {
            loadingLayout.showContent();
        }
        refreshPatientList();
    }

    protected void refreshPatientList() {
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        // Repeated fast taps are ignored by OnclickUtil.isFastClick.
        if (OnclickUtil.isFastClick()) return;
        // Must run before the loop, since selectedList is null until then; list_id and list_name
        // are left empty here.
        resetSelection();
        for (PatientListBean.DataBean p : patients) {
            // The selection keeps on-screen order.
            if (p.isChecked()) selectedList.add(p);
        }
        returnSelectedPatients(selectedList, list_id, list_name);
    }

    /**
     * 每次确定重新收集（上一次的列表可能已随 Intent 交给下一页）
     */
    protected void resetSelection() {
        selectedList = new ArrayList<>();
        list_id = new ArrayList<>();
        list_name = new ArrayList<>();
    }

    /**
     * 1 选择后返回（问诊设置），2 群发
     */
    protected int getSelectMode() {
        // The default 0 gives the label 确定.
        return 0;
    }

    /**
     * 1 分组添加成员
     */
    protected int getSelectType() {
        // The default 0 gives the title 选择患者.
        return 0;
    }

    protected void loadDocLevel() {
    }

    /**
     * 接口返回后、显示前：按已选设置勾选
     */
    protected void initCheckedPatients() {
    }

    /**
     * 显示前：恢复勾选
     */
    protected void restoreCheckedPatients() {
    }

    /**
     * 绑定子类自己的点击
     */
    protected void bindConfirmClick() {
    }

    protected void returnSelectedPatients(ArrayList<PatientListBean.DataBean> selectedList, ArrayList<String> list_id, ArrayList<String> list_name) {
        onPatientsSelected(selectedList, list_id, list_name);
    }

    protected void onPatientsSelected(ArrayList<PatientListBean.DataBean> selectedList, ArrayList<String> list_id, ArrayList<String> list_name) {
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
