/*
 * Picker callbacks: cancel, submit, and three option indexes with view.
 */
package com.common.listener;

import android.view.View;

public interface PickerListener {
    void onCancel();
    void onSubmit();
    void onOptionsSelect(int option1, int option2, int option3, View v);
}
