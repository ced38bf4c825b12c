/*
 * Fragment whose only behavior is to supply the fragment_electronic_prescription2 layout and copy
 * the string given to newInstance into mParam during initData.
 */
package com.ixdarix.doctorend.ui.home.activity.news.fragment;

import android.os.Bundle;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseFragment;

public class ElectronicPrescription2Fragment extends BaseFragment {
    public static final String ARG_PARAM = "ElectronicPrescription2Fragment";


    private String mParam;
    /**
     * Stores param in the arguments Bundle under ARG_PARAM so initData can read it back; the
     * platform restores arguments when it recreates a fragment, which constructor fields would not
     * survive.
     */
    public static ElectronicPrescription2Fragment newInstance(String param) {
        ElectronicPrescription2Fragment fragment = new ElectronicPrescription2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Arguments are null when the fragment was built without newInstance, and mParam then
        // stays null.
        if (getArguments() != null) {
            mParam = getArguments().getString(ARG_PARAM);
        }


    }

    @Override
    protected void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_electronic_prescription2;
    }

}
