/*
 * Lets a doctor pick drugs from one drugstore, either to recommend them to a patient in a chat or
 * to add them to a prescription. The presenter first loads the store's categories in showGetType.
 * That selects the first category and starts paged goods loading through getDrugInfo, with the
 * results arriving in showGetInfo or showGetInfo1. The counters on each goods row are kept in step
 * with select_drug_list, which is the single source for totals, per-category counts, the bottom
 * bar and every outgoing JSON. Detail and search screens receive the selection as JSON and hand
 * back a replacement through onActivityResult. Leaving the screen passes everything to the
 * presenter and returns the all-store list to the caller.
 */
package com.ixdarix.doctorend.mvp.function.drug;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.bean.DocGoods;
import com.common.bean.Drug;
import com.common.bean.DrugInfo1;
import com.common.bean.DrugList;
import com.common.bean.DrugType;
import com.common.bean.SendCustomMessageBean;
import com.common.global.Constant;
import com.common.model.CallBackUtil;
import com.common.utils.EmptyUtils;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.DrugListAdapter;
import com.ixdarix.doctorend.adapter.DrugTypeAdapter;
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
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.util.PopupConfig;
import com.ixdarix.doctorend.util.SendMessageUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDrugActivity extends BaseMvpActivity<SelectDrugContracts.SelectDrugView, SelectDrugPresenter> implements SelectDrugContracts.SelectDrugView {

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_lint)
    TextView tv_lint;
    @BindView(R.id.tv_not_yet_add)
    TextView tv_not_yet_add;
    @BindView(R.id.tv_total_price_hint)
    TextView tv_total_price_hint;
    /**
     * All of these come from the launching intent. type picks the "suggest_drug" or "recipe" flow.
     * When drugstore_id equals the personal-shop marker, requests, stock checks and the flag and
     * type_op values switch to their personal-shop variants.
     */
    private String chat_id,drugstore_id,type,chat_name,from;
    /**
     * type_id is the selected category's id and is sent with every goods request. tp is read from
     * the category response and is sent only with non-personal goods requests.
     */
    private int type_id,tp;
    private DrugTypeAdapter drugTypeAdapter;
    private DrugListAdapter drugListAdapter;
    /**
     * Categories shown in rvType. Each one carries a select flag and a num that getDrugNum fills
     * with the selected units belonging to that category.
     */
    private List<DrugType.DataBean.TypeBean> list_type= new ArrayList<>();
    /**
     * Goods of the current category, accumulated across pages. Each row's num and reduce flag
     * mirror select_drug_list so the adapter can draw counters.
     */
    private List<Drug.DataBean.GoodsBean> drugList= new ArrayList<>();
    private SelectDrugPresenter selectDrugPresenter;
    private DrugListPopup drugListPopup;
    /**
     * The current selection for this drugstore. It is replaced by a new list object in
     * onActivityResult, so don't hold other references to it.
     */
    private List<DrugList.Drug> select_drug_list= new ArrayList<>();
    /**
     * Selections for all drugstores, parsed from the "data" extra. The entry for drugstore_id
     * seeds select_drug_list, and the whole list is returned to the caller in saveDrugInfo.
     */
    private List<DrugList> drugList_total= new ArrayList<>();
    private int total_num=0;
    private double total_price=0.00;
    /**
     * Page numbers start at 1, and page is reset to 1 whenever the category changes.
     */
    private int page=1;
    private int limit=50;
    /**
     * Used as the result code when returning drug_total to the caller.
     */
    public static final int REQUEST_CODE=11;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus does not keep a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_drug;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        hidetoolBar();
        if (getIntent().getExtras()!=null) {
            type = getIntent().getExtras().getString("type");
            chat_id = getIntent().getExtras().getString("chat_id");
            chat_name=getIntent().getStringExtra("chat_name");
            from=getIntent().getStringExtra("from");
            Logger.e(chat_id);
            drugstore_id = getIntent().getExtras().getString("drugstore_id");
            // The "data" extra is a JSON array of DrugList. Gson returns null for a null string,
            // and the isNotEmpty check below covers that case.
            String drugList = getIntent().getExtras().getString("data");
            Type type1 = new TypeToken<List<DrugList>>() {
            }.getType();
            Gson gson = new Gson();
            drugList_total = gson.fromJson(drugList, type1);
            if (EmptyUtils.isNotEmpty(drugList_total)){
                // Only entries whose drugstore id matches are copied. If two entries match, both
                // of their lists are appended.
                for (int i = 0; i < drugList_total.size(); i++) {
                    if (drugList_total.get(i).getDrugstoreId().equals(drugstore_id)) {
                        select_drug_list.addAll(drugList_total.get(i).getList());
                    }
                }
            }
        }
        // Any other type value leaves the button's layout text unchanged.
        if (type.equals("suggest_drug")){
            tvRecommend.setText("推荐患者");
        }else if (type.equals("recipe")){
            tvRecommend.setText("添加药品");
        }
        drugListPopup=new DrugListPopup(mActivity,"drug_main");
        drugListPopup.setPopupGravity(Gravity.TOP);
        drugTypeAdapter=new DrugTypeAdapter(mActivity,R.layout.item_drug_type,list_type);
        rvType.setLayoutManager(new LinearLayoutManager(mActivity));
        rvType.setAdapter(drugTypeAdapter);
        drugTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the category that is already selected does nothing, so no reload
                // happens. Otherwise all flags are cleared and one is set, then page returns to 1
                // and drugList is emptied before getDrugInfo, so pages from the old category are
                // not mixed in.
                if (!list_type.get(position).isSelect()) {
                    for (int i = 0; i < list_type.size(); i++) {
                        list_type.get(i).setSelect(false);
                    }
                    list_type.get(position).setSelect(true);
                    drugTypeAdapter.notifyDataSetChanged();
                    type_id = list_type.get(position).getId();
                    page = 1;
                    drugList.clear();
                    getDrugInfo();
                    tv_lint.setText(list_type.get(position).getName());
                }
            }
        });
        drugListAdapter=new DrugListAdapter(mActivity,R.layout.item_drug_list,drugList);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(drugListAdapter);
        drugListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.iv_add:
                        // The recipe flow allows at most 5 distinct drugs. A tap is refused only
                        // when 5 entries exist and this row's count is still 0, meaning it would
                        // be a sixth drug; raising an existing drug's count is still allowed.
                        if (type.equals("recipe")) {
                            if (select_drug_list.size() == 5 && drugList.get(position).getNum() == 0) {
                                ToastUtil.showShort(mActivity, "只能选择5种药品");
                                return;
                            }
                        }
                        // The personal shop has no stock limit
                        if (!drugstore_id.equals("个人店铺id")) {
                            // For ordinary stores the count cannot pass total_num. With total_num
                            // 3 and num already 3, the fourth tap shows the understock toast.
                            if (drugList.get(position).getTotal_num() == drugList.get(position).getNum()) {
                                ToastUtil.showShort(mActivity, R.string.understock);
                                return;
                            }
                        }
                        int num=drugList.get(position).getNum()+1;
                        drugList.get(position).setNum(num);
                        drugList.get(position).setReduce(true);
                        drugListAdapter.notifyDataSetChanged();
                        // The first unit creates a selection entry through setDrug. Later units
                        // only increment the entry whose id matches this row.
                        if (num==1){
                            setDrug(num,position);
                            getDrugNum();
                        }else {
                            for (int i=0;i<select_drug_list.size();i++){
                                if (select_drug_list.get(i).getId()==drugList.get(position).getId()){
                                    int num1=select_drug_list.get(i).getNum()+1;
                                    select_drug_list.get(i).setNum(num1);
                                }
                            }
                            getDrugNum();
                        }
                        break;
                    case R.id.iv_reduce:
                        // The row is decremented first, then the matching selection entry. An
                        // entry that reaches 0 is removed, and the row's reduce flag is cleared to
                        // mark it unselected.
                        int num1 = drugList.get(position).getNum() - 1;
                        drugList.get(position).setNum(num1);
                        if (num1==0){
                            drugList.get(position).setReduce(false);
                        }
                        drugListAdapter.notifyDataSetChanged();
                        for (int i = 0; i < select_drug_list.size(); i++) {
                            if (select_drug_list.get(i).getId()==drugList.get(position).getId()){
                                int num2=select_drug_list.get(i).getNum()-1;
                                select_drug_list.get(i).setNum(num2);
                                if (num2==0){
                                    select_drug_list.remove(i);
                                }
                            }
                        }
                        // Recomputes totals and category counts from the updated selection.
                        getDrugNum();
                        break;
                }
            }
        });
        drugListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the current selection as JSON, with flag 2 for the
                // personal shop and 1 otherwise. Its answer comes back through onActivityResult
                // under DRUG_REQUEST_CODE.
                Intent intent =new Intent();
                intent.setClass(mActivity,DrugDetailActivity.class);
                Bundle bundle=new Bundle();
                Gson gson=new Gson();
                String selectDrugList = gson.toJson(select_drug_list);
                bundle.putString("data",selectDrugList);
                bundle.putString("drugstore_id",drugstore_id);
                bundle.putInt("drug_id",drugList.get(position).getId());
                if (drugstore_id.equals("个人店铺id")){
                    bundle.putInt("flag",2);
                }else {
                    bundle.putInt("flag",1);
                }
                bundle.putString("type",type);
                bundle.putString("chat_id", chat_id);
                bundle.putString("chat_name", chat_name);
                bundle.putString("from", from);
                intent.putExtras(bundle);
                startActivityForResult(intent,Constant.DRUG_REQUEST_CODE);
            }
        });
    }

    @Override
    public void initData() {
        // For the personal shop, the request sends a signed fresh map and the marker string as the
        // type. For other stores, the map carries drugstore_id and the flow type is sent.
        // Categories are expected back in showGetType.
        Map<String, String> map;
        String type1;
        if (drugstore_id.equals("个人店铺id")){
            map= MapUtils.getMapWithSign(MapUtils.getNewMap());
            type1="个人店铺id";
        }else {
            map= MapUtils.getMapWithHId(drugstore_id);
            type1=type;
        }
        selectDrugPresenter.getDrugType(type1,false,map);
    }

    /**
     * Rebuilds every derived figure from select_drug_list. For example, 2 units at 12.5 and 1 unit
     * at 3.0 give total_num 3 and total_price 28.0.
     */
    private void getDrugNum(){
        total_num=0;
        total_price=0.00;
        for (int i = 0; i < select_drug_list.size(); i++) {
            total_num=total_num+select_drug_list.get(i).getNum();
            total_price=total_price+select_drug_list.get(i).getPrice()*select_drug_list.get(i).getNum();
        }
        // Per-category counts sum the units whose tid equals the category id. A category with no
        // selected drugs is reset to 0, not left at its old value.
        for (int i = 0; i < list_type.size(); i++) {
            int num=0;
            for (int j = 0; j < select_drug_list.size(); j++) {
                if (list_type.get(i).getId()==select_drug_list.get(j).getTid()){
                    num=num+select_drug_list.get(j).getNum();
                }
            }
            list_type.get(i).setNum(num);
        }
        drugTypeAdapter.notifyDataSetChanged();
        if (total_num>0){
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(total_num+"");
        }else {
            tvNum.setVisibility(View.GONE);
        }
        // The raw double is concatenated after the currency sign, so the text shows Java's default
        // double formatting.
        tvTotalPrice.setText("￥"+total_price);

        // When the selection is empty, the bottom bar shows the "not yet added" hint and hides the
        // price.
        if (select_drug_list.size()>0){
            tv_not_yet_add.setVisibility(View.GONE);
            tvTotalPrice.setVisibility(View.VISIBLE);
            tv_total_price_hint.setVisibility(View.VISIBLE);
        }else {
            tv_not_yet_add.setVisibility(View.VISIBLE);
            tvTotalPrice.setVisibility(View.GONE);
            tv_total_price_hint.setVisibility(View.GONE);
        }
    }

    /**
     * Called only when a row's count has just reached 1. It passes the row, the count and the
     * shared selection list to DrugUtil.addSelectDrugList.
     */
    private void setDrug(int num,int position){
        DrugUtil.addSelectDrugList(num,drugList.get(position),this.select_drug_list);
    }

    /**
     * Sets an absolute count for the drug with this id in both lists, then recomputes. It does not
     * create a selection entry when the id is missing from select_drug_list.
     */
    public void addDrug(int num,int id){
        for (int i = 0; i < drugList.size(); i++) {
            if (drugList.get(i).getId()==id){
                drugList.get(i).setNum(num);
                drugList.get(i).setReduce(true);
            }
        }
        drugListAdapter.notifyDataSetChanged();
        for (int i = 0; i < this.select_drug_list.size(); i++) {
            if (this.select_drug_list.get(i).getId()==id){
                this.select_drug_list.get(i).setNum(num);
            }
        }
        getDrugNum();
    }

    /**
     * Like addDrug, but a count of 0 clears the row's reduce flag and removes the selection entry.
     */
    public void reduceDrug(int num,int id){

        for (int i = 0; i < drugList.size(); i++) {
            if (drugList.get(i).getId()==id){
                drugList.get(i).setNum(num);
                if (num==0){
                    drugList.get(i).setReduce(false);
                }
            }
        }
        Logger.e(drugList.toString());
        drugListAdapter.notifyDataSetChanged();
        for (int i = 0; i < select_drug_list.size(); i++) {
            if (select_drug_list.get(i).getId()==id){
                select_drug_list.get(i).setNum(num);
                if (num==0){
                    select_drug_list.remove(i);
                }
            }
        }
        getDrugNum();
    }

    /**
     * Empties the selection, zeroes every loaded row, closes the popup and refreshes the bottom
     * bar.
     */
    public void clearDrug(){
        select_drug_list.clear();
        for (int i = 0; i < drugList.size(); i++) {
            drugList.get(i).setNum(0);
            drugList.get(i).setReduce(false);
        }
        drugListAdapter.notifyDataSetChanged();
        drugListPopup.dismiss();
        getDrugNum();
    }

    @Override
    public void showGetType(DrugType drugType) {
        // When showMessage returns true, processing stops and no categories or goods are loaded.
        if (SetAttributeUtils.showMessage(mActivity, drugType)){
            return;
        }
        // tp is stored here because getDrugInfo sends it with every later non-personal goods
        // request.
        tp=drugType.getData().getTp();
        GlideUtils.loadImage(mActivity,"https://www.doctor-app.example/" + drugType.getData().getPic(),iv1);
        list_type.addAll(drugType.getData().getType());
        if (EmptyUtils.isNotEmpty(list_type)){
            // The first category becomes the active one, so the first goods request uses its id.
            type_id=list_type.get(0).getId();
            list_type.get(0).setSelect(true);
            tv_lint.setText(list_type.get(0).getName());
        }
        drugTypeAdapter.notifyDataSetChanged();
        // The goods request starts here, and the totals are computed right away so counts
        // preselected from the intent appear before any goods arrive.
        getDrugInfo();
        getDrugNum();
    }

    @Override
    public void showGetInfo(Drug drug) {
        // Code 2 means no goods came back. With nothing loaded yet, the empty state is shown;
        // otherwise only the server message is toasted.
        if (drug.getCode()==2) {
            if (drugList.size() == 0) {
                loadingLayout.showEmpty(R.mipmap.img_zwsjsp,"该分类下暂无商品");
                drugListAdapter.notifyDataSetChanged();
            }else {
                ToastUtil.showShort(mActivity,drug.getMsg());
            }
            return;
        }
        loadingLayout.showContent();
        drugList.addAll(drug.getData().getGoods());
        // Keep requesting pages until the whole category is loaded
        if (drug.getData().getNum()>drugList.size()){
            // Paging continues straight after each response. If num is 120 and limit is 50, loaded
            // sizes go 50, 100, 120, and the third response stops the chain.
            page++;
            getDrugInfo();
        }
        // Runs after every page over the whole drugList, so rows from later pages also show counts
        // that were already selected.
        for (int i = 0; i < select_drug_list.size(); i++) {
            if (select_drug_list.get(i).getNum()>0){
                for (int j = 0; j < drugList.size(); j++) {
                    if (select_drug_list.get(i).getId()==drugList.get(j).getId()){
                        drugList.get(j).setNum(select_drug_list.get(i).getNum());
                        drugList.get(j).setReduce(true);
                    }
                }
            }
        }
        drugListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGetInfo1(DocGoods drugs) {
        // Same code-2 handling as showGetInfo, applied to the personal-shop response.
        if (drugs.getCode()==2) {
            if (drugList.size() == 0) {
                loadingLayout.showEmpty(R.mipmap.img_zwsjsp,"该分类下暂无商品");
                drugListAdapter.notifyDataSetChanged();
            }else {
                ToastUtil.showShort(mActivity,drugs.getMsg());
            }
            return;
        }
        loadingLayout.showContent();
        // Personal-shop goods are copied into Drug goods beans so one list and adapter serve both
        // store kinds. Only id, name, pic, money, gg and tid are copied.
        for (int i = 0; i < drugs.getData().getGoods().size(); i++) {
            DocGoods.DataBean.GoodsBean goodsBean = drugs.getData().getGoods().get(i);
            Drug.DataBean.GoodsBean goodsBean1=new Drug.DataBean.GoodsBean();
            goodsBean1.setId(goodsBean.getId());
            goodsBean1.setName(goodsBean.getName());
            goodsBean1.setPic(goodsBean.getPic());
            goodsBean1.setMoney(goodsBean.getMoney());
            goodsBean1.setGg(goodsBean.getGg());
            goodsBean1.setTid(goodsBean.getTid());
            drugList.add(goodsBean1);
        }
        // Same paging rule as showGetInfo: another page is requested while the reported total
        // exceeds what is loaded.
        if (drugs.getData().getNum()>drugList.size()){
            page++;
            getDrugInfo();
        }
        for (int i = 0; i < select_drug_list.size(); i++) {
            if (select_drug_list.get(i).getNum()>0){
                for (int j = 0; j < drugList.size(); j++) {
                    if (select_drug_list.get(i).getId()==drugList.get(j).getId()){
                        drugList.get(j).setNum(select_drug_list.get(i).getNum());
                        drugList.get(j).setReduce(true);
                    }
                }
            }
        }
        drugListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendSuccess(SendCustomMessageBean customMessageBean) {
        // Nothing happens unless code is 1. The custom message goes to chat_id, then ModifyStatus
        // runs. Both of its callbacks open the chat, and when from is "from_patient_homepage" they
        // post FinishDrugRelatedEvent, which also reaches this activity's onEvent and closes it.
        if (customMessageBean.getCode()==1){
            Logger.e(chat_id);
            SendMessageUtils.sendMessage(customMessageBean,chat_id, 5);
            ModifyStatus.modifyStatus(new CallBackUtil.modifyStatus() {
                @Override
                public void modifySuccess() {
                    launchIntent(SendMessageUtils.toMessageActivity(chat_id,chat_name),SendAMessageActivity.class,null);
                    if (from.equals("from_patient_homepage")) {
                        EventBus.getDefault().post(new FinishDrugRelatedEvent());
                    }
                }

                @Override
                public void notNeedModify() {
                    launchIntent(SendMessageUtils.toMessageActivity(chat_id,chat_name),SendAMessageActivity.class,null);
                    if (from.equals("from_patient_homepage")) {
                        EventBus.getDefault().post(new FinishDrugRelatedEvent());
                    }
                }
            });
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void networkError() {
    }

    private void getDrugInfo(){
        // Personal-shop requests send only category, page and limit. Other stores also send
        // drugstore_id, tp and the flow type.
        if (drugstore_id.equals("个人店铺id")){
            selectDrugPresenter.getDocGoods(false, MapUtils.getMapWithType("" + type_id, "" + page, "" + limit));
        }else {
            selectDrugPresenter.getDrug(type,false,MapUtils.getMapWithHidAndTid(drugstore_id,""+type_id,""+tp,""+page,""+limit));
        }
    }
    @Override
    public SelectDrugPresenter createPresenter() {
        // The presenter is kept in selectDrugPresenter because the request methods call it
        // directly.
        selectDrugPresenter=new SelectDrugPresenter(this);
        return selectDrugPresenter;
    }

    @OnClick({R.id.iv_back, R.id.rl_search, R.id.rl_bottom,R.id.tv_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow saves and returns exactly like the system back button.
            case R.id.iv_back:
                saveDrugInfo();
                break;
            case R.id.rl_search:
                // Search gets the same selection JSON and chat extras as the detail screen, and
                // its result is handled by the same onActivityResult branch.
                Intent intent =new Intent();
                intent.setClass(mActivity,SearchDrugActivity.class);
                Bundle bundle=new Bundle();
                Gson gson=new Gson();
                String selectDrugList = gson.toJson(select_drug_list);
                bundle.putString("data",selectDrugList);
                bundle.putString("type",type);
                bundle.putString("drugstore_id",drugstore_id);
                bundle.putString("chat_id",chat_id);
                bundle.putString("chat_name",chat_name);
                bundle.putString("from",from);
                intent.putExtras(bundle);
                startActivityForResult(intent,Constant.DRUG_REQUEST_CODE);
                break;
            case R.id.rl_bottom:
                // The popup opens only when something is selected.
                if (select_drug_list.size()==0){
                    return;
                }
                PopupConfig.configPopup(drugListPopup,select_drug_list,view);
                break;
            case R.id.tv_recommend:
                // Recommending or adding requires at least one selected drug, and then a
                // confirmation dialog.
                if (select_drug_list.size()==0){
                    ToastUtil.showShort(mActivity,getString(R.string.add_drug));
                    return;
                }
                show();
                break;
        }
    }
    private void show(){
        String message=null;
        // The dialog text depends on the flow; for any other type the message stays null.
        if (type.equals("suggest_drug")){
            message="是否确认推荐清单中药品";
        }else if (type.equals("recipe")){
            message="是否确认添加清单中药品";
        }
        DialogUtil.showReturnTips(mActivity, getString(R.string.service_reminder), message, getString(R.string.confirm1), getString(R.string.cancel), new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                // The recipe flow opens the prescription screen with the store id and the
                // selection JSON, and this activity stays open underneath.
                if (type.equals("recipe")){
                    Intent intent=new Intent(mActivity,KJCFActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("drugstore_id",drugstore_id);
                    bundle.putString("drug_list",new Gson().toJson(select_drug_list));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if (type.equals("suggest_drug")){
                    // type_op follows the same rule as the detail flag: 2 for the personal shop, 1
                    // otherwise.
                    int type_op;
                    if (drugstore_id.equals("个人店铺id")){
                        type_op=2;
                    }else {
                        type_op=1;
                    }
                    // Only id and num of each selected drug are sent.
                    List<DrugInfo1> list=new ArrayList<>();
                    for (int i = 0; i < select_drug_list.size(); i++) {
                        DrugInfo1 drugInfo1=new DrugInfo1();
                        drugInfo1.setId(select_drug_list.get(i).getId());
                        drugInfo1.setNum(select_drug_list.get(i).getNum());
                        list.add(drugInfo1);
                    }
                    Logger.e("map值"+MapUtils.getRecommendMap(chat_id.substring(5), type_op, drugstore_id, new Gson().toJson(list)));
                    // The first five characters of chat_id are dropped before the id goes into the
                    // recommendation map.
                    selectDrugPresenter.recommendDrug(false,MapUtils.getRecommendMap(chat_id.substring(5), type_op, drugstore_id, new Gson().toJson(list)));
                }
            }

            @Override
            public void onCancelListenter() {

            }
        },false);
    }
    private void saveDrugInfo(){
        // The presenter receives the all-store list, the current selection and the store id before
        // drugList_total is serialized into "drug_total". The result is sent with REQUEST_CODE and
        // the activity finishes.
        selectDrugPresenter.saveDrugInfo(drugList_total,select_drug_list,drugstore_id);
        Intent intent =new Intent();
        Logger.e(new Gson().toJson(drugList_total));
        intent.putExtra("drug_total",new Gson().toJson(drugList_total));
        setResult(REQUEST_CODE,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request code and result code both equal DRUG_REQUEST_CODE is
        // applied; any other result leaves the selection untouched.
        if (requestCode==Constant.DRUG_REQUEST_CODE&&resultCode==Constant.DRUG_REQUEST_CODE){
            String drug_list=data.getStringExtra("drug_list");
            Type type = new TypeToken<List<DrugList.Drug>>() {
            }.getType();
            select_drug_list.clear();
            // The returned "drug_list" replaces the selection outright. Every row is zeroed first,
            // then counts are reapplied only for entries with num above 0, so drugs removed on the
            // other screen lose their counters here too.
            select_drug_list=new Gson().fromJson(drug_list,type);
            for (int j = 0; j < drugList.size(); j++) {
                drugList.get(j).setNum(0);
                drugList.get(j).setReduce(false);
            }
            for (int i = 0; i < select_drug_list.size(); i++) {
                if (select_drug_list.get(i).getNum()>0){
                    for (int j = 0; j < drugList.size(); j++) {
                        if (select_drug_list.get(i).getId()==drugList.get(j).getId()){
                            drugList.get(j).setNum(select_drug_list.get(i).getNum());
                            drugList.get(j).setReduce(true);
                        }
                    }
                }
            }
            getDrugNum();
            drugListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        saveDrugInfo();
    }
    /**
     * Delivered on the main thread. It closes this screen when a related drug flow posts
     * FinishDrugRelatedEvent, including the one posted from getRecommendSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishDrugRelatedEvent e){
        finish();
    }
}
