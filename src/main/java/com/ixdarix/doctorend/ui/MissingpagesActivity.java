/*
 * Screen that shows the missing-pages layout under a toolbar with a back arrow and a blank title,
 * and stores an optional "title" extra from the launching bundle.
 */
package com.ixdarix.doctorend.ui;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;

public class MissingpagesActivity extends BaseActivity {

    private String title;

    @Override
    public void initView() {
        initToobar();
    }

    private void initToobar() {
        setBackArrow();
        setTitle(" ");

    }

    @Override
    public void initData() {

        // The null check covers launches that carry no extras, in which case title stays null.
        if (getIntentBundle() != null) {
            title = getIntentBundle().getString("title");
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_missing_pages;
    }
}
