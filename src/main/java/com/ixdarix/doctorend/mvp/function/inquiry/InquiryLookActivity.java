/*
 * Shows one patient's consultation details for a record id passed in the launching Intent.
 * initView reads the id and sets up a four-column picture grid, initData shows the loading state
 * and asks InquiryLookPresenter for the record, and getInquiryLookSuccess fills the text rows and
 * pictures before switching to content. The view's own showLoading and hideLoading do nothing
 * because this activity drives LoadingLayout directly, while error states go through
 * SetAttributeUtils.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.entity.InquiryLook;
import com.common.utils.EmptyUtils;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.PicAdapter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.setattribute.SpaceItemDecoration;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * function：查看图文
 */
public class InquiryLookActivity extends BaseMvpActivity<InquiryLookContracts.InquiryLookView, InquiryLookPresenter> implements InquiryLookContracts.InquiryLookView {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.rl_office)
    RelativeLayout rlOffice;
    @BindView(R.id.rl_illness)
    RelativeLayout rlIllness;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.tv_illness)
    TextView tvIllness;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_illness)
    LinearLayout llIllness;
    @BindView(R.id.ll)
    LinearLayout ll;

    private InquiryLookPresenter inquiryLookPresenter;
    /**
     * Record id from the Intent extra "id"; it stays null when there is no Intent or no such
     * extra, and it is passed to the presenter as is.
     */
    private String id;
    private PicAdapter picAdapter;
    /**
     * Picture paths shared by PicAdapter and the click handler, so a tapped position indexes the
     * same entry both show.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_inquiry_look;
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        if (intent != null) {

            id = intent.getStringExtra("id");
        }
        setBackArrow();
        setTitle("患者问诊信息");

        rv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // 15dp is converted to pixels for the current screen density, and the decoration is told
        // the grid has 4 columns.
        rv.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(mActivity, 15.0F), 4));
        picAdapter = new PicAdapter(mActivity, R.layout.item_pic, list);
        rv.setAdapter(picAdapter);

        picAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Opens the tapped picture in a separate screen, passing its path.
            ToAnotherActivity.toPicActivity(mActivity,list.get(position));

        });

    }

    @Override
    public void initData() {

        loadingLayout.showLoading();

        // Reads inquiryLookPresenter, which createPresenter sets, so createPresenter has to run
        // before initData.
        inquiryLookPresenter.getInquiryLook(id);

    }

    @Override
    public void networkError() {

        SetAttributeUtils.setLoadingLayoutNetworkError(loadingLayout, mActivity);

    }

    @Override
    public InquiryLookPresenter createPresenter() {
        inquiryLookPresenter = new InquiryLookPresenter(this);
        return inquiryLookPresenter;
    }

    @Override
    public void showEmpty() {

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
    public void getInquiryLookSuccess(InquiryLook inquiryLook) {

        tvPerson.setText(inquiryLook.getName());

        // Each optional row is shown only when its field is non-empty and hidden otherwise, so a
        // blank time, hospital, office or illness takes up no space.
        if (EmptyUtils.isNotEmpty(inquiryLook.getTime())) {
            rlTime.setVisibility(View.VISIBLE);
            tvTime.setText(inquiryLook.getTime());
        } else {
            rlTime.setVisibility(View.GONE);
        }
        if (EmptyUtils.isNotEmpty(inquiryLook.getHospital_name())) {
            rlHospital.setVisibility(View.VISIBLE);
            tvHospital.setText(inquiryLook.getHospital_name());
        } else {
            rlHospital.setVisibility(View.GONE);
        }

        if (EmptyUtils.isNotEmpty(inquiryLook.getOffice())) {
            rlOffice.setVisibility(View.VISIBLE);
            tvOffice.setText(inquiryLook.getOffice());
        } else {
            rlOffice.setVisibility(View.GONE);
        }
        if (EmptyUtils.isNotEmpty(inquiryLook.getIllness())) {
            rlIllness.setVisibility(View.VISIBLE);
            tvIllness.setText(inquiryLook.getIllness());
        } else {
            rlIllness.setVisibility(View.GONE);
        }

        tvDescription.setText(inquiryLook.getDescription());

        // Cleared first so a repeated reply replaces the pictures instead of appending to them;
        // with no pictures the whole llIllness block is hidden and the adapter is not notified.
        list.clear();
        list.addAll(inquiryLook.getPics());
        if (list.size() == 0) {
            llIllness.setVisibility(View.GONE);
        } else {
            llIllness.setVisibility(View.VISIBLE);
            picAdapter.notifyDataSetChanged();
        }
        // ll stays hidden until a successful reply, then appears together with the content state.
        ll.setVisibility(View.VISIBLE);
        loadingLayout.showContent();
    }
}
