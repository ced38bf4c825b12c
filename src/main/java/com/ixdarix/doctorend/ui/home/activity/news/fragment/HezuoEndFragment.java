/*
 * Fills the hezuo_yaodian RecyclerView with three fixed rows using the adapter_item_hzendyaodian
 * layout, leaves their contents as the layout defines them, and opens IngYaodianDetailActivity
 * with no extras when any row is tapped. All setup runs in initData inside the arguments check, so
 * a fragment created without newInstance shows a RecyclerView with no adapter at all.
 */
package com.ixdarix.doctorend.ui.home.activity.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseFragment;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.ui.home.activity.news.IngYaodianDetailActivity;
import com.ixdarix.doctorend.wighet.line.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

public class HezuoEndFragment extends BaseFragment {
    public static final String ARG_PARAM = "HezuoEndFragment";
    @BindView(R.id.hezuo_yaodian)
    RecyclerView hezuo_yaodian;

    private String mParam;


    /**
     * Arguments matter beyond mParam: initData builds the list only when they are present.
     */
    public static HezuoEndFragment newInstance(String param) {
        HezuoEndFragment fragment = new HezuoEndFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mParam = getArguments().getString(ARG_PARAM);
            // Placeholder items
            List<String> list = new ArrayList<>();
            list.add("1");
            list.add("1");
            list.add("1");
            // convert is empty, so every row looks the same whatever its item or position.
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<String>(getActivity(), list, R.layout.adapter_item_hzendyaodian) {
                @Override
                public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {

                }

            };
            hezuo_yaodian.setLayoutManager(new LinearLayoutManager(getActivity()));
            hezuo_yaodian.addItemDecoration(new CustomDecoration(getActivity(), DividerItemDecoration.VERTICAL, R.drawable.divider_f4_10, 0));
            hezuo_yaodian.setAdapter(adapter);
            // The position is ignored, and every row opens the same screen without passing an id.
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    startAct(IngYaodianDetailActivity.class);

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hezuo_end;
    }

    @Override
    public void initView() {

    }

}
