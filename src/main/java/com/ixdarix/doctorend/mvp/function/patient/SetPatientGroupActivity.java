/*
 * Edits which groups one patient belongs to. The ids in the "group_ids" extra pre-check the
 * matching rows when the groups load, and each tap toggles a row's checked flag. Save sends the
 * checked ids and the unchecked ids as two strings built by ListToStringUtils. Adding a group
 * opens a name dialog and, on success, reloads the whole list. A save response with code 200
 * closes the screen.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.bean.BaseBean;
import com.common.bean.GroupListBean;
import com.common.utils.ListToStringUtils;
import com.common.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.GroupListAdapter1;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class SetPatientGroupActivity extends BaseMvpActivity<SetPatientGroupContracts.SetPatientGroupView, SetPatientGroupPresenter> implements SetPatientGroupContracts.SetPatientGroupView {
    @BindView(R.id.rv)
    RecyclerView rv;

    private GroupListAdapter1 adapter;
    private String group_ids;
    private String uid;
    /**
     * Starts as the ids passed in and is rebuilt from the checked rows at each save. If a save is
     * followed by a reload, for example after adding a group, the rows are checked from the user's
     * latest choices rather than the original ones.
     */
    private List<String> ids = new ArrayList<>();

    /**
     * The adapter was built over this same list instance, so it is cleared and refilled in place
     * and never replaced.
     */
    private List<GroupListBean.DataBean> groups = new ArrayList<>();
    private SetPatientGroupPresenter setPatientGroupPresenter;

    @Override
    public void initView() {
        group_ids = getIntent().getStringExtra("group_ids");
        uid = getIntent().getStringExtra("uid");

        List<String> strings = ListToStringUtils.stringToList(group_ids);
        ids.addAll(strings);

        setBackArrow();
        setTitle("患者分组");

        adapter = new GroupListAdapter1(R.layout.item_group_list1, groups, mActivity);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is toggled on the bean itself, so it survives scrolling and is what
                // save reads later.
                GroupListBean.DataBean dataBean = groups.get(position);
                if (dataBean.isChecked()) {
                    dataBean.setChecked(false);
                } else {
                    dataBean.setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        setPatientGroupPresenter.getPatientGroup();
    }

    @Override
    public SetPatientGroupPresenter createPresenter() {
        // Also kept in a field so click handlers and callbacks can call the presenter directly.
        setPatientGroupPresenter = new SetPatientGroupPresenter(this);
        return setPatientGroupPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_patient_group;
    }

    @Override
    public void GetInfoSuccess(GroupListBean data) {
        groups.clear();
        if (data.getCode() == 200) {
            for (GroupListBean.DataBean dataBean : data.getData()) {
                // Ids are compared as strings. For example, ids ["3","7"] and a group with id 7
                // compare "7" with "7", so that group starts checked.
                for (String id : ids) {
                    if (id.equals(dataBean.getId() + "")) {
                        dataBean.setChecked(true);
                    }
                }
                groups.add(dataBean);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShort(mActivity, data.getMsg());
        }
    }

    @Override
    public void savePatientToGroupSuccess(BaseBean baseBean) {
        if (baseBean.getCode() == 200) {
            finish();
        } else {
            ToastUtil.showShort(mActivity, baseBean.getMsg());
        }
    }

    @Override
    public void addGroupSuccess(BaseBean baseBean) {
        if (baseBean.getCode() == 200) {
            // Reloads instead of inserting the group locally, so the new row carries the id the
            // list response gives it and the checks are reapplied.
            setPatientGroupPresenter.getPatientGroup();
        } else {
            ToastUtil.showShort(mActivity, baseBean.getMsg());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void networkError() {

    }

    @OnClick({R.id.cl_add_group, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_add_group:
                DialogUtil.showAddGroup(mActivity, new DialogUtil.AddGroupListener() {
                    @Override
                    public void addGroup(String groupName) {
                        setPatientGroupPresenter.addGroup(groupName);
                    }
                });
                break;
            case R.id.tv_save:
                // Every loaded group lands in exactly one of the two lists. For example, groups 1,
                // 2 and 3 with only 2 checked send ids [2] and cancelids [1, 3].
                ids.clear();
                List<String> cancelids = new ArrayList<>();
                for (GroupListBean.DataBean dataBean : groups) {
                    if (dataBean.isChecked()) {
                        ids.add(dataBean.getId() + "");
                    } else {
                        cancelids.add(dataBean.getId() + "");
                    }
                }
                Logger.e(ids.toString());
                setPatientGroupPresenter.savePatientToGroup(uid, ListToStringUtils.listToString(ids), ListToStringUtils.listToString(cancelids));
                break;
        }
    }
}
