/*
 * Fragment that holds a RecyclerView with a vertical linear layout and reads one string argument
 * under ARG_PARAM when its data is initialised.
 */
package com.ixdarix.doctorend.ui.my.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseFragment;

public class WZFragment extends BaseFragment {
    public static final String ARG_PARAM = "WZFragment";
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private String mParam;

    public WZFragment() {
    }

    /**
     * Passing param through the arguments bundle rather than a constructor keeps it when the
     * fragment is recreated.
     */
    public static WZFragment newInstance(String param) {
        WZFragment fragment = new WZFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Arguments are absent when the fragment was built without newInstance or setArguments,
        // and mParam then stays null.
        if (getArguments() != null) {
            mParam = getArguments().getString(ARG_PARAM);
        }
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wz;
    }
}
