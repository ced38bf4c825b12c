/*
 * Lists rows that each hold an EditText and keeps what the user types, per position, in mTextCache
 * so the text survives view recycling. Each bind first restores the cached text for the row's
 * layout position and then attaches a TextWatcher only once per EditText. The watcher writes later
 * edits into the cache under the holder's current adapter position.
 */
package com.ixdarix.doctorend.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdarix.doctorend.R;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Maps position to typed text; a position with no entry yields null, which shows an empty
     * field.
     */
    private SparseArray<String> mTextCache = new SparseArray<>();

    private final boolean mBoundWatcher;

    public TestAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        mBoundWatcher = true;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindEditText(helper, item);
    }

    protected void bindEditText(final BaseViewHolder helper, String s) {

        helper.setText(2131297216,s);

        final EditText editText = helper.getView(R.id.et);
        // Runs before the watcher guard, so restored text is set even on holders that already have
        // a watcher.
        editText.setText(mTextCache.get(helper.getLayoutPosition()));

        // 添加该属性可保证每个item的EditText只会添加一次Watcher
        if (editText.getTag() != null && (boolean) editText.getTag()) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Save the value of EditText which been watched.
                if (TextUtils.equals(mTextCache.get(helper.getAdapterPosition()), s.toString())) {
                    // setText during a rebind also fires this watcher; when the text already
                    // equals the cached value, nothing is written.
                    return;
                }
                mTextCache.put(helper.getAdapterPosition(), s.toString());
                Log.i("TEXT_PUT", "PutPosition == " + helper.getAdapterPosition());
            }
        });
        // Marked after attaching, so the guard above returns early for this EditText on every
        // later bind; without the mark, each rebind of a recycled holder would add another
        // watcher.
        editText.setTag(true);
    }
}
