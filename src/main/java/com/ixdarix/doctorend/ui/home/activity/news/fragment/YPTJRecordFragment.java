/*
 * Lists drug recommendation records for the hid passed in arguments and opens
 * RecommendDetailActivity for a tapped record. initView wires the RecyclerView to an adapter over
 * the shared list. initData fetches the records once through DrugModel and moves loadingLayout
 * between loading, content, empty and error states. The callback calls
 * adapter.notifyDataSetChanged, so initView must have run before the response arrives.
 */
package com.ixdarix.doctorend.ui.home.activity.news.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.bean.YPTJBean;
import com.common.model.DrugModel;
import com.common.utils.MapUtils;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.YPTJAdapter;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.mvp.function.yp.RecommendDetailActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class YPTJRecordFragment extends BaseFragment {

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    public static final String HID = "hid";

    private YPTJAdapter adapter;
    private List<YPTJBean.DataBean> list = new ArrayList<>();

    private String hid;

    /**
     * hid is stored under HID and read back in initData; if arguments are missing there, hid stays
     * null.
     */
    public static YPTJRecordFragment newInstance(String hid) {
        YPTJRecordFragment fragment = new YPTJRecordFragment();
        Bundle args = new Bundle();
        args.putString(HID, hid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new YPTJAdapter(getActivity(), R.layout.item_drug_recommend_record, list);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // position indexes list directly, since the adapter renders that same list.
            bundle.putString("number", list.get(position).getNumber());
            openActivityWithBundle(RecommendDetailActivity.class, bundle);
        });
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            hid = getArguments().getString(HID);
        }
        loadingLayout.showLoading();
        // The request map is built from hid by MapUtils; no page is sent, so this one response is
        // all the fragment shows.
        new DrugModel().recommendRecord(MapUtils.getMapWithDIdAndHidAndSign(hid), new Observer<YPTJBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(YPTJBean yptjBean) {
                // A non-1 code adds nothing, and with the list still empty the empty placeholder
                // is shown.
                if (yptjBean.getCode() == 1) {
                    list.addAll(yptjBean.getData());
                }
                if (list.size() > 0) {
                    loadingLayout.showContent();
                } else {
                    loadingLayout.showEmpty(R.mipmap.img_zwxgsj, "暂无相关信息");
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to a shared helper that puts loadingLayout in its error state.
                SetAttributeUtils.setLoadingLayoutError(loadingLayout, getActivity());

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yptj_record;
    }
}
