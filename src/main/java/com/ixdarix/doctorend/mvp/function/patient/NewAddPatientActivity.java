/*
 * Shows the recently added patients in a single-column RecyclerView inside a LoadingLayout.
 * initData puts the layout in its loading state and asks NewAddPatientPresenter for the data. A
 * successful result arrives in GetInfoSuccess, and a failed request arrives in showError.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.bean.NewAddPatientBean;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.NewPatientAdapter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;

import java.util.ArrayList;
import java.util.List;

public class NewAddPatientActivity extends BaseMvpActivity<NewAddPatientContracts.NewAddPatientView, NewAddPatientPresenter> implements NewAddPatientContracts.NewAddPatientView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    private NewAddPatientPresenter newAddPatientPresenter;
    /**
     * Backing list shared with the adapter, so it is changed in place and the adapter is notified,
     * rather than the list being replaced.
     */
    private List<NewAddPatientBean.DataBean> newPatients = new ArrayList<>();
    private NewPatientAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_add_patient;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("新添加患者");
        adapter = new NewPatientAdapter(R.layout.item_new_patient, newPatients, mActivity);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The loading state stays until GetInfoSuccess or showError replaces it.
        loadingLayout.showLoading();
        newAddPatientPresenter.getPatients();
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
        // Switches the layout to its network-error state; showError below uses the general error
        // state instead.
        SetAttributeUtils.setLoadingLayoutNetworkError(loadingLayout, mActivity);
    }

    @Override
    public void showError() {
        SetAttributeUtils.setLoadingLayoutError(loadingLayout, mActivity);
    }

    @Override
    public NewAddPatientPresenter createPresenter() {
        newAddPatientPresenter = new NewAddPatientPresenter(this);
        return newAddPatientPresenter;
    }

    @Override
    public void GetInfoSuccess(NewAddPatientBean newAddPatientBean) {
        // The previous list is replaced, not appended to. Zero entries show the empty-state image
        // and text; only a non-empty result shows the content and redraws the adapter.
        newPatients.clear();
        newPatients.addAll(newAddPatientBean.getData());
        if (newPatients.size() == 0) {
            loadingLayout.showEmpty(R.drawable.pic_wtjhz, "最近未添加患者");
        } else {
            loadingLayout.showContent();
            adapter.notifyDataSetChanged();
        }
    }
}
