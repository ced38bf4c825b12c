/*
 * Screen for creating a patient group or editing an existing one, chosen by the "id" extra: "0"
 * means create, and any other value is the group to edit. The selected patients live in two
 * parallel lists: patients feeds the grid, and list_id holds their uid strings. Every path that
 * changes one list rebuilds or trims the other. Patients arrive from the group-info load or from
 * the picker result in onActivityResult, and leave through the grid's remove clicks. Save sends
 * the name and joined ids to AddGroupPresenter as an add or an edit, and the results come back
 * through addSuccess or delSuccess.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.BaseBean;
import com.common.bean.GroupUserBean;
import com.common.bean.PatientListBean;
import com.common.global.Constant;
import com.common.utils.EmptyUtils;
import com.common.utils.ListToStringUtils;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.AddGroupAdapter;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.util.DialogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddGroupActivity extends BaseMvpActivity<AddGroupContracts.AddGroupView, AddGroupPresenter> implements AddGroupContracts.AddGroupView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.et_group_name)
    EditText et_group_name;
    @BindView(R.id.tv_patient_num)
    TextView tv_patient_num;

    private AddGroupPresenter addGroupPresenter;
    private List<PatientListBean.DataBean> patients = new ArrayList<>();//已选择的患者
    private AddGroupAdapter adapter;
    /**
     * Uid of each entry in patients, as a string. Its size drives the count label, and it is
     * handed to the picker so the picker can pre-check those patients.
     */
    private ArrayList<String> list_id = new ArrayList<>();//选择的患者id
    /**
     * Group id from the launching intent. "0" marks create mode and also gates the delete action
     * and the initial load.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_group;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        setBackArrow();
        // Edit mode relabels the cancel button as a delete action with its own colors and
        // background; create mode keeps it as a plain cancel.
        if (!id.equals("0")) {
            setTitle("分组管理");
            tv_cancel.setText("删除分组");
            tv_cancel.setTextColor(getResources().getColor(R.color.col_f63c3c));
            tv_cancel.setBackgroundResource(R.drawable.shape_5dpf6);
        } else {
            setTitle("添加分组");
            tv_cancel.setText("取消");
            tv_cancel.setTextColor(getResources().getColor(R.color.blue_51));
            tv_cancel.setBackgroundResource(R.drawable.shape_5dpwh);
        }
        rv.setLayoutManager(new GridLayoutManager(mActivity, 5));
        adapter = new AddGroupAdapter(patients, mActivity);
        rv.setAdapter(adapter);
        adapter.setOnClickListener(new AddGroupAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // Position 0 opens the patient picker with the current ids. Position 1 flags every
                // patient so the adapter draws its remove control, then redraws the grid.
                if (position == 0) {
                    ToAnotherActivity.toAddGroupPatientActivity(mActivity, list_id);
                } else if (position == 1) {
                    for (PatientListBean.DataBean dataBean : patients) {
                        dataBean.setShowRemove(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnChildClickListener(new AddGroupAdapter.onChildClickListener() {
            @Override
            public void onClick(int position) {
                // Drops the matching uid from list_id. The break ends the for-each right after the
                // removal, because continuing to iterate after removing from the list would throw
                // ConcurrentModificationException.
                for (String id : list_id) {
                    if (id.equals(patients.get(position).getUid() + "")) {
                        list_id.remove(id);
                        break;
                    }
                }
                // position indexes patients, so its uid is read above before this removal shifts
                // the later entries down.
                patients.remove(position);
                setPatientNum();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Only an existing group has members to load; in create mode the grid starts empty.
        if (!id.equals("0")) {
            addGroupPresenter.getGroupInfo(id);
        }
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
    }

    @Override
    public void showError() {

    }

    @Override
    public AddGroupPresenter createPresenter() {
        addGroupPresenter = new AddGroupPresenter(this);
        return addGroupPresenter;
    }

    @Override
    public void addSuccess(BaseBean baseBean) {
        // Handles both create and edit results. Code 200 closes the screen; any other code shows
        // the server message and keeps the form open for another try.
        if (baseBean.getCode() == 200) {
            ToastUtil.showShort(mActivity, baseBean.getMsg());
            finish();
        } else {
            ToastUtil.showShort(mActivity, baseBean.getMsg());
        }
    }

    @Override
    public void getGroupInfoSuccess(GroupUserBean groupUserBean) {
        // Both lists are cleared and refilled together from group_users so they stay in step. Each
        // member is copied into a PatientListBean.DataBean with only pic, uid and name set.
        patients.clear();
        list_id.clear();
        for (GroupUserBean.DataBean.GroupUsersBean groupUsersBean : groupUserBean.getData().getGroup_users()) {
            PatientListBean.DataBean dataBean = new PatientListBean.DataBean();
            dataBean.setPic(groupUsersBean.getPic());
            dataBean.setUid(groupUsersBean.getUid());
            dataBean.setUname(groupUsersBean.getUser_name());
            patients.add(dataBean);
            list_id.add(groupUsersBean.getUid() + "");
        }
        setPatientNum();
        String group_name = groupUserBean.getData().getGroup_name();
        et_group_name.setText(group_name);
        // Puts the cursor after the loaded name; for example, a 5-character name gives selection
        // 5.
        et_group_name.setSelection(group_name.length());
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts list_id, so callers update that list before calling.
     */
    private void setPatientNum() {
        tv_patient_num.setText("分组中患者数量(" + list_id.size() + ")");
    }

    @Override
    public void delSuccess(BaseBean baseBean) {
        if (baseBean.getCode() == 200) {
            ToastUtil.showShort(mActivity, baseBean.getMsg());
            finish();
        } else {
            ToastUtil.showShort(mActivity, baseBean.getMsg());
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal Constant.SELECT_PATIENT.
        // AddGroupPatientActivity sets that result code only when at least one patient was chosen.
        if (requestCode == Constant.SELECT_PATIENT && resultCode == Constant.SELECT_PATIENT) {
            String group_patient = data.getExtras().getString("group_patient");//已选择的患者
            // TypeToken captures the generic list type, which a plain class literal cannot carry,
            // so Gson builds PatientListBean.DataBean elements.
            Type findall = new TypeToken<List<PatientListBean.DataBean>>() {
            }.getType();
            List<PatientListBean.DataBean> selectPatient = new Gson().fromJson(group_patient, findall);
            // The picker's list replaces the current selection outright rather than merging with
            // it, and list_id is rebuilt from that list.
            patients.clear();
            list_id.clear();
            patients.addAll(selectPatient);
            for (PatientListBean.DataBean dataBean : patients) {
                list_id.add(dataBean.getUid() + "");
            }
            setPatientNum();
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // In edit mode the button deletes, but only from the confirm dialog's sure
                // callback; cancelling the dialog does nothing.
                if (!id.equals("0")) {
                    DialogUtil.showReturnTips(mActivity, "", "是否确认删除此分组", "确认", "取消", new DialogSureCancelListenter() {
                        @Override
                        public void onSureListenter() {
                            addGroupPresenter.delGroup(id);
                        }

                        @Override
                        public void onCancelListenter() {

                        }
                    }, false);
                } else {
                    finish();
                }

                break;
            case R.id.tv_save:
                String group_name = SetAttributeUtils.getText(et_group_name);
                // A blank name stops the save with a toast and sends no request.
                if (EmptyUtils.isEmpty(group_name)) {
                    ToastUtil.showShort(mActivity, "请填写分组名称");
                    break;
                } else {
                    String patient_ids;
                    // With no selected patients an empty id string is sent; otherwise
                    // ListToStringUtils joins the uids.
                    if (list_id.size() != 0) {
                        patient_ids = ListToStringUtils.listToString(list_id);
                    } else {
                        patient_ids = "";
                    }
                    // Uses the same id check as initView: an existing group is edited, and "0"
                    // creates a new one.
                    if (!id.equals("0")) {
                        addGroupPresenter.editGroup(id, group_name, patient_ids);
                    } else {
                        addGroupPresenter.addGroup(group_name, patient_ids);
                    }
                }
                break;
        }
    }
}
