/*
 * Lets the user tick patients in the search results and returns the chosen IDs to the caller. The
 * checked state lives on each result bean and the IDs live in list_id. onPatientSelected keeps the
 * two in step, and onCancel puts list_id into the result intent.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.content.Intent;

import com.common.bean.PatientListBean;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.function.BaseSearchPatientActivity;

import java.util.ArrayList;

public class SearchPatient1Activity extends BaseSearchPatientActivity {
    private ArrayList<Integer> list_id = new ArrayList<>();

    @Override
    protected void initAdapter() {
        adapter = new SearchPatient1Adapter(mActivity, R.layout.item_search_patient1, searchResults);

    }

    @Override
    protected void onPatientSelected(PatientListBean.DataBean dataBean) {
        // Acts as a toggle: unchecking removes the first matching ID, and checking adds the ID
        // only if absent, so each ID appears at most once.
        if (dataBean.isChecked()) {
            dataBean.setChecked(false);
            for (int i = 0; i < list_id.size(); i++) {
                if (dataBean.getUid() == list_id.get(i)) {
                    list_id.remove(i);
                    break;
                }
            }
        } else {
            dataBean.setChecked(true);
            if (!list_id.contains(dataBean.getUid())) {
                list_id.add(dataBean.getUid());
            }
        }
        Logger.e(list_id.toString());
    }

    @Override
    protected void onCancel() {
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("list", list_id);
        setResult(1001, intent);
    }

    @Override
    protected void onSearchResultsChanged() {
        // Each new result set reloads the IDs from the launching intent and ticks the beans whose
        // uid is among them.
        list_id = getIntent().getIntegerArrayListExtra("list");
        for (PatientListBean.DataBean dataBean : searchResults) {
            if (list_id.contains(dataBean.getUid()))
                dataBean.setChecked(true);
        }
    }

    @Override
    protected String getCancelText() {
        return "完成";
    }
}
