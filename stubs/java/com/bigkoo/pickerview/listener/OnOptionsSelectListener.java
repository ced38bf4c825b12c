// Stand-in for Android-PickerView (not served here): receives the index of the option the user picked (one wheel, so options2/3 are 0).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
