/*
 * Binds each row of a prescription drug list to four EditText fields and keeps what the user types
 * in four position-keyed caches, so text survives as rows scroll and their views are reused. Each
 * bind first detaches the TextWatcher left on a reused view, then restores the cached text for the
 * row, then attaches a fresh watcher that writes later edits back to the cache. When a row is
 * deleted, removeTextCache shifts the cached text of later rows up by one so it stays with its
 * row.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bean.PrescribeRequestBean;
import com.common.utils.EmptyUtils;
import com.ixdarix.doctorend.R;

import java.util.Arrays;
import java.util.List;

public class AddDrugAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Caches keyed by row position, one per field: 1 backs et_name, 2 et_num, 3 et_ypgg and 4
     * et_yfyl; a missing key reads as null.
     */
    private SparseArray<String> mTextCache1 = new SparseArray<>(),mTextCache2 = new SparseArray<>(),mTextCache3 = new SparseArray<>(),mTextCache4 = new SparseArray<>();

    public AddDrugAdapter(Context context, int layoutResId, List<PrescribeRequestBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast holds because the constructor only accepts a list of PrescribeRequestBean.
        bindDrugItem(helper,(PrescribeRequestBean) item);
    }

    /**
     * AddDrugAdapter -- 适配器数据处理
     */
    protected void bindDrugItem(BaseViewHolder holder, PrescribeRequestBean item){
        RelativeLayout rl_delete = holder.getView(R.id.rl_delete);
        EditText et_num = holder.getView(R.id.et_num);
        EditText et_yfyl = holder.getView(R.id.et_yfyl);
        EditText et_name=holder.getView(R.id.et_name);
        EditText et_ypgg=holder.getView(R.id.et_ypgg);

        // The first row never shows its delete button, so the list cannot be emptied by deleting.
        if (holder.getAdapterPosition()==0){
            rl_delete.setVisibility(View.GONE);
        }else {
            rl_delete.setVisibility(View.VISIBLE);
        }
        // Taps on rl_delete go to the adapter's child-click listener rather than being handled
        // here.
        holder.addOnClickListener(R.id.rl_delete);
        // A quantity of 0 counts as not filled in, so the hint is shown instead of "0".
        if (item.getNum()==0){
            et_num.setHint("请填写具体数量");
        }else {
            et_num.setText(""+item.getNum());
        }
        if (EmptyUtils.isEmpty(item.getUsage())){
            et_yfyl.setHint("指导患者药品的用法用量");
        }else {
            et_yfyl.setText(item.getUsage());
        }

        // The tag holds the watcher from this view's previous bind; removing it stops the setText
        // below from being recorded by that old watcher.
        if (et_name.getTag() != null && et_name.getTag() instanceof TextWatcher) {
            et_name.removeTextChangedListener((TextWatcher) et_name.getTag());
        }
        // Reads the cache by layout position; a position with nothing cached yields null, which
        // clears the field.
        et_name.setText(mTextCache1.get(holder.getLayoutPosition()));
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes use the position at the time of the edit, not the bind, so they still
                // land on the right row if rows have shifted; an unchanged value is skipped.
                if (TextUtils.equals(mTextCache1.get(holder.getAdapterPosition()),s.toString())) return;
                mTextCache1.put(holder.getAdapterPosition(), s.toString());
                Log.i("TEXT_PUT","PutPosition == " + holder.getAdapterPosition());
            }
        };
        et_name.addTextChangedListener(mTextWatcher);
        // Stores the watcher on the view so the next bind of the same view can find and remove it.
        et_name.setTag(mTextWatcher);

        if (et_num.getTag() != null && et_num.getTag() instanceof TextWatcher) {
            et_num.removeTextChangedListener((TextWatcher) et_num.getTag());
        }
        // The same detach, restore, attach steps as for et_name, here for the quantity field and
        // cache 2.
        et_num.setText(mTextCache2.get(holder.getLayoutPosition()));
        TextWatcher mTextWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.equals(mTextCache2.get(holder.getAdapterPosition()),s.toString())) return;
                mTextCache2.put(holder.getAdapterPosition(), s.toString());
                Log.i("TEXT_PUT","PutPosition == " + holder.getAdapterPosition());
            }
        };
        et_num.addTextChangedListener(mTextWatcher2);
        et_num.setTag(mTextWatcher2);


        if (et_ypgg.getTag() != null && et_ypgg.getTag() instanceof TextWatcher) {
            et_ypgg.removeTextChangedListener((TextWatcher) et_ypgg.getTag());
        }
        // The same steps for et_ypgg and cache 3.
        et_ypgg.setText(mTextCache3.get(holder.getLayoutPosition()));
        TextWatcher mTextWatcher3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.equals(mTextCache3.get(holder.getAdapterPosition()),s.toString())) return;
                mTextCache3.put(holder.getAdapterPosition(), s.toString());
                Log.i("TEXT_PUT","PutPosition == " + holder.getAdapterPosition());
            }
        };
        et_ypgg.addTextChangedListener(mTextWatcher3);
        et_ypgg.setTag(mTextWatcher3);

        if (et_yfyl.getTag() != null && et_yfyl.getTag() instanceof TextWatcher) {
            et_yfyl.removeTextChangedListener((TextWatcher) et_yfyl.getTag());
        }
        // The same steps for et_yfyl and cache 4, with no logging in its watcher.
        et_yfyl.setText(mTextCache4.get(holder.getLayoutPosition()));
        TextWatcher mTextWatcher4 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.equals(mTextCache4.get(holder.getAdapterPosition()),s.toString())) return;
                mTextCache4.put(holder.getAdapterPosition(), s.toString());
            }
        };
        et_yfyl.addTextChangedListener(mTextWatcher4);
        et_yfyl.setTag(mTextWatcher4);

    }

    /**
     * 删除一行后，其后各行已填写的内容随行前移
     */
    public void removeTextCache(int position) {
        // Each cache is shifted the same way. Example with the data already down to two rows after
        // row 1 of three was removed: i=1 copies key 2 into key 1, then key 2 is removed.
        for (SparseArray<String> cache : Arrays.asList(mTextCache1, mTextCache2, mTextCache3, mTextCache4)) {
            for (int i = position; i < getData().size(); i++) {
                cache.put(i, cache.get(i + 1));
            }
            // Drops the last key, which would otherwise repeat the text now moved up one row.
            cache.remove(getData().size());
        }
    }


}
