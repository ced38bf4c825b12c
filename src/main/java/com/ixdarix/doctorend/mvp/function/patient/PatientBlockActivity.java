/*
 * Lists patient groups and is the entry point to creating or editing one through AddGroupActivity.
 * The group list reloads in onResume, so it refreshes each time the screen returns to the
 * foreground, for example after AddGroupActivity finishes a save or a delete. GetInfoSuccess
 * chooses between the empty and the filled layouts by response code.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.GroupListBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.GroupListAdapter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;

import java.util.ArrayList;
import java.util.List;

public class PatientBlockActivity extends BaseMvpActivity<PatientBlockContracts.PatientBlockView, PatientBlockPresenter> implements PatientBlockContracts.PatientBlockView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_add_group)
    TextView tv_add_group;
    @BindView(R.id.cl_bottom)
    ConstraintLayout cl_bottom;

    private PatientBlockPresenter patientBlockPresenter;
    /**
     * Backing list shared with GroupListAdapter; it is cleared and refilled in place on each load.
     */
    private List<GroupListBean.DataBean> group_list = new ArrayList<>();
    private GroupListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_block;
    }

    @Override
    public PatientBlockPresenter createPresenter() {
        patientBlockPresenter = new PatientBlockPresenter(this);
        return patientBlockPresenter;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("患者分组");
        adapter = new GroupListAdapter(R.layout.item_group_list, group_list, mActivity);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        // Tapping a group passes its id as a string, and AddGroupActivity treats any value other
        // than "0" as edit mode.
        adapter.setOnItemClickListener((adapter, view, position) -> ToAnotherActivity.toAddGroupActivity(mActivity, "" + group_list.get(position).getId()));
    }

    @Override
    public void initData() {
        // Only the loading state is set here; the request itself is made in onResume.
        loadingLayout.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        patientBlockPresenter.getPatientBlock();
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

    @Override
    public void networkError() {
        SetAttributeUtils.setLoadingLayoutNetworkError(loadingLayout, mActivity);
    }

    @Override
    public void GetInfoSuccess(GroupListBean groupListBean) {
        group_list.clear();
        // Code 300 shows the empty state with the top add button and hides the bottom bar. Code
        // 200 fills the list and flips both. Any other code only clears the list.
        if (groupListBean.getCode() == 300) {
            loadingLayout.showEmpty(R.drawable.pic_wtjrhfz, "未添加任何分组");
            tv_add_group.setVisibility(View.VISIBLE);
            cl_bottom.setVisibility(View.GONE);
        } else if (groupListBean.getCode() == 200) {
            group_list.addAll(groupListBean.getData());
            adapter.notifyDataSetChanged();
            loadingLayout.showContent();
            tv_add_group.setVisibility(View.GONE);
            cl_bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        SetAttributeUtils.setLoadingLayoutError(loadingLayout, mActivity);
    }

    @OnClick({R.id.tv_add_group_bottom, R.id.tv_add_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_group:
            case R.id.tv_add_group_bottom:
                // Both add buttons start create mode by passing "0" as the group id.
                ToAnotherActivity.toAddGroupActivity(mActivity, "0");
                break;
        }
    }
}
