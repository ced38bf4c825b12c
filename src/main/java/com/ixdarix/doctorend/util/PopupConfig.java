/*
 * Fills a DrugListPopup with the given drugs, aligns its background to the bottom and shows it
 * anchored to the given view, setting the list before showing it.
 */
package com.ixdarix.doctorend.util;

import android.view.Gravity;
import android.view.View;

import com.common.bean.DrugList;

import java.util.List;

/**
 * 自定义Popup管理类
 */

public class PopupConfig {

    public static void configPopup(DrugListPopup drugListPopup, List<DrugList.Drug> datas, View view) {
        drugListPopup.setList(datas);
        drugListPopup.setAlignBackground(true);
        drugListPopup.setAlignBackgroundGravity(Gravity.BOTTOM);
        drugListPopup.showPopupWindow(view);
    }
}
