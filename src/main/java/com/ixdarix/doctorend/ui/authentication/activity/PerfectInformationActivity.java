/*
 * Collects a real name, three choices from server-loaded lists and one value delivered by
 * EventBus. Once all five fields are filled, it stores the ids and the name with Hawk and opens
 * PerfectInformation2Activity. Taps on etJglx, etKs and etZc call showJgmc with 1, 2 or 3, which
 * opens a bottom dialog, fetches its list and, on an item tap, fills the field and records the
 * item's id in a member field. etJgmc and jgmcId are filled by onMessage from any MessageEvent
 * that arrives while the activity is registered. Leaving by the toolbar arrow or the back key
 * first asks for confirmation.
 */
package com.ixdarix.doctorend.ui.authentication.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.DocauthDepartmentInfo;
import com.common.bean.DocauthGradeInfo;
import com.common.bean.DocauthStructuretypeInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.event.MessageEvent;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.OnclickUtil;
import com.ixdarix.doctorend.wighet.line.CustomDecoration;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * class note： 完善资料
 */

public class PerfectInformationActivity extends BaseActivity {
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_jglx)
    EditText etJglx;
    @BindView(R.id.et_jgmc)
    EditText etJgmc;
    @BindView(R.id.et_ks)
    EditText etKs;
    @BindView(R.id.et_zc)
    EditText etZc;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * types, ksId and zcId hold the id of the item last tapped in the matching dialog list and
     * stay 0 until one is chosen; jgmcId stays null until a MessageEvent arrives.
     */
    private String realName;
    private int types;
    private String jgmcId;
    /**
     * Public static handle that holds the most recent instance once initData has run.
     */
    public static PerfectInformationActivity  intanse=null;
    private int ksId;
    private int zcId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_information;
    }

    @Override
    public void initView() {
        initToolbar();
        // Only etRealname gets the filter, so the name can hold only characters that isChinese
        // accepts.
        etRealname.setFilters(new InputFilter[]{this.chineseInputFilter});
    }
    /**
     * Accepts CJK ideographs (including extension A and compatibility ideographs), general
     * punctuation, CJK punctuation and halfwidth/fullwidth forms. So ASCII 'A' and a space are
     * rejected while fullwidth 'Ａ' passes. Characters outside the BMP arrive as surrogate chars
     * and are rejected.
     */
    private boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || block == Character.UnicodeBlock.GENERAL_PUNCTUATION || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }
    private void initToolbar() {
        // The toolbar arrow shows the same unsaved-input confirmation as the back key; only the
        // confirm button finishes the activity, and cancel leaves the screen as it is.
        this.setBackArrow(new ToolbarListenter() {
            public void onClickListenter() {
                DialogUtil.showReturnTips(PerfectInformationActivity.this.mActivity, null, "填写尚未保存，是否确认返回", "确定", "取消", new DialogSureCancelListenter() {
                    public void onSureListenter() {
                        PerfectInformationActivity.this.finish();
                    }

                    public void onCancelListenter() {
                    }
                }, true);
            }
        });
        setTitle("完善个人信息");
    }
    /**
     * Returning "" drops the whole inserted chunk if any single char fails, so pasting "张A"
     * inserts nothing; returning null keeps the input unchanged. Deletions always pass because
     * start equals end and the loop never runs.
     */
    InputFilter chineseInputFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for(int i = start; i < end; ++i) {
                if (!PerfectInformationActivity.this.isChinese(source.charAt(i))) {
                    return "";
                }
            }

            return null;
        }
    };

    @Override
    public void initData() {
       intanse=this;
    }
    /**
     * Runs on the main thread for each MessageEvent received while registered and overwrites
     * etJgmc and jgmcId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        etJgmc.setText(event.getName());
        jgmcId = event.getId();
    };

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen returns to the foreground, and EventBus throws on a
        // second register of the same subscriber, hence the check. Registration lasts until
        // onDestroy, so events still arrive while another activity opened from here is on top.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);

    }
    @OnClick({R.id.et_jglx, R.id.et_jgmc, R.id.et_ks, R.id.et_zc, R.id.bt_next})
    public void onViewClicked(View view) {
        // Taps that OnclickUtil.isFastClick judges too rapid are dropped before anything else
        // runs.
        if (OnclickUtil.isFastClick()) {
            return;
        }
        // All five fields are read on every tap, but only the et_jgmc check and the bt_next branch
        // use them.
        realName = etRealname.getText().toString().trim();
        String jglx = etJglx.getText().toString().trim();
        String jgmc = etJgmc.getText().toString().trim();
        String ks = etKs.getText().toString().trim();
        String zc = etZc.getText().toString().trim();

        switch (view.getId()) {
            case R.id.et_jglx:
                showJgmc(1);
                break;
            case R.id.et_jgmc:
                // The institution screen needs a chosen type, so the tap is refused until etJglx
                // has text. types is then passed as a string, e.g. 3 becomes "3".
                if (TextUtils.isEmpty(jglx)) {
                    ToastUtil.showShort(mActivity, "请先选择您所在的机构类型");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("type",types+"");
                Logger.d(" tyypssSDSAFSAF"+types);
                openActivityWithBundle(SelectInstitutionsActivity.class,bundle);
                break;
            case R.id.et_ks:
                showJgmc(2);
                break;
            case R.id.et_zc:
                showJgmc(3);
                break;

            // Checks run in field order and stop at the first empty field, so each tap shows at
            // most one toast.
            case R.id.bt_next:
                if (TextUtils.isEmpty(realName)) {
                    ToastUtil.showShort(mActivity, "请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(jglx)) {
                    ToastUtil.showShort(mActivity, "请选择机构类型");
                    return;
                }
                if (TextUtils.isEmpty(jgmc)) {
                    ToastUtil.showShort(mActivity, "请选择机构名称");
                    return;
                }
                if (TextUtils.isEmpty(ks)) {
                    ToastUtil.showShort(mActivity, "请选择科室");
                    return;
                }

                if (TextUtils.isEmpty(zc)) {
                    ToastUtil.showShort(mActivity, "请选择职称");
                    return;
                }
                // Values are stored as strings via +"": an int id of 12 becomes "12", an id never
                // chosen becomes "0", and a null jgmcId would become "null".
                Hawk.put("jgmcId",jgmcId+"");
                Hawk.put("ksId",ksId+"");
                Hawk.put("zcId",zcId+"");
                Hawk.put("realName",realName+"");
                openActivity(PerfectInformation2Activity.class);
         break;
        }
    }


    /**
     * ttype picks the list. 1 loads structure types into etJglx and types, 2 loads departments
     * into etKs and ksId, and any other value loads grades into etZc and zcId. Each call builds a
     * new dialog and RecyclerView, so the list is fetched again every time.
     */
    private void showJgmc(int ttype) {
        final AlertDialog dialog = new AlertDialog.Builder(mActivity,R.style.MyDialog).create();
        // The dialog is shown before setContentView so the custom layout replaces the default
        // AlertDialog content, instead of being replaced when the dialog is first created.
        dialog.show();
        dialog.setContentView(R.layout.alertdialog_popwindow_type);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);  //dialog显示在底部
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Height is truncated to an int: on a 1920-pixel-high display, 1920 * 0.85 gives 1632
        // pixels. This replaces the MATCH_PARENT height set above, while the width stays full.
        p.height = (int) (d.getHeight() * 0.85);  //高度设置为屏幕高度的85%
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(p);
        // Clearing the decor view's padding lets the content reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.mystyle);
        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = window.findViewById(R.id.recyclerview);
        // The request map carries only a sign entry, which Md5Util2 computes from the map while it
        // is still empty.
        Map<String, String> map2 = new TreeMap<>();
        map2.put("sign", Md5Util2.createSign(map2));
        if (ttype==1){
            ApiService.getInstance().api.postDocauthStructuretype(map2)
                    .compose(BaseTransformer.transformer(bindToLifecycle()))
                    .subscribe(new BaseObserver<DocauthStructuretypeInfo>(mActivity) {
                        @Override
                        public void onHandleSuccess(DocauthStructuretypeInfo docauthStructuretypeInfo) {
                            // Only a response code of 1 fills the list; with any other code the
                            // dialog stays open with an empty list.
                            if (docauthStructuretypeInfo.getCode()==1){
                                final List<DocauthStructuretypeInfo.DataBean> data = docauthStructuretypeInfo.getData();
                                BaseRecyclerAdapter<DocauthStructuretypeInfo.DataBean> positionAdapter = new BaseRecyclerAdapter<DocauthStructuretypeInfo.DataBean>(mActivity, data, R.layout.adapter_item_tv) {
                                    @Override
                                    public void convert(BaseRecyclerHolder holder, DocauthStructuretypeInfo.DataBean item, int position, boolean isScrolling) {
                                        holder.setText(R.id.tv, item.getName());
                                    }
                                };
                                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                                recyclerView.addItemDecoration(new CustomDecoration(mActivity, 1, R.drawable.divider_ef, 0));
                                recyclerView.setAdapter(positionAdapter);
                                positionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(RecyclerView parent, View view, int position) {
                                        String name = data.get(position).getName();
                                        // Picking a type clears etJgmc and restores its hint, so
                                        // an institution chosen under the old type is not kept and
                                        // must be chosen again before bt_next passes.
                                        types = data.get(position).getId();
                                        Logger.d(" tyypss"+types);
                                        etJglx.setText(name);
                                        etJgmc.setText("");
                                        etJgmc.setHint("请选择");
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
        }else if (ttype==2){
            ApiService.getInstance().api.postDocauthDepartment(map2)
                    .compose(BaseTransformer.transformer(bindToLifecycle()))
                    .subscribe(new BaseObserver<DocauthDepartmentInfo>(mActivity) {
                        @Override
                        public void onHandleSuccess(DocauthDepartmentInfo docauthStructuretypeInfo) {
                            if (docauthStructuretypeInfo.getCode()==1){
                                final List<DocauthDepartmentInfo.DataBean> data = docauthStructuretypeInfo.getData();
                                BaseRecyclerAdapter<DocauthDepartmentInfo.DataBean> positionAdapter = new BaseRecyclerAdapter<DocauthDepartmentInfo.DataBean>(mActivity, data, R.layout.adapter_item_tv) {
                                    @Override
                                    public void convert(BaseRecyclerHolder holder, DocauthDepartmentInfo.DataBean item, int position, boolean isScrolling) {
                                        holder.setText(R.id.tv, item.getDepartment_name());
                                    }
                                };
                                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                                recyclerView.addItemDecoration(new CustomDecoration(mActivity, 1, R.drawable.divider_ef, 0));
                                recyclerView.setAdapter(positionAdapter);
                                positionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(RecyclerView parent, View view, int position) {
                                        String name = data.get(position).getDepartment_name();
                                        // Departments are identified by getDepid, not getId.
                                        ksId = data.get(position).getDepid();
                                        etKs.setText(name);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
        }else{
            ApiService.getInstance().api.postDocauthGrade(map2)
                    .compose(BaseTransformer.transformer(bindToLifecycle()))
                    .subscribe(new BaseObserver<DocauthGradeInfo>(mActivity) {
                        @Override
                        public void onHandleSuccess(DocauthGradeInfo docauthStructuretypeInfo) {
                            if (docauthStructuretypeInfo.getCode()==1){
                                final List<DocauthGradeInfo.DataBean> data = docauthStructuretypeInfo.getData();
                                BaseRecyclerAdapter<DocauthGradeInfo.DataBean> positionAdapter = new BaseRecyclerAdapter<DocauthGradeInfo.DataBean>(mActivity, data, R.layout.adapter_item_tv) {
                                    @Override
                                    public void convert(BaseRecyclerHolder holder, DocauthGradeInfo.DataBean item, int position, boolean isScrolling) {
                                        holder.setText(R.id.tv, item.getName());
                                    }
                                };
                                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                                recyclerView.addItemDecoration(new CustomDecoration(mActivity, 1, R.drawable.divider_ef, 0));
                                recyclerView.setAdapter(positionAdapter);
                                positionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(RecyclerView parent, View view, int position) {
                                        String name = data.get(position).getName();
                                        zcId= data.get(position).getId();
                                        etZc.setText(name);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first KEYCODE_BACK event of a press opens the confirmation, and returning true
        // consumes it. Auto-repeat events of a held key, and all other keys, go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            DialogUtil.showReturnTips(mActivity, null, "填写尚未保存，是否确认返回", "确定", "取消", new DialogSureCancelListenter() {
                @Override
                public void onSureListenter() {
                    PerfectInformationActivity.this.finish();
                }

                @Override
                public void onCancelListenter() {

                }
            },false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
