/*
 * The screen where the user picks patients for a new online consultation. It overrides hooks from
 * the base patient-selection activity, which owns the `patients` list. On restore, it checks each
 * patient whose uid appears in the incoming "list_id" extra. The `ll` button sends the checked
 * uids to the search screen. A 1001 result from that screen replaces the current checks. The
 * chosen ids go back to the caller under Constant.SELECT_PATIENT.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.common.bean.PatientListBean;
import com.common.global.Constant;
import com.common.utils.EmptyUtils;
import com.common.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.BaseSelectPatientActivity;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 发起在线问诊==》选择患者
 *
 */
public class SelectPatient1Activity extends BaseSelectPatientActivity {

    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_patient1;
    }

    @Override
    protected int getSelectMode() {
        return 1;
    }

    @Override
    protected void restoreCheckedPatients() {
        // Each uid is compared as a string, so uid 42 matches the entry "42". Unmatched patients
        // keep whatever checked state they already had.
        List<String> list_id = getIntent().getStringArrayListExtra("list_id");
        for (PatientListBean.DataBean p : patients) {
            for (String id : list_id) {
                if (id.equals(p.getUid() + "")) p.setChecked(true);
            }
        }
    }

    @Override
    protected void bindConfirmClick() {
        // Collects the uids of all checked patients in list order and hands them to the search
        // screen as Integers. That screen's reply arrives in onActivityResult.
        ll.setOnClickListener(v -> {
            ArrayList<Integer> list = new ArrayList<>();
            for (PatientListBean.DataBean p : patients) {
                if (p.isChecked()) {
                    list.add(p.getUid());
                }
            }
            ToAnotherActivity.toSearchPatient(mActivity, list);
        });
    }

    @Override
    protected void returnSelectedPatients(ArrayList<PatientListBean.DataBean> selectedList, ArrayList<String> list_id, ArrayList<String> list_name) {
        // Ids are appended to the caller-supplied list_id, and only for uids that EmptyUtils
        // reports as non-empty.
        for (int i = 0; i < selectedList.size(); i++) {
            if (EmptyUtils.isNotEmpty(selectedList.get(i).getUid())) {
                list_id.add(selectedList.get(i).getUid() + "");
            }
        }
        // The result is delivered and the screen closed only when at least one patient is
        // selected. Otherwise a toast asks the user to choose one, and the screen stays open.
        if (selectedList.size() > 0) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("list_id", list_id);
            setResult(Constant.SELECT_PATIENT, intent);
            finish();
        } else {
            ToastUtil.showShort(mActivity, "请选择患者");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1001. Any other reply is ignored apart
        // from the super call.
        if (requestCode == 1001 && resultCode == 1001) {
            ArrayList<Integer> list = data.getIntegerArrayListExtra("list");
            Logger.e(list.toString());
            // Every patient is unchecked first, so the returned list replaces the selection rather
            // than adding to it. For example, if uids 3 and 5 were checked and [5] comes back,
            // only 5 stays checked.
            for (PatientListBean.DataBean p : patients) {
                p.setChecked(false);
                for (Integer lid : list) {
                    if (lid == (p.getUid())) {
                        p.setChecked(true);
                    }
                }
            }
            // Redraws the list so the new checked states become visible.
            refreshPatientList();
        }
    }

    @Override
    protected void resetSelection() {
        super.resetSelection();
    }


}
