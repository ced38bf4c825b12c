/*
 * Lets a doctor search a drugstore's goods by keyword, page through the results, change per-drug
 * quantities, and then either recommend the chosen drugs in a patient chat or pass them to a
 * prescription screen. Two lists are kept in step: drugList holds the visible result rows with
 * their per-row counts, and select_drug_list holds the chosen drugs. The selection arrives as JSON
 * in the "data" extra, goes out to the detail screen, comes back from it, and is returned to the
 * caller as the "drug_list" result. Typing resets paging and asks the presenter for results; the
 * result callbacks append rows and re-apply counts from the selection. Every quantity change ends
 * with getDrugNum, which redraws the bottom totals bar.
 */
package com.ixdarix.doctorend.mvp.function.drug;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.DocSearchGoods;
import com.common.bean.Drug;
import com.common.bean.DrugInfo1;
import com.common.bean.DrugList;
import com.common.bean.SearchDrugBean;
import com.common.bean.SendCustomMessageBean;
import com.common.global.Constant;
import com.common.model.CallBackUtil;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.SearchDrugAdapter;
import com.ixdarix.doctorend.event.FinishDrugRelatedEvent;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.ModifyStatus;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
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

/**
 * Acts as the MVP view for SearchDrugPresenter; the presenter reports back through showGetInfo,
 * showGetInfo1 and getRecommendSuccess.
 */
public class SearchDrugActivity extends BaseMvpActivity<SearchDrugContracts.SearchDrugView, SearchDrugPresenter> implements SearchDrugContracts.SearchDrugView {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.loading)
    LoadingLayout loadingLayout;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_not_yet_add)
    TextView tv_not_yet_add;
    @BindView(R.id.tv_total_price_hint)
    TextView tv_total_price_hint;
    /**
     * Holds the last non-empty keyword. Load-more reuses it, so later pages query the same text.
     */
    private String content;
    /**
     * One-based page number, sent as a string. It is reset to 1 on every text change and raised by
     * load-more before each request.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Read from the extras and compared with the personal-shop literal. That comparison picks the
     * search endpoint, decides whether stock is checked, and sets the flag and shop_flag values.
     */
    private String drugstore_id;
    private SearchDrugAdapter adapter;
    /**
     * The chosen drugs with their quantities, used for the totals, the popup, the detail screen
     * and the returned result. initView and onActivityResult replace this list with a freshly
     * parsed one rather than editing it in place.
     */
    private List<DrugList.Drug> select_drug_list = new ArrayList<>();
    /**
     * The result rows given to the adapter. After that it is only changed in place with clear and
     * add, never reassigned.
     */
    private List<Drug.DataBean.GoodsBean> drugList = new ArrayList<>();
    private DrugListPopup drugListPopup;
    private String type;
    private SearchDrugPresenter searchDrugPresenter;
    private String chat_id;
    private String chat_name;
    /**
     * Caller tag. Only "from_patient_homepage" changes behaviour: it makes a successful
     * recommendation post FinishDrugRelatedEvent.
     */
    private String from;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_drug;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Registered so that onEvent can close this screen when FinishDrugRelatedEvent is posted,
        // including the event this screen posts itself after a recommendation.
        EventBus.getDefault().register(this);

        hidetoolBar();
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type");
            drugstore_id = getIntent().getExtras().getString("drugstore_id");
            chat_id = getIntent().getExtras().getString("chat_id");
            chat_name = getIntent().getStringExtra("chat_name");
            from = getIntent().getStringExtra("from");

            String data = getIntent().getExtras().getString("data");
            // The anonymous TypeToken keeps the generic element type, so Gson builds DrugList.Drug
            // objects. This local type shadows the field only inside this block; the field keeps
            // the string read above.
            Type type = new TypeToken<List<DrugList.Drug>>() {
            }.getType();
            select_drug_list = new Gson().fromJson(data, type);
        }

        // The button label follows the mode. Any other type value leaves the label from the
        // layout.
        if (type.equals("suggest_drug")) {
            tv_recommend.setText("推荐患者");
        } else if (type.equals("recipe")) { //添加药品
            tv_recommend.setText("添加药品");
        }

        // Draws the totals bar for the incoming selection before any search has run.
        getDrugNum();

        // Pull-to-refresh is off. Load-more advances page and requests the next page with the
        // saved keyword, and the results are appended.
        srl.setEnableRefresh(false);
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getSearchInfo();
        });

        drugListPopup = new DrugListPopup(mActivity, "drug_search");
        drugListPopup.setPopupGravity(Gravity.TOP);

        adapter = new SearchDrugAdapter(mActivity, R.layout.item_drug_list, drugList);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);

        // A row tap opens the detail screen with the whole current selection as JSON plus the
        // tapped drug's id. flag is 2 for the personal shop and 1 otherwise. The edited selection
        // comes back in onActivityResult under DRUG_REQUEST_CODE.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.setClass(mActivity, DrugDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("data", new Gson().toJson(select_drug_list));
            bundle.putString("drugstore_id", drugstore_id);
            bundle.putInt("drug_id", drugList.get(position).getId());
            if (drugstore_id.equals("个人店铺id")) {
                bundle.putInt("flag", 2);
            } else {
                bundle.putInt("flag", 1);
            }
            bundle.putString("type", type);
            bundle.putString("chat_id", chat_id);
            bundle.putString("chat_name", chat_name);
            bundle.putString("from", from);
            intent.putExtras(bundle);
            startActivityForResult(intent, Constant.DRUG_REQUEST_CODE);
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_reduce:
                    // Minus button: decrements the row count and hides the minus control at zero.
                    // It then decrements the matching selected entry and removes it at zero.
                    // Example: row and entry both at 1 drop to 0, the entry is removed, and the
                    // bar shows the not-yet-added hint.
                    int reduce = drugList.get(position).getNum() - 1;
                    drugList.get(position).setNum(reduce);
                    if (reduce == 0) {
                        drugList.get(position).setReduce(false);
                    }
                    adapter.notifyDataSetChanged();

                    for (int i = 0; i < select_drug_list.size(); i++) {
                        if (select_drug_list.get(i).getId() == drugList.get(position).getId()) {
                            int n = select_drug_list.get(i).getNum() - 1;
                            select_drug_list.get(i).setNum(n);
                            if (n == 0) {
                                select_drug_list.remove(i);
                            }
                        }
                    }
                    getDrugNum();
                    break;
                case R.id.iv_add:
                    // 非个人店铺时检查库存
                    if (!drugstore_id.equals("个人店铺id")) {
                        // Stops when the row's count already equals its total_num. Example: with
                        // total_num 3 and num 3, a toast is shown and neither list changes.
                        if (drugList.get(position).getTotal_num() == drugList.get(position).getNum()) {
                            ToastUtil.showShort(mActivity, R.string.understock);
                            return;
                        }
                    }

                    int add = drugList.get(position).getNum() + 1;
                    drugList.get(position).setNum(add);
                    drugList.get(position).setReduce(true);
                    adapter.notifyDataSetChanged();
                    // A count of 1 means the drug is new to the selection, so DrugUtil adds it.
                    // The return skips the loop below, which only raises entries already in the
                    // selection.
                    if (add == 1) {
                        setDrug(add, position);
                        getDrugNum();
                        return;
                    }

                    // Later taps raise the matching selected entry by one to stay equal to the row
                    // count.
                    for (int i = 0; i < select_drug_list.size(); i++) {
                        if (select_drug_list.get(i).getId() == drugList.get(position).getId()) {
                            int n = select_drug_list.get(i).getNum() + 1;
                            select_drug_list.get(i).setNum(n);
                        }
                    }
                    getDrugNum();
                    break;
            }
        });

        setListener();
    }

    @Override
    public void initData() {
        loadingLayout.showContent();
    }

    /**
     * 设置选中的药品列表
     */
    private void setDrug(int num, int position) {
        // Passes the row and its new count to DrugUtil, which updates select_drug_list.
        DrugUtil.addSelectDrugList(num, drugList.get(position), select_drug_list);
    }

    private void setListener() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit drops the current rows and restarts at page 1, so results from a new
                // keyword never mix with older pages. Empty text sends no request and leaves an
                // empty list.
                drugList.clear();
                page = 1;
                if (s.length() > 0) {
                    content = s.toString();
                    getSearchInfo();
                } else {
                    loadingLayout.showContent();
                }
                // The adapter gets the current text on every change, including empty text.
                adapter.setKeyword(s.toString());
            }
        });


    }

    private void getSearchInfo() {
        // The personal shop is searched with getDocSearch by keyword and page only. Any other
        // store goes through getSearchDrug with type and drugstore_id.
        if (drugstore_id.equals("个人店铺id")) {
            searchDrugPresenter.getDocSearch(false, MapUtils.getMapWithDidAndPage(content, page + "", limit + ""));
        } else {
            searchDrugPresenter.getSearchDrug(type, false, MapUtils.getMapWithHidAndPage(drugstore_id, content, page + "", limit + ""));
        }
    }

    /**
     * 获取选中的药品价格和数量
     */
    private void getDrugNum() {
        // Sums the quantities for the badge and price times quantity for the total. Example:
        // entries at 12.5 x 2 and 3.0 x 1 give a badge of 3 and a total of "￥28.0".
        int num = 0;
        double price = 0;
        for (int i = 0; i < select_drug_list.size(); i++) {
            num += select_drug_list.get(i).getNum();
            price += (select_drug_list.get(i).getPrice() * select_drug_list.get(i).getNum());
        }

        if (num > 0) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(num + "");
        } else {
            tvNum.setVisibility(View.GONE);
        }

        tvTotalPrice.setText("￥" + price);

        // The price, its hint and the placeholder follow whether the selection has entries. The
        // badge follows the summed count.
        if (select_drug_list.size() > 0) {
            tv_not_yet_add.setVisibility(View.GONE);
            tvTotalPrice.setVisibility(View.VISIBLE);
            tv_total_price_hint.setVisibility(View.VISIBLE);
        } else {
            tv_not_yet_add.setVisibility(View.VISIBLE);
            tvTotalPrice.setVisibility(View.GONE);
            tv_total_price_hint.setVisibility(View.GONE);
        }
    }

    /**
     * 添加药品
     */
    public void addDrug(int num, int id) {
        for (int i = 0; i < drugList.size(); i++) {
            if (drugList.get(i).getId() == id) {
                drugList.get(i).setNum(num);
                drugList.get(i).setReduce(true);
            }
        }
        adapter.notifyDataSetChanged();

        for (int i = 0; i < select_drug_list.size(); i++) {
            if (select_drug_list.get(i).getId() == id) {
                select_drug_list.get(i).setNum(num);
            }
        }
        getDrugNum();
    }

    /**
     * 减少药品
     */
    public void reduceDrug(int num, int id) {
        for (int i = 0; i < drugList.size(); i++) {
            if (drugList.get(i).getId() == id) {
                drugList.get(i).setNum(num);
                if (num == 0) {
                    drugList.get(i).setReduce(false);
                }
            }
        }
        adapter.notifyDataSetChanged();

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
     * 清空列表
     */
    public void clearDrug() {
        select_drug_list.clear();
        for (int i = 0; i < drugList.size(); i++) {
            drugList.get(i).setNum(0);
            drugList.get(i).setReduce(false);
        }
        adapter.notifyDataSetChanged();

        drugListPopup.dismiss();
        getDrugNum();
    }

    @Override
    public SearchDrugPresenter createPresenter() {
        // Also kept in a field because getSearchInfo and the recommend dialog call the presenter
        // directly.
        searchDrugPresenter = new SearchDrugPresenter(this);
        return searchDrugPresenter;
    }

    /**
     * These view callbacks do nothing; loading and empty states are shown through loadingLayout in
     * the result callbacks.
     */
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
    public void showEmpty() {

    }

    @Override
    public void networkError() {

    }

    @Override
    public void showGetInfo(SearchDrugBean info) {
        // When showMessage returns true, nothing is appended. Load-more stops, and the empty-state
        // picture appears only if no rows were loaded before, so earlier pages stay visible.
        if (SetAttributeUtils.showMessage(mActivity, info)) {
            if (drugList.size() == 0) {
                loadingLayout.showState(R.drawable.pic_zwssjg, "暂无搜索结果");
            } else {
                loadingLayout.showContent();
            }
            srl.finishLoadMore();
            return;
        }
        srl.finishLoadMore();

        // Each result is copied into a GoodsBean, so the adapter works with one row type for both
        // search endpoints.
        for (int i = 0; i < info.getData().size(); i++) {
            Drug.DataBean.GoodsBean goodsBean = new Drug.DataBean.GoodsBean();
            goodsBean.setId(info.getData().get(i).getId());
            goodsBean.setName(info.getData().get(i).getName());
            goodsBean.setPic(info.getData().get(i).getPic());
            goodsBean.setMoney(info.getData().get(i).getMoney());
            goodsBean.setGg(info.getData().get(i).getGg());
            goodsBean.setTid(info.getData().get(i).getTid());
            goodsBean.setTotal_num(info.getData().get(i).getTotal_num());
            goodsBean.setYfyl(info.getData().get(i).getYfyl());
            drugList.add(goodsBean);
        }

        adapter.notifyDataSetChanged();

        if (drugList.size() == 0) {
            loadingLayout.showState(R.drawable.pic_zwssjg, "暂无搜索结果");
        } else {
            loadingLayout.showContent();
        }

        //将搜索到的药品停留在已选中的药品
        for (int i = 0; i < select_drug_list.size(); i++) {
            if (select_drug_list.get(i).getNum() > 0) {
                for (int j = 0; j < drugList.size(); j++) {
                    if (select_drug_list.get(i).getId() == drugList.get(j).getId()) {
                        drugList.get(j).setNum(select_drug_list.get(i).getNum());
                        drugList.get(j).setReduce(true);
                    }
                }
            }
        }
    }

    /**
     * 个人店铺药品查询展示
     */
    @Override
    public void showGetInfo1(DocSearchGoods info) {
        if (SetAttributeUtils.showMessage(mActivity, info)) {
            srl.finishLoadMore();
            if (drugList.size() == 0) {
                loadingLayout.showState(R.drawable.pic_zwssjg, "暂无搜索结果");
            } else {
                loadingLayout.showContent();
            }
            return;
        }
        srl.finishLoadMore();

        for (int i = 0; i < info.getData().size(); i++) {
            DocSearchGoods.DataBean dataBean = info.getData().get(i);
            Drug.DataBean.GoodsBean goodsBean = new Drug.DataBean.GoodsBean();
            goodsBean.setId(dataBean.getId());
            goodsBean.setName(dataBean.getName());
            goodsBean.setPic(dataBean.getPic());
            goodsBean.setMoney(dataBean.getMoney());
            goodsBean.setGg(dataBean.getGg());
            goodsBean.setTid(dataBean.getTid());
            drugList.add(goodsBean);
        }

        adapter.notifyDataSetChanged();

        if (drugList.size() == 0) {
            loadingLayout.showState(R.drawable.pic_zwssjg, "暂无搜索结果");
        } else {
            loadingLayout.showContent();
        }

        //将搜索到的药品停留在已选中的药品
        for (int i = 0; i < select_drug_list.size(); i++) {
            if (select_drug_list.get(i).getNum() > 0) {
                for (int j = 0; j < drugList.size(); j++) {
                    if (select_drug_list.get(i).getId() == drugList.get(j).getId()) {
                        drugList.get(j).setNum(select_drug_list.get(i).getNum());
                        drugList.get(j).setReduce(true);
                    }
                }
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_recommend, R.id.rl_bottom})
    public void onViewClicked(View view) {
        // tv_cancel returns the selection the same way the back key does. Recommending needs at
        // least one selected drug. The bottom bar opens the popup only when the selection has
        // entries.
        switch (view.getId()) {
            case R.id.tv_cancel: //收起
                saveDrugInfo();
                break;
            case R.id.tv_recommend: //推荐患者
                if (select_drug_list.size() == 0) {
                    ToastUtil.showShort(mActivity, getString(R.string.add_drug));
                    return;
                }
                show();
                break;
            case R.id.rl_bottom://展开
                if (select_drug_list.size() == 0) return;
                PopupConfig.configPopup(drugListPopup, select_drug_list, view);
                break;
        }
    }

    private void show(){
        // message stays null when type is neither mode.
        String message = null;
        if (type.equals("suggest_drug")) {
            message = "是否确认推荐清单中药品";
        }else if(type.equals("recipe")){
            message = "是否确认添加清单中药品";
        }
        DialogUtil.showReturnTips(mActivity, getString(R.string.service_reminder), message,
                getString(R.string.confirm1), getString(R.string.cancel), new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        // Recipe mode opens the prescription screen with the selection as JSON and
                        // leaves this screen open.
                        if (type.equals("recipe")) {
                            Intent intent = new Intent(mActivity, KJCFActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("drugstore_id", drugstore_id);
                            bundle.putString("drug_list", new Gson().toJson(select_drug_list));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (type.equals("suggest_drug")) {
                            // Uses the same rule as the detail flag: 2 for the personal shop, 1
                            // otherwise.
                            int shop_flag = 1;
                            if (drugstore_id.equals("个人店铺id")) {  //个人店铺id
                                shop_flag = 2;
                            }

                            // Only id and quantity of each selected drug are sent, as a JSON array
                            // string.
                            List<DrugInfo1> drugInfo1 = new ArrayList<>();
                            for (int i = 0; i < select_drug_list.size(); i++) {
                                DrugInfo1 drugInfo11 = new DrugInfo1();
                                drugInfo11.setId(select_drug_list.get(i).getId());
                                drugInfo11.setNum(select_drug_list.get(i).getNum());
                                drugInfo1.add(drugInfo11);
                            }
                            // substring(5) drops the first five characters of chat_id, so chat_id
                            // must have at least five characters or this throws
                            // StringIndexOutOfBoundsException.
                            searchDrugPresenter.recommendDrug(false, MapUtils.getRecommendMap(chat_id.substring(5), shop_flag, drugstore_id, new Gson().toJson(drugInfo1)));
                        }
                    }

                    @Override
                    public void onCancelListenter() {

                    }
                }, false);
    }

    @Override
    public void onBackPressed() {
        // Does not call super; saveDrugInfo sets the result and finishes instead.
        saveDrugInfo();
    }

    private void saveDrugInfo() {
        Intent intent = new Intent();
        Logger.e(new Gson().toJson(select_drug_list));
        intent.putExtra("drug_list", new Gson().toJson(select_drug_list));
        // The result code is DRUG_REQUEST_CODE rather than RESULT_OK. onActivityResult here checks
        // resultCode against the same constant.
        setResult(Constant.DRUG_REQUEST_CODE, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal DRUG_REQUEST_CODE, following the setResult convention used by
        // saveDrugInfo.
        if (requestCode == Constant.DRUG_REQUEST_CODE) {
            if (resultCode == Constant.DRUG_REQUEST_CODE) {
                String drug_list = data.getStringExtra("drug_list");

                Type type = new TypeToken<List<DrugList.Drug>>() {
                }.getType();
                select_drug_list.clear();
                select_drug_list = new Gson().fromJson(drug_list, type);

                // Every row is zeroed first, so a drug removed on the detail screen does not keep
                // its old count. The counts from the returned selection are then applied again.
                for (int j = 0; j < drugList.size(); j++) {
                    drugList.get(j).setNum(0);
                    drugList.get(j).setReduce(false);
                }

                for (int i = 0; i < select_drug_list.size(); i++) {
                    if (select_drug_list.get(i).getNum() > 0) {
                        for (int j = 0; j < drugList.size(); j++) {
                            if (select_drug_list.get(i).getId() == drugList.get(j).getId()) {
                                drugList.get(j).setNum(select_drug_list.get(i).getNum());
                                drugList.get(j).setReduce(true);
                            }
                        }
                    }
                }
                getDrugNum();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 推荐药品
     */
    @Override
    public void getRecommendSuccess(SendCustomMessageBean info) {
        // Code 1 is handled as success: the custom chat message is sent, then ModifyStatus runs.
        // Both of its callbacks open the chat screen. A caller from the patient homepage also gets
        // FinishDrugRelatedEvent, which onEvent here receives as well, closing this screen.
        if (info.getCode() == 1) {
            //发送自定义消息
            SendMessageUtils.sendMessage(info, chat_id, 5);

            ModifyStatus.modifyStatus(new CallBackUtil.modifyStatus() {
                @Override
                public void notNeedModify() {
                    launchIntent(SendMessageUtils.toMessageActivity(chat_id, chat_name), SendAMessageActivity.class, null);
                    if(from.equals("from_patient_homepage")){
                        EventBus.getDefault().post(new FinishDrugRelatedEvent());
                    }
                }

                @Override
                public void modifySuccess() {
                    launchIntent(SendMessageUtils.toMessageActivity(chat_id, chat_name), SendAMessageActivity.class, null);
                    if(from.equals("from_patient_homepage")){
                        EventBus.getDefault().post(new FinishDrugRelatedEvent());
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishDrugRelatedEvent event) {
        finish();
    }
}
