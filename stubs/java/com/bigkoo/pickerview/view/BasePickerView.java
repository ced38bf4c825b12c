// Stand-in for Android-PickerView (not served here): a bottom dialog holding the wheels (NumberPickers), with a built-in title bar or the app's own layout.
// Custom layout contract (setLayoutRes): the layout is the dialog's whole content (full width, at the bottom of the screen);
// it must hold a ViewGroup with id "pickerview_wheels" (any picker), into which the wheels are added;
// customLayout(root) is called once at build(), and the app's buttons call returnData() and dismiss() themselves.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * The wheels are platform NumberPickers shown in a Dialog. The library instead draws its own
 * WheelView, and by default adds the picker to the activity's decor view rather than to a dialog.
 */
public abstract class BasePickerView {

    protected final PickerOptions options;
    protected View clickView;
    private final Dialog dialog;
    private final LinearLayout wheels;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        View content;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(options.layoutRes, null);
            int id = context.getResources().getIdentifier("pickerview_wheels", "id", context.getPackageName());
            ((ViewGroup) content.findViewById(id)).addView(wheels);
            options.customListener.customLayout(content);
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(options.titleBgColor);
            bar.addView(text(options.textCancel, options.cancelColor, options.subCalSize));
            TextView title = text(options.textTitle, Color.BLACK, options.titleSize);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(text(options.textSubmit, options.submitColor, options.subCalSize));
            bar.getChildAt(0).setOnClickListener(v -> dismiss());
            bar.getChildAt(2).setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.addView(bar);
            root.addView(wheels);
            content = root;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(String s, int color, int size) {
        TextView tv = new TextView(options.context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(size);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(30, 24, 30, 24);
        return tv;
    }

    protected NumberPicker wheel(int min, int max, int value, String label) {
        NumberPicker picker = new NumberPicker(options.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        wheels.addView(picker);
        if (label != null) {
            wheels.addView(text(label, Color.BLACK, options.subCalSize));
        }
        return picker;
    }

    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
