/*
 * Enables a button only while every registered EditText holds non-blank text. Configure it with
 * the chained setters, then call build once. build attaches one shared TextWatcher to each field
 * and sets the button state right away, and every later text change recomputes it.
 */
package com.ixdarix.doctorend.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有输入框都有内容时按钮才可点击
 */
public class BtnToEditListenerUtils {
    private final List<EditText> editTexts = new ArrayList<>();
    private Button btn;
    private int enabledRes;
    private int disabledRes;

    /**
     * Each call returns a new instance, not a shared one.
     */
    public static BtnToEditListenerUtils getInstance() {
        return new BtnToEditListenerUtils();
    }

    public BtnToEditListenerUtils setBtn(Button btn) {
        this.btn = btn;
        return this;
    }

    /**
     * @param enabledRes  可点击时的背景
     * @param disabledRes 不可点击时的背景
     */
    public BtnToEditListenerUtils setBackgroud(int enabledRes, int disabledRes) {
        this.enabledRes = enabledRes;
        this.disabledRes = disabledRes;
        return this;
    }

    public BtnToEditListenerUtils addEditView(EditText editText) {
        editTexts.add(editText);
        return this;
    }

    public void build() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The state is recomputed after each edit; for example, a field holding only
                // spaces keeps the button off.
                setBtnState();
            }
        };
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }
        // The initial state is set here, so pre-filled fields count before any typing.
        setBtnState();
    }

    private void setBtnState() {
        // With no fields added, the loop never runs and the button stays enabled.
        boolean enabled = true;
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                enabled = false;
                break;
            }
        }
        // setBtn must be called before build, because btn is used here directly. A background that
        // was never set stays at resource 0.
        btn.setEnabled(enabled);
        btn.setBackgroundResource(enabled ? enabledRes : disabledRes);
    }
}
