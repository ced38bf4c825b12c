/*
 * Lets the user pick an institution of the type given in the intent. On start it fetches the
 * doctor's current institution and the institution list. Every edit of the search box sends a new
 * request, and when a non-empty search returns nothing it offers to add the typed name. Each reply
 * goes through showList, which discards results whose keyword no longer matches the box. Choosing
 * a listed entry, the current institution or a newly added one posts a MessageEvent with its hid
 * and name on EventBus and closes the screen.
 */
package com.ixdarix.doctorend.ui.authentication.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.BaseObserver;
import com.common.bean.DocaithHospitalInfo;
import com.common.bean.DocathAddhospitalInfo;
import com.common.bean.DocauthSearchInfo;
import com.common.bean.HosBean;
import com.common.http.ApiService;
import com.common.utils.MapUtils;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.base.BaseRecyclerAdapter;
import com.ixdarix.doctorend.base.BaseRecyclerHolder;
import com.ixdarix.doctorend.event.MessageEvent;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.wighet.line.CustomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择机构名称（完善资料）：按机构类型列出机构，可搜索，找不到时添加；选中后以 MessageEvent 回传
 */
public class SelectInstitutionsActivity extends BaseActivity {
    /**
     * Read from the bundle key "type" and sent with every request through getMap. It is "" only
     * when there is no bundle at all; a bundle without the key yields null.
     */
    private String type;
    private EditText etSearch;
    private TextView tvDefault;
    private TextView tvAdd;
    /**
     * Set by loadDefault. It is null when that request returns a code other than 1, and tvDefault
     * is hidden while it is null.
     */
    private DocaithHospitalInfo.DataBean defaultHospital;
    /**
     * The list handed to the adapter. showList clears and refills this same instance, and item
     * clicks index into it by position.
     */
    private List<DocaithHospitalInfo.DataBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<DocaithHospitalInfo.DataBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_institutions;
    }

    @Override
    public void initView() {
        setBackArrow();
        setTitle("选择机构");
        type = getIntentBundle() == null ? "" : getIntentBundle().getString("type");
        etSearch = findViewById(R.id.et_search);
        tvDefault = findViewById(R.id.tv_default);
        tvAdd = findViewById(R.id.tv_add);
        RecyclerView rv = findViewById(R.id.rv);
        adapter = new BaseRecyclerAdapter<DocaithHospitalInfo.DataBean>(mActivity, list, R.layout.adapter_item_tv) {
            @Override
            public void convert(BaseRecyclerHolder holder, DocaithHospitalInfo.DataBean item, int position, boolean isScrolling) {
                holder.setText(R.id.tv, item.getHospital_name());
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.addItemDecoration(new CustomDecoration(mActivity, 1, R.drawable.divider_ef, 0));
        rv.setAdapter(adapter);
        // The position maps straight into list, because showList changes list only right before
        // notifyDataSetChanged.
        adapter.setOnItemClickListener((parent, view, position) -> select(list.get(position)));
        tvDefault.setOnClickListener(v -> select(defaultHospital));
        tvAdd.setOnClickListener(v -> addHospital());
        // Only afterTextChanged acts. Each edit fires a search with no delay, so several requests
        // can be in flight at once; showList decides which reply is shown.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        // Both requests start only after the views and adapter exist, because their callbacks
        // touch tvDefault, list and adapter.
        loadDefault();
        search();
    }

    @Override
    public void initData() {

    }

    /**
     * Builds the shared request map. It always adds the type via putType, and adds the trimmed
     * search text via putName only when withName is true. Callers add did or a sign afterwards.
     */
    private Map<String, String> getMap(boolean withName) {
        Map<String, String> map = MapUtils.getNewMap();
        MapUtils.putType(map, type);
        if (withName) MapUtils.putName(map, keyword());
        return map;
    }

    private String keyword() {
        return etSearch.getText().toString().trim();
    }

    //医生当前（默认）的机构
    private void loadDefault() {
        // The current-institution request carries type and did but no name. putSign runs after
        // putDid, so did is already in the map when the sign is added.
        Map<String, String> map = getMap(false);
        MapUtils.putDid(map);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postHos(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<HosBean>(mActivity) {
                    @Override
                    public void onHandleSuccess(HosBean hosBean) {
                        // Any code other than 1 is treated as having no current institution.
                        defaultHospital = hosBean.getCode() == 1 ? hosBean.getData() : null;
                        tvDefault.setVisibility(defaultHospital == null ? View.GONE : View.VISIBLE);
                        if (defaultHospital != null) tvDefault.setText("当前机构：" + defaultHospital.getHospital_name());
                    }
                });
    }

    //无关键字时列出该类型的机构，否则按名称搜索
    private void search() {
        String keyword = keyword();
        // keyword is captured now so showList can compare it with the box when the reply arrives.
        // Example: an empty box requests the type's list via postDocaithHospital; typing "a"
        // switches to postDocauthSearch with name "a".
        if (keyword.isEmpty()) {
            ApiService.getInstance().api.postDocaithHospital(MapUtils.getMapWithSign(getMap(false)))
                    .compose(BaseTransformer.transformer(bindToLifecycle()))
                    .subscribe(new BaseObserver<DocaithHospitalInfo>(mActivity) {
                        @Override
                        public void onHandleSuccess(DocaithHospitalInfo info) {
                            // Both endpoints feed the same showList. A code other than 1 becomes a
                            // null list, which is shown as empty.
                            showList(keyword, info.getCode() == 1 ? info.getData() : null);
                        }
                    });
        } else {
            ApiService.getInstance().api.postDocauthSearch(MapUtils.getMapWithSign(getMap(true)))
                    .compose(BaseTransformer.transformer(bindToLifecycle()))
                    .subscribe(new BaseObserver<DocauthSearchInfo>(mActivity) {
                        @Override
                        public void onHandleSuccess(DocauthSearchInfo info) {
                            showList(keyword, info.getCode() == 1 ? info.getData() : null);
                        }
                    });
        }
    }

    private void showList(String keyword, List<DocaithHospitalInfo.DataBean> data) {
        //只显示最后一次输入的结果
        if (!keyword.equals(keyword())) return;
        list.clear();
        if (data != null) list.addAll(data);
        adapter.notifyDataSetChanged();
        // The add option appears only for a non-empty keyword with no results, so an empty box
        // never offers to add "". The label text is rewritten even while the option is hidden.
        tvAdd.setVisibility(list.isEmpty() && !keyword.isEmpty() ? View.VISIBLE : View.GONE);
        tvAdd.setText("没有找到？添加“" + keyword + "”");
    }

    private void addHospital() {
        // Sends the current search text as a new institution of this type, with did and sign. On
        // code 1 the returned record is selected at once. Otherwise the server message is toasted
        // and the screen stays open.
        Map<String, String> map = getMap(true);
        MapUtils.putDid(map);
        MapUtils.putSign(map);
        ApiService.getInstance().api.postDocathAddhospital(map)
                .compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<DocathAddhospitalInfo>(mActivity) {
                    @Override
                    public void onHandleSuccess(DocathAddhospitalInfo info) {
                        if (info.getCode() == 1) {
                            select(info.getData());
                        } else {
                            ToastUtil.showShort(mActivity, info.getMsg());
                        }
                    }
                });
    }

    private void select(DocaithHospitalInfo.DataBean hospital) {
        // hid is turned into a String by concatenation. Because finish follows immediately, only
        // subscribers already registered on EventBus receive the event.
        EventBus.getDefault().post(new MessageEvent(hospital.getHid() + "", hospital.getHospital_name()));
        finish();
    }
}
