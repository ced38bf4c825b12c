/*
 * Patient picker that leads to MassSendActivity. loadDocLevel fills the hint with the doctor's
 * level, name and count from a signed request. onPatientsSelected turns the chosen patients into
 * ease ids and names and opens MassSendActivity.
 */
package com.ixdarix.doctorend.ui.patients.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.common.bean.DocLevelBean;
import com.common.bean.PatientListBean;
import com.common.model.DocLevelModel;
import com.common.utils.EaseIdUtil;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.BaseSelectPatientActivity;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.cache.UserCacheManager;
import com.ixdarix.doctorend.ui.studio.activity.MassSendActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class SelectPatientActivity extends BaseSelectPatientActivity {
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @Override
    protected int getSelectMode() {
        return 2;
    }

    @Override
    protected void loadDocLevel() {
        Map<String, String> map = new TreeMap<>();
        // Hawk's stored did is concatenated with an empty string, so a missing value becomes the
        // text null.
        map.put("id", Hawk.get("did") + "");
        // The sign is computed from the map after the id is in, so it must stay the last entry
        // added.
        map.put("sign", Md5Util2.createSign(map));

        new DocLevelModel().getDocLevel(map, new Observer<DocLevelBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DocLevelBean docLevelBean) {
                // Code 1 is the only success case. Any other code shows the server's msg as a
                // toast, and errors are ignored, so the hint keeps its old text.
                if (docLevelBean.getCode() == 1) {
                    tv_hint.setText(String.format(getResources().getString(R.string.num),
                            docLevelBean.getData().getLevel(),
                            docLevelBean.getData().getName(),
                            docLevelBean.getData().getCount()));
                } else {
                    ToastUtil.showShort(mActivity, docLevelBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onPatientsSelected(ArrayList<PatientListBean.DataBean> selectPatients, ArrayList<String> idList, ArrayList<String> nameList) {
        // For each chosen patient, the uid goes through EaseIdUtil, and that id is cached with the
        // name and picture before both are appended to the caller's lists.
        for (int i = 0; i < selectPatients.size(); i++) {
            String easeId = EaseIdUtil.getEaseId(selectPatients.get(i).getUid() + "");
            idList.add(easeId);
            nameList.add(selectPatients.get(i).getUname());
            UserCacheManager.save(easeId, selectPatients.get(i).getUname(), selectPatients.get(i).getPic());
        }
        // Caching and list filling happen even when this check fails. For example, three patients
        // give three ids and open MassSendActivity, while one patient or none only shows a toast.
        if (selectPatients.size() > 1) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("list_id", idList);
            intent.putStringArrayListExtra("list_name", nameList);
            launchIntent(intent, MassSendActivity.class, null);
        } else {
            ToastUtil.showShort(mActivity, "请选择1名以上的患者群发");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_patient;
    }
}
