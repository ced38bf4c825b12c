/*
 * Lets a doctor write a prescription for the patient behind a chat and send it. initData takes uid
 * from chat_id and loads the patient's health data. Drugs come from one of two sources: the
 * drug-info screen, handled in onActivityResult, which sets type 2, or a drugstore pick delivered
 * to onNewIntent, which sets type 1. The display list `list` is filled in both cases, while
 * `list_drug` is filled only for drugstore picks and stays index-aligned with `list`. After the
 * doctor confirms, sendRecipe posts a signed request, sends a chat message, updates the
 * consultation status and closes the screen.
 */
package com.ixdarix.doctorend.ui.patients.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseObserver;
import com.common.bean.DrugInfo;
import com.common.bean.DrugList;
import com.common.bean.PrescribeRequestBean;
import com.common.bean.SendCustomMessageBean;
import com.common.bean.UserHealth;
import com.common.http.ApiService;
import com.common.model.CallBackUtil;
import com.common.utils.EmptyUtils;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.SccfAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.mvp.function.drugstore.SelectDrugstoreActivity;
import com.ixdarix.doctorend.setattribute.ModifyStatus;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;
import com.ixdarix.doctorend.ui.web.WebActivity;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.SendMessageUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 开具处方
 */
public class KJCFActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_drug)
    LinearLayout ll_drug;
    @BindView(R.id.et2)
    EditText et2;
    /**
     * Rows shown by the adapter; filled by both drug sources and checked for emptiness before
     * sending.
     */
    private List<PrescribeRequestBean> list = new ArrayList<>();
    /**
     * Filled only in onNewIntent, one entry per row of list at the same index, so deletes and
     * detail clicks can use the same position in both lists.
     */
    private List<DrugInfo> list_drug = new ArrayList<>();
    private SccfAdapter adapter;
    /**
     * Patient id taken from the health response or from the patient-info result, which defaults to
     * 0 when the extra is missing.
     */
    private int cid;
    /**
     * The five health values are sent by sendRecipe only when non-empty; name, sex and age are
     * only shown on screen after the patient-info result.
     */
    private String ggn, sgn, byqk, gms, jwbs, name, sex, age;
    /**
     * Drug source: 0 before any pick, 1 for drugstore drugs, 2 for drug-info drugs; it decides
     * which list sendRecipe serialises and is sent as "type".
     */
    private int type = 0;
    /**
     * from is forced to "" when empty, so the equals checks in sendRecipe's callbacks never run on
     * null.
     */
    private String chat_id, uid, chat_name, from = "";
    private String real_name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kjcf;
    }

    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        chat_id = getIntent().getStringExtra("chat_id");
        chat_name = getIntent().getStringExtra("chat_name");
        //判断是否从患者主页跳进来
        from = getIntent().getStringExtra("from");
        if (EmptyUtils.isEmpty(from)) {
            from = "";
        }
        // uid is the text after the first underscore, e.g. "u_123" gives "123"; with no underscore
        // indexOf returns -1, so the whole chat_id is used.
        uid = chat_id.substring(chat_id.indexOf("_") + 1);
        Logger.i(uid);
        Map<String, String> map = new TreeMap<>();
        map.put("uid", uid);
        // The sign is added after every other parameter, so it is computed over them; the TreeMap
        // keeps keys in sorted order.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postUserHealth(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<UserHealth>(mActivity) {
                    @Override
                    public void onHandleSuccess(UserHealth bean) {
                        // Only code 1 fills the header and health fields; any other code leaves
                        // them empty or unchanged.
                        if (bean.getCode() == 1) {
                            UserHealth.DataBean data = bean.getData();
                            tvName.setText(data.getReal_name());
                            real_name = data.getReal_name();
                            // A sex value of 1 shows 男, and every other value shows 女.
                            if (data.getSex() == 1) {
                                tvSex.setText("男");
                            } else {
                                tvSex.setText("女");
                            }
                            tvAge.setText(data.getAge() + "");
                            cid = data.getPatient_id();
                            ggn = data.getLiver();
                            sgn = data.getKidney();
                            byqk = data.getYun();
                            gms = data.getAllergy();
                            jwbs = data.getAgo();
                        }
                    }
                });
        // The adapter is given the same list instance, so the handlers below change list and then
        // call notifyDataSetChanged.
        adapter = new SccfAdapter(mActivity, R.layout.item_kjcf, list);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
        // A delete removes the row from list, and also from list_drug when the drugs came from a
        // drugstore, keeping both lists aligned; when no rows are left, the empty-state layout is
        // shown again.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.tv_del) {
                list.remove(i);
                this.adapter.notifyDataSetChanged();
                if (type == 1) {
                    list_drug.remove(i);
                }
                if (list.size() == 0) {
                    ll_drug.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Only drugstore drugs carry an id, so a detail page opens only for type 1, using the
            // list_drug entry at the clicked position.
            if (type == 1) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://www.clinic.example/wechat/drugdetail?id=" + list_drug.get(i).getId());
                intent.putExtra("title", "药品详情");
                openActivity(intent, WebActivity.class, null);
            }
        });
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("开具处方");
    }


    @OnClick({R.id.rl_hzxx, R.id.tv_drug_info, R.id.tv_sccf, R.id.rl_drugstore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_hzxx:
                Intent intent = new Intent();
                intent.setClass(mActivity, HZXXActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                intent.putExtras(bundle);
                // The result comes back in onActivityResult, which accepts it only when resultCode
                // equals this same constant.
                startActivityForResult(intent, HZXXActivity.REQUEST_CODE);
                break;
            case R.id.tv_drug_info:
                startActivityForResult(new Intent(mActivity, DrugInfoActivity.class), DrugInfoActivity.REQUEST_CODE);
                break;
            case R.id.tv_sccf:
                // The checks run in this order: complaint, diagnosis, drug list; the first missing
                // item shows a toast and stops.
                if (EmptyUtils.isEmpty(et2.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写患者主诉");
                    return;
                }
                if (EmptyUtils.isEmpty(et1.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写诊断结果");
                    return;
                }
                if (EmptyUtils.isEmpty(list)) {
                    ToastUtil.showShort(mActivity, "请补充药品信息");
                    return;
                }
                // sendRecipe runs only when the doctor confirms; cancelling does nothing.
                DialogUtil.showReturnTips(mActivity, "确认生成处方", "处方生成后将发送至患者" +real_name
                        , getString(R.string.confirm1),
                        getString(R.string.cancel),
                        new DialogSureCancelListenter() {
                            @Override
                            public void onSureListenter() {
                                //生成处方
                                sendRecipe();
                            }

                            @Override
                            public void onCancelListenter() {

                            }
                        }, false);
                break;
            case R.id.rl_drugstore:
                // Started without a result request; this activity receives the drugstore's
                // drug_list and drugstore_id extras in onNewIntent.
                Intent intent2 = new Intent(mActivity, SelectDrugstoreActivity.class);
                intent2.putExtra("type", "recipe");
                intent2.putExtra("chat_id", "");
                startActivity(intent2);
                break;
        }
    }

    //发送处方
    private void sendRecipe() {
        TreeMap<String, String> map = new TreeMap<>();
        String drug;
        // Drugstore drugs are sent as DrugInfo objects (id, num, hid); otherwise the display rows
        // are sent.
        if (type == 1) {
            drug = new Gson().toJson(list_drug);
        } else {
            drug = new Gson().toJson(list);
        }
        // This is a plain text replacement over the whole JSON string, so every occurrence of
        // "specification" becomes "gg", in keys and values alike.
        drug = drug.replace("specification", "gg");
        Logger.i(drug);
        map.put("did", Hawk.get("did") + "");
        map.put("cid", cid + "");
        map.put("uid", uid);
        // Each optional health field is added only when non-empty, so blank values are never sent.
        if (EmptyUtils.isNotEmpty(ggn)) {
            map.put("liver", ggn);
        }
        if (EmptyUtils.isNotEmpty(sgn)) {
            map.put("kidney", sgn);
        }
        if (EmptyUtils.isNotEmpty(byqk)) {
            map.put("yun", byqk);
        }
        if (EmptyUtils.isNotEmpty(gms)) {
            map.put("allergy", gms);
        }
        if (EmptyUtils.isNotEmpty(jwbs)) {
            map.put("ago", jwbs);
        }
        map.put("result", et1.getText().toString());
        map.put("opinion", et2.getText().toString());
        map.put("type", type + "");
        // The drug JSON is Base64-encoded with NO_WRAP so the parameter has no line breaks;
        // getBytes uses the platform default charset.
        map.put("drug", Base64.encodeToString(drug.getBytes(), Base64.NO_WRAP));
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postPrescribe(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<SendCustomMessageBean>(mActivity) {
                    @Override
                    public void onHandleSuccess(SendCustomMessageBean sendCustomMessageBean) {
                        // Only on code 1 is the prescription pushed into the chat and the status
                        // update started; both status callbacks do the same thing: open the
                        // message screen when the doctor came from the patient homepage, then
                        // close this screen.
                        if (sendCustomMessageBean.getCode() == 1) {
                            SendMessageUtils.sendMessage(sendCustomMessageBean, chat_id, 1);
                            //调用修改问诊单状态接口
                            ModifyStatus.modifyStatus(new CallBackUtil.modifyStatus() {
                                @Override
                                public void modifySuccess() {
                                    //判断是否从患者主页跳进来
                                    if (from.equals("from_patient_homepage")) {
                                        Intent intent1 = SendMessageUtils.toMessageActivity(chat_id, chat_name);
                                        openActivity(intent1, SendAMessageActivity.class, null);
                                    }
                                    //finish()处方界面
                                    finish();
                                }

                                @Override
                                public void notNeedModify() {
                                    //判断是否从患者主页跳进来
                                    if (from.equals("from_patient_homepage")) {
                                        Intent intent1 = SendMessageUtils.toMessageActivity(chat_id, chat_name);
                                        openActivity(intent1, SendAMessageActivity.class, null);
                                    }
                                    //finish()处方界面
                                    finish();
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The patient-info screen returns its request code as the result code; its values replace
        // the loaded health fields and the header text.
        if (requestCode == HZXXActivity.REQUEST_CODE && resultCode == HZXXActivity.REQUEST_CODE) {
            ggn = data.getStringExtra("ggn");
            sgn = data.getStringExtra("sgn");
            byqk = data.getStringExtra("byqk");
            gms = data.getStringExtra("gms");
            jwbs = data.getStringExtra("jwbs");
            name = data.getStringExtra("name");
            sex = data.getStringExtra("sex");
            age = data.getStringExtra("age");
            cid = data.getIntExtra("cid", 0);
            tvName.setText(name);
            tvSex.setText(sex);
            tvAge.setText(age);
            Logger.i("cid" + cid);
            Logger.i(ggn);
            Logger.i(sgn);
            Logger.i(byqk);
            Logger.i(gms);
            Logger.i(jwbs);
        } else if (requestCode == DrugInfoActivity.REQUEST_CODE && resultCode == DrugInfoActivity.REQUEST_CODE) {
            // drug_info is a JSON array; each element becomes one PrescribeRequestBean row.
            String list = data.getStringExtra("drug_info");
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(list).getAsJsonArray();
            Gson son = new Gson();
            // Coming from drugstore drugs clears both lists so the two sources are not mixed;
            // repeated drug-info picks append to the rows already there.
            if (type == 1) {
                this.list.clear();
                list_drug.clear();
            }
            for (int i = 0; i < array.size(); i++) {
                PrescribeRequestBean bean = son.fromJson(array.get(i), PrescribeRequestBean.class);
                this.list.add(bean);
            }
            // From here on sendRecipe sends list, and list_drug stays empty until a drugstore pick
            // replaces the rows.
            type = 2;
            // An empty array leaves the layout and adapter untouched.
            if (this.list.size() > 0) {
                ll_drug.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        // drugstore_id is parsed to an int for each drug's hid, so a non-numeric value throws
        // NumberFormatException inside the loop.
        String drugstore_id = extras.getString("drugstore_id");
        String strList = extras.getString("drug_list");
        Type type1 = new TypeToken<List<DrugList.Drug>>() {
        }.getType();
        List<DrugList.Drug> list = new Gson().fromJson(strList, type1);
        // Switching from drug-info drugs clears both lists; repeated drugstore picks append to
        // both, which keeps their indices aligned.
        if (type == 2) {
            this.list.clear();
            list_drug.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            // The display row takes name, num, specification and usage; the matching DrugInfo
            // keeps id, num and the drugstore id for submission.
            PrescribeRequestBean bean = new PrescribeRequestBean(list.get(i).getName(),
                    list.get(i).getNum(), list.get(i).getSpecification(), list.get(i).getUsage());
            this.list.add(bean);
            DrugInfo drugInfo = new DrugInfo();
            drugInfo.setId(list.get(i).getId());
            drugInfo.setNum(list.get(i).getNum());
            drugInfo.setHid(Integer.parseInt(drugstore_id));
            list_drug.add(drugInfo);
        }
        type = 1;
        if (this.list.size() > 0) {
            ll_drug.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }
}
