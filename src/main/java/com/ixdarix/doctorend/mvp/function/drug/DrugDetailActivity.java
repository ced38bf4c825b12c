/*
 * Shows one drug's detail page in an embedded web view and keeps a list of selected drugs, with
 * the total count and total price shown in a bottom bar. The list arrives as JSON in the launch
 * extras. The page changes it through the JavaScript bridge method getDrugNum(int, String), and
 * the public addDrug, reduceDrug and clearDrug methods change it too; every change ends with the
 * private getDrugNum() recount. The recommend button either hands the list to a prescription
 * screen ("recipe") or sends it through the presenter as a recommendation ("suggest_drug"), whose
 * reply arrives in showGetInfo. Leaving the screen returns the list as JSON through setResult.
 */
package com.ixdarix.doctorend.mvp.function.drug;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.DrugInfo1;
import com.common.bean.DrugList;
import com.common.bean.SendCustomMessageBean;
import com.common.global.Constant;
import com.common.model.CallBackUtil;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.event.FinishDrugRelatedEvent;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.setattribute.ModifyStatus;
import com.ixdarix.doctorend.ui.patients.activity.KJCFActivity;
import com.ixdarix.doctorend.ui.studio.activity.SendAMessageActivity;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.DrugListPopup;
import com.ixdarix.doctorend.util.DrugUtil;
import com.ixdarix.doctorend.util.PopupConfig;
import com.ixdarix.doctorend.util.SendMessageUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrugDetailActivity extends BaseMvpActivity<DrugDetailContracts.DrugDetailView,DrugDetailPresenter> implements DrugDetailContracts.DrugDetailView {


    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.tv_not_yet_add)
    TextView tv_not_yet_add;


    /**
     * Hosts the detail page and is also used to push the current drug's quantity back to the page
     * through its add(n) JavaScript function.
     */
    private AgentWeb mAgentWeb;
    /**
     * Read from the extras, placed in the page URL and passed to DrugUtil.addList when the page
     * adds this drug.
     */
    private int flag = 0;

    private String type, drugstore_id, chat_id, chat_name;

    @BindView(R.id.tv_recommend)
    TextView tv_recommend;

    private DrugDetailPresenter drugDetailPresenter;

    @BindView(R.id.tv_total_price_hint)
    TextView tv_total_price_hint;

    private DrugListPopup drugListPopup;

    /**
     * Shared selection list that every handler reads and mutates; initView replaces it with the
     * list decoded from the "data" extra.
     */
    private List<DrugList.Drug> select_drug_list = new ArrayList<>();

    /**
     * Quantity of the shown drug as last found by getDrugNum(); it keeps its previous value when
     * that drug is no longer in the list.
     */
    private int drug_num = 0;

    private String from;

    /**
     * Id of the drug this page shows; every handler compares list entries against it.
     */
    private int drug_id;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed activity stops receiving
        // FinishDrugRelatedEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Registration lets onEvent close this screen when another part of the app posts
        // FinishDrugRelatedEvent.
        EventBus.getDefault().register(this);
        hidetoolBar();

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // Bundle.getInt yields 0 when the key is absent, so flag and drug_id default to 0.
            flag = getIntent().getExtras().getInt("flag");
            type = getIntent().getExtras().getString("type");
            drugstore_id = getIntent().getExtras().getString("drugstore_id");
            chat_id = getIntent().getExtras().getString("chat_id");
            chat_name = getIntent().getStringExtra("chat_name");
            from = getIntent().getStringExtra("from");
            String json = getIntent().getExtras().getString("data");
            drug_id = getIntent().getExtras().getInt("drug_id");
            // The TypeToken keeps the generic element type, so Gson builds DrugList.Drug objects
            // rather than maps.
            Type t = new TypeToken<List<DrugList.Drug>>() {
            }.getType();
            select_drug_list = new Gson().fromJson(json, t);
        }

        // Any other type value leaves the button text from the layout.
        if(type.equals("suggest_drug")){
            tv_recommend.setText("推荐患者");
        }
        else if(type.equals("recipe")){
            tv_recommend.setText("添加药品");
        }


        drugListPopup = new DrugListPopup(mActivity, "drug_detail");
        drugListPopup.setPopupGravity(Gravity.TOP);

        // Runs before the URL is built so that drug_num holds the shown drug's quantity from the
        // incoming list.
        getDrugNum();


        // For example, drug 12, flag 1 and quantity 3 give a path ending in
        // /newshopdetails/12/1/3.
        String url = "https://www.medshop.example/doc/#/newshopdetails/" + drug_id + "/" + flag + "/" + drug_num;
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);

        // Exposes this activity to page scripts as "android"; only methods marked
        // @JavascriptInterface, here getDrugNum(int, String), are callable from the page.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", DrugDetailActivity.this);
    }

    /**
     * Called by the page with the new quantity of the shown drug. If the drug is not in the list
     * yet, DrugUtil.addList adds it; otherwise its quantity is replaced and a quantity of 0
     * removes it. Bridge calls arrive off the main thread, which is why the recount posts its view
     * updates to the UI thread.
     */
    @JavascriptInterface
    public void getDrugNum(int num, String drug) {
        // Collects the ids only to test whether drug_id is already selected.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < select_drug_list.size(); i++) {
            list.add(select_drug_list.get(i).getId());
        }
        if (!list.contains(drug_id)) {
            DrugUtil.addList(drug_id, num, flag, drug, select_drug_list);
            getDrugNum();
            return;
        }
        for (int i = 0; i < select_drug_list.size(); i++) {
            if (select_drug_list.get(i).getId() == drug_id) {
                select_drug_list.get(i).setNum(num);
                // A quantity of zero drops the entry from the list.
                if (num == 0) {
                    select_drug_list.remove(i);
                }
            }
        }
        getDrugNum();
    }

    /**
     * Sums quantities and price times quantity over the list. For example, entries (price 10.5,
     * qty 2) and (price 3, qty 1) give a badge of 3 and a label of "￥24.0".
     */
    private void getDrugNum() {
        double price1 = 0;
        int a1 = 0;
        for (int i = 0; i < select_drug_list.size(); i++) {
            a1 = a1 + select_drug_list.get(i).getNum();
            price1 = price1 + select_drug_list.get(i).getPrice() * (double) select_drug_list.get(i).getNum();
            if (select_drug_list.get(i).getId() == drug_id) {
                drug_num = select_drug_list.get(i).getNum();
            }
        }

        // Copies into final locals so the anonymous Runnable can read them.
        int a = a1;
        double price = price1;
        // Views may only be touched on the main thread, and this method is also reached from the
        // JavaScript bridge thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The count badge is hidden whenever the summed quantity is 0.
                if (a > 0) {
                    tvNum.setVisibility(View.VISIBLE);
                    Logger.e(a + "");
                    tvNum.setText(a + "");
                } else {
                    tvNum.setVisibility(View.GONE);
                }

                tvTotalPrice.setText("￥" + price);

                // An empty list shows the "not yet added" hint in place of the price and its
                // label.
                if(select_drug_list.size() > 0){
                    tv_not_yet_add.setVisibility(View.GONE);
                    tvTotalPrice.setVisibility(View.VISIBLE);
                    tv_total_price_hint.setVisibility(View.VISIBLE);
                }
                else{
                    tv_not_yet_add.setVisibility(View.VISIBLE);
                    tvTotalPrice.setVisibility(View.GONE);
                    tv_total_price_hint.setVisibility(View.GONE);
                }


            }
        });
    }

    @Override
    public DrugDetailPresenter createPresenter() {
        // Kept so that show() can call recommendDrug directly.
        drugDetailPresenter =  new DrugDetailPresenter(this);
        return drugDetailPresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void networkError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showGetInfo(SendCustomMessageBean sendCustomMessageBean) {
        // Only a reply with code 1 sends the chat message and navigates; any other code leaves the
        // screen as it is.
        if (sendCustomMessageBean.getCode() == 1) {
            SendMessageUtils.sendMessage(sendCustomMessageBean, chat_id, 5);
            // Both outcomes do the same thing: open the chat screen for chat_id and, when opened
            // from the patient homepage, post FinishDrugRelatedEvent, which also reaches this
            // activity's own onEvent and closes it.
            ModifyStatus.modifyStatus(new CallBackUtil.modifyStatus() {
                @Override
                public void modifySuccess() {
                    launchIntent(SendMessageUtils.toMessageActivity(chat_id, chat_name), SendAMessageActivity.class,null);
                    // The "from" extra must have been supplied for this comparison.
                    if(from.equals("from_patient_homepage")){
                        EventBus.getDefault().post(new FinishDrugRelatedEvent());
                    }
                }

                @Override
                public void notNeedModify() {
                    launchIntent(SendMessageUtils.toMessageActivity(chat_id, chat_name), SendAMessageActivity.class,null);
                    if(from.equals("from_patient_homepage")){
                        EventBus.getDefault().post(new FinishDrugRelatedEvent());
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drug_detail;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_fh, R.id.rl_bottom, R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fh:
                // The back icon behaves like the back button and returns the selection.
                saveDrugInfo();
                break;
            case R.id.rl_bottom:
                // The popup is not opened for an empty list.
                if(select_drug_list.size() == 0){
                    return;
                }
                PopupConfig.configPopup(drugListPopup, select_drug_list, view);
                break;
            case R.id.tv_recommend:
                if(select_drug_list.size() == 0){
                    ToastUtil.showShort(mActivity,getString(R.string.add_drug));
                }else {
                    show();
                }
                break;

        }
    }

    /**
     * Asks for confirmation, with the text chosen by type, before using the selection.
     */
    private void show(){
        String content = null;
        if(type.equals("suggest_drug")){
            content = "是否确认推荐清单中药品";
        }else if(type.equals("recipe")){
            content = "是否确认添加清单中药品";
        }
        DialogUtil.showReturnTips(mActivity, getString(R.string.service_reminder), content,
                getString(R.string.confirm1), getString(R.string.cancel), new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        // For "recipe", the drugstore id and the list as JSON go to KJCFActivity,
                        // and this screen stays open.
                        if(type.equals("recipe")){
                            Intent intent = new Intent(mActivity, KJCFActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("drugstore_id",drugstore_id);
                            bundle.putString("drug_list", new Gson().toJson(select_drug_list));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else if(type.equals("suggest_drug")){
                            //推荐清单
                            int patient_type = 1;
                            // patient_type is 1 unless drugstore_id equals this fixed literal, in
                            // which case it is 2.
                            if(drugstore_id.equals("个人店铺id")) {
                                patient_type = 2;
                            }
                            // The recommendation sends only each drug's id and quantity.
                            List<DrugInfo1> list = new ArrayList<>();
                            for (int i = 0; i < select_drug_list.size(); i++) {
                                DrugInfo1 drugInfo = new DrugInfo1();
                                drugInfo.setId(select_drug_list.get(i).getId());
                                drugInfo.setNum(select_drug_list.get(i).getNum());
                                list.add(drugInfo);
                            }
                            // substring(5) drops the first five characters of chat_id, so chat_id
                            // must be at least five characters long; the reply comes back through
                            // showGetInfo.
                            drugDetailPresenter.recommendDrug(false,MapUtils.getRecommendMap(chat_id.substring(5),patient_type,drugstore_id,new Gson().toJson(list)));
                        }

                    }

                    @Override
                    public void onCancelListenter() {

                    }
                },false);
    }


    @Override
    public void onBackPressed() {
        // super is not called; saveDrugInfo sets the result and finishes instead.
        saveDrugInfo();
    }

    /**
     * 将已选药品返回给上一个页面
     */
    private void saveDrugInfo() {
        Intent intent = new Intent();
        Logger.e( new Gson().toJson(select_drug_list));
        // The caller receives the list under "drug_list", with Constant.DRUG_REQUEST_CODE used as
        // the result code.
        intent.putExtra("drug_list", new Gson().toJson(select_drug_list));
        setResult(Constant.DRUG_REQUEST_CODE, intent);
        finish();
    }

    /**
     * Sets the quantity of an entry that is already in the list; an unknown id adds nothing. When
     * it is the shown drug, the page is told the new count first.
     */
    public void addDrug(int num, int id) {
        if (id == drug_id) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("add(" + num + ")");
        }
        for (int i = 0; i < select_drug_list.size(); i++) {
            if (select_drug_list.get(i).getId() == id) {
                select_drug_list.get(i).setNum(num);
            }
        }
        getDrugNum();
    }

    /**
     * Works like addDrug, except that reaching 0 removes the entry.
     */
    public void reduceDrug(int num, int id) {
        if (id == drug_id) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("add(" + num + ")");
        }
        for (int i = 0; i < select_drug_list.size(); i++) {
            if (select_drug_list.get(i).getId() == id) {
                select_drug_list.get(i).setNum(num);
                if (num == 0) {
                    select_drug_list.remove(i);
                }
            }
        }
        getDrugNum();
    }

    /**
     * Resets the page's count to 0 only if the shown drug was selected, then empties the list,
     * closes the popup and recounts.
     */
    public void clearDrug() {
        for (int i = 0; i < select_drug_list.size(); i++) {
            if (select_drug_list.get(i).getId() == drug_id) {
                mAgentWeb.getJsAccessEntrace().quickCallJs("add(" + 0 + ")");
            }
        }
        select_drug_list.clear();
        drugListPopup.dismiss();
        getDrugNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishDrugRelatedEvent finishDrugRelatedEvent){
        finish();
    }
}
