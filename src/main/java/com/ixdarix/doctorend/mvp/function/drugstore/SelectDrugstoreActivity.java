/*
 * Lets the user pick a pharmacy, then opens SelectDrugActivity for that pharmacy with the drugs
 * already chosen. initView reads the launch extras, shows or hides the shop and hint rows
 * according to type, and sets up the list. initData requests the plain pharmacy list for "recipe"
 * or the extended list with doctor details for "suggest_drug"; those answers arrive in showGetInfo
 * and showInfo. The selection travels as a JSON string: it is sent on each launch and replaced by
 * the string SelectDrugActivity returns. Leaving with a non-empty selection asks for confirmation,
 * and a FinishDrugRelatedEvent closes the screen.
 */
package com.ixdarix.doctorend.mvp.function.drugstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.bean.DrugList;
import com.common.bean.DrugStoreBean1;
import com.common.bean.DrugstoreBean;
import com.common.utils.EmptyUtils;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.DrugstoreAdapter;
import com.ixdarix.doctorend.event.FinishDrugRelatedEvent;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.mvp.base.BaseMvpActivity;
import com.ixdarix.doctorend.mvp.function.drug.SelectDrugActivity;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.wighet.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择药店
 */
public class SelectDrugstoreActivity extends BaseMvpActivity<SelectDrugstoreContracts.SelectDrugstoreView, SelectDrugstorePresenter> implements SelectDrugstoreContracts.SelectDrugstoreView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.civ)
    CircleImageView civ;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_shop)
    RelativeLayout rl_shop;
    @BindView(R.id.rl_hint)
    RelativeLayout rl_hint;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Backing list shared with the adapter. Both response handlers append to it and then notify
     * the adapter, and nothing here clears it between loads.
     */
    private List<DrugstoreBean.DataBean> list = new ArrayList<>();
    private SelectDrugstorePresenter selectDrugstorePresenter;

    private DrugstoreAdapter adapter;
    /**
     * Chooses both the request and the row visibility. Only "recipe" and "suggest_drug" are
     * handled; any other value requests nothing and leaves the rows as the layout sets them.
     */
    private String type;
    private String chat_id;
    private String chat_name;
    private String from;
    /**
     * JSON form of the selection passed to SelectDrugActivity. It starts as the serialized empty
     * list and is replaced on each accepted result.
     */
    private String drugString;

    /**
     * Parsed from drugString after each accepted result; back() reads its size to decide whether
     * to confirm.
     */
    private List<DrugList> drugLists = new ArrayList<>();//已选药品数据

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_drugstore;
    }

    @Override
    public SelectDrugstorePresenter createPresenter() {
        selectDrugstorePresenter = new SelectDrugstorePresenter(this);
        return selectDrugstorePresenter;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the finish event reaches this activity
        // only while it exists.
        EventBus.getDefault().register(this);
        setBackArrow(new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                back();
            }
        });
        setTitle("选择药店");
        type = getIntent().getStringExtra("type");
        chat_id = getIntent().getStringExtra("chat_id");
        from = getIntent().getStringExtra("from");
        chat_name = getIntent().getStringExtra("chat_name");
        // from is set to an empty string when it is absent or empty, so it is never forwarded as
        // null.
        if (EmptyUtils.isEmpty(from)) {
            from = "";
        }
        Logger.e(chat_id);
        // "suggest_drug" shows the doctor's shop row and the hint; "recipe" hides both.
        if (type.equals("suggest_drug")) {
            rl_shop.setVisibility(View.VISIBLE);
            rl_hint.setVisibility(View.VISIBLE);
        } else if (type.equals("recipe")) {
            rl_shop.setVisibility(View.GONE);
            rl_hint.setVisibility(View.GONE);
        }
        adapter = new DrugstoreAdapter(mActivity, R.layout.item_drugstore, list);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        // A row click opens the drug screen for that pharmacy, passing its hid as a string.
        adapter.setOnItemClickListener((BaseQuickAdapter adapter1, View view, int position) -> toDrugActivity(list.get(position).getHid() + ""));
        drugString = new Gson().toJson(drugLists);
    }

    @Override
    public void initData() {
        if (type.equals("recipe")) {
            Map map1 = MapUtils.getMapWithDIdAndSign();
            selectDrugstorePresenter.getDrugstoreList(true, map1);
        } else if (type.equals("suggest_drug")) {
            Map map1 = MapUtils.getMapWithDIdAndSign();
            selectDrugstorePresenter.getDrugstoreList1(true, map1);
        }
    }

    private void back() {
        // With nothing selected there is nothing to lose, so the screen closes at once. Otherwise
        // a dialog warns that the list will be cleared, and only the confirm button finishes.
        if (drugLists.size() == 0) {
            finish();
            return;
        }
        DialogUtil.showReturnTips(mActivity, getString(R.string.service_reminder),
                "返回后药品清单将清空，是否确认返回？", getString(R.string.confirm1), getString(R.string.cancel), new DialogSureCancelListenter() {
                    @Override
                    public void onSureListenter() {
                        finish();
                    }

                    @Override
                    public void onCancelListenter() {
                    }
                }, false);
    }

    private void toDrugActivity(String hid) {
        // Forwards the launch extras unchanged, adds the chosen pharmacy id and the current
        // selection, and waits for a result under SelectDrugActivity.REQUEST_CODE so that
        // onActivityResult can take the updated selection.
        Intent intent = new Intent();
        intent.setClass(mActivity, SelectDrugActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("chat_id", chat_id);
        bundle.putString("drugstore_id", hid);
        bundle.putString("chat_name", chat_name);
        bundle.putString("from", from);
        bundle.putString("data", drugString);//已选药品数据
        intent.putExtras(bundle);
        startActivityForResult(intent, SelectDrugActivity.REQUEST_CODE);
    }

    @Override
    public void showLoading() {
        loadingLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingLayout.showContent();
    }

    @Override
    public void networkError() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showGetInfo(DrugstoreBean listBean) {
        // Any code other than 1 counts as failure: the server message is shown and the empty state
        // replaces the list.
        if (listBean.getCode() != 1) {
            ToastUtil.showShort(mActivity, listBean.getMsg());
            loadingLayout.showEmpty(getString(R.string.no_data));
            return;
        }
        // Stores are appended, and the empty state appears only if the list is still empty after
        // the append.
        list.addAll(listBean.getData());
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            loadingLayout.showEmpty(getString(R.string.no_data));
        }
    }

    @Override
    public void showInfo(DrugStoreBean1 drugStoreBean1) {
        // Processing stops whenever SetAttributeUtils.showMessage returns true; otherwise the
        // response is used.
        if (SetAttributeUtils.showMessage(mActivity, drugStoreBean1)) {
            return;
        }
        // Each store in the extended response is copied field by field into a
        // DrugstoreBean.DataBean, so both responses fill the same list and adapter.
        for (int i = 0; i < drugStoreBean1.getData().getStore().size(); i++) {
            DrugStoreBean1.DataBean.StoreBean bean = (DrugStoreBean1.DataBean.StoreBean) drugStoreBean1.getData().getStore().get(i);
            DrugstoreBean.DataBean bean1 = new DrugstoreBean.DataBean();
            bean1.setHid(bean.getHid());
            bean1.setHospital_name(bean.getHospital_name());
            bean1.setBusiness(bean.getBusiness());
            bean1.setNum(bean.getNum());
            bean1.setAddress(bean.getAddress());
            bean1.setRelevance(bean.getRelevance());
            list.add(bean1);
        }
        adapter.notifyDataSetChanged();
        // The doctor block fills the header views shown in "suggest_drug" mode: name, goods count,
        // express text and avatar.
        DrugStoreBean1.DataBean.DocBean doc = drugStoreBean1.getData().getDoc();
        tvName.setText(doc.getTrue_name());
        tvNum.setText(String.format(Locale.CHINA, "商品数量 %d", Integer.valueOf(doc.getNum())));
        tvType.setText(doc.getExpress());
        GlideUtils.loadImage(mActivity, "https://app.example/" + doc.getPicture(), civ);
        if (list.size() == 0) {
            loadingLayout.showEmpty(getString(R.string.no_data));
        }
    }

    @OnClick(R.id.rl_shop)
    public void onViewClicked() {
        // The shop row opens the drug screen with a fixed literal id rather than a listed
        // pharmacy's hid.
        toDrugActivity("个人店铺id");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code must also equal REQUEST_CODE. The returned "drug_total" JSON then
        // replaces both the string and the parsed list, so the next pharmacy opened receives the
        // updated selection.
        if (requestCode == SelectDrugActivity.REQUEST_CODE && resultCode == SelectDrugActivity.REQUEST_CODE) {
            drugString = data.getStringExtra("drug_total");
            // The anonymous TypeToken subclass keeps the generic List<DrugList> type, so Gson
            // builds DrugList elements instead of plain maps.
            Type listType = new TypeToken<List<DrugList>>() {
            }.getType();
            drugLists = new Gson().fromJson(drugString, listType);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same confirmation as the toolbar arrow.
        back();
    }

    /**
     * 收到结束事件后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishDrugRelatedEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
