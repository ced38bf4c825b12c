/*
 * Lets the user build a list of drug entries in a RecyclerView whose adapter is backed by the
 * shared list field. One blank entry exists at start, the add icon appends more, and each row's
 * delete control removes its own entry. Saving copies every row's inputs into the matching bean
 * and rejects the list if any name is empty or any quantity is zero. Otherwise it returns the list
 * as JSON in the result intent and closes the screen.
 */
package com.ixdarix.doctorend.ui.patients.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.bean.PrescribeRequestBean;
import com.common.utils.EmptyUtils;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.AddDrugAdapter;
import com.ixdarix.doctorend.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：添加药物的页面
 */
public class DrugInfoActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Shared by the adapter and the save loop; entry i corresponds to row i, in order.
     */
    private List<PrescribeRequestBean> list = new ArrayList<>();

    private AddDrugAdapter adapter;

    /**
     * Passed to setResult as the result code, so the caller sees 2 when a list comes back.
     */
    public static final int REQUEST_CODE = 2;

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        adapter = new AddDrugAdapter(mActivity, R.layout.item_add_drug, list);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
        // Deleting removes both the bean and the adapter's cached text at the same position, so
        // cached input does not shift onto the wrong row. The field is reached through
        // DrugInfoActivity.this because the callback parameter named adapter hides it.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_delete) {
                    list.remove(position);
                    DrugInfoActivity.this.adapter.removeTextCache(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Starts the screen with one empty row to fill in.
        addDrug();
    }

    private void addDrug() {
        // Quantity starts at 0, which numHaveEmpty treats as not filled in.
        PrescribeRequestBean bean = new PrescribeRequestBean("", 0, "", "");
        list.add(bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drug_info;
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("添加药品");
    }


    @OnClick({R.id.iv, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv:
                //添加药品
                addDrug();
                break;
            case R.id.tv_save:
                //获取用户填写的信息
                for (int i = 0; i < rv.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) rv.getChildAt(i);
                    EditText etName = linearLayout.findViewById(R.id.et_name);
                    EditText etNum = linearLayout.findViewById(R.id.et_num);
                    EditText etYpgg = linearLayout.findViewById(R.id.et_ypgg);
                    EditText etYfyl = linearLayout.findViewById(R.id.et_yfyl);
                    list.get(i).setName(etName.getText().toString());
                    // A blank quantity field keeps the bean's current number: typing "3" sets it
                    // to 3, while a new row left blank stays at 0 and fails the check below.
                    if (EmptyUtils.isNotEmpty(etNum.getText().toString())) {
                        list.get(i).setNum(Integer.parseInt(etNum.getText().toString()));
                    }
                    list.get(i).setSpecification(etYpgg.getText().toString());
                    list.get(i).setUsage(etYfyl.getText().toString());
                }
                if (nameHaveEmpty()) {
                    ToastUtil.showShort(mActivity, "请完善药品名称");
                    return;
                }
                if (numHaveEmpty()) {
                    ToastUtil.showShort(mActivity, "请完善药品开具数量");
                    return;
                }
                Intent intent = new Intent();
                // The caller reads the entries back from the drug_info extra as a JSON array.
                intent.putExtra("drug_info", new Gson().toJson(list));
                setResult(REQUEST_CODE, intent);
                finish();
                break;
        }
    }

    /**
     * Returns true at the first entry whose name is empty; an empty list gives false.
     */
    private boolean nameHaveEmpty() {
        for (int i = 0; i < list.size(); i++) {
            if (EmptyUtils.isEmpty(list.get(i).getName()))
                return true;
        }
        return false;
    }

    /**
     * Zero counts as a missing quantity, so 0 can never be saved as a real amount.
     */
    private boolean numHaveEmpty() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNum() == 0)
                return true;
        }
        return false;
    }

}
