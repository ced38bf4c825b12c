/*
 * Lets the user choose up to ten disease labels. Typed text is sent as a signed search request,
 * the matches fill a list, and tapping a match that is not already chosen adds its name to the
 * chosen labels, which show as removable tags. The chosen names are held in listString, which
 * starts from the string list passed in the intent. Both the tag view and the add flags on the
 * search results depend on listString, so each change to it is followed by updating the flags and
 * refreshing the adapters. The toolbar's "done" text posts the list on the default EventBus and
 * closes the screen.
 */
package com.ixdarix.doctorend.ui.authentication.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.bean.DocathDiseaseInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.DiseaseLabelAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.listenter.ToolbarListenter;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.wighet.line.CustomDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class AddDiseaseLabelActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_addjbbq)
    RecyclerView rvAddjbbq;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.tagflowlayout)
    TagFlowLayout tagflowlayout;
    @BindView(R.id.ll_null_bg)
    LinearLayout llNullBg;
    @BindView(R.id.ll_please_ss)
    LinearLayout llPleaseSs;

    /**
     * Key under which the launching intent passes the already chosen labels.
     */
    public static String RENZEHNGLIST = "AddDiseaseLabelActivity";
    /**
     * Search results; each entry's add flag shows whether its disease name is currently in
     * listString.
     */
    List<DocathDiseaseInfo.DataBean> diseaseList = new ArrayList<>();
    /**
     * Chosen label names; replaced by the list from the intent when a bundle is present.
     */
    private List<String> listString = new ArrayList<String>();

    private TagAdapter<String> tagAdapter;
    private DiseaseLabelAdapter adapter;

    @Override
    public void initView() {
        initToolbar();
        initEditText();
    }

    @Override
    public void initData() {
        if (getIntentBundle() != null) {
            listString = getIntentBundle().getStringArrayList(RENZEHNGLIST);
        }

        // Built over listString; after each change to that list the code calls notifyDataChanged
        // so the tags are redrawn.
        tagAdapter = new TagAdapter<String>(listString) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View inflate = View.inflate(mActivity, R.layout.adapter_item_adddisease_item, null);
                TextView tvItem = inflate.findViewById(R.id.tv_item);
                ImageView ivDelete = inflate.findViewById(R.id.iv_delete);
                tvItem.setText(s);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the name by value, then re-marks the search results so the
                        // matching row no longer shows as added, and refreshes both views.
                        listString.remove(s + "");
                        setDiseaseList();
                        tagAdapter.notifyDataChanged();
                        // adapter is assigned later in initData by initAdapter; this listener runs
                        // only on a tap, by which time adapter has been set.
                        adapter.notifyDataSetChanged();
                    }
                });
                return inflate;
            }
        };

        tagflowlayout.setAdapter(tagAdapter);

        initPost();
        initAdapter();
    }

    private void initEditText() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves text in the box fires a new search; clearing the box
                // sends nothing and leaves the last results on screen.
                if (s.length() > 0) {
                    postDocathDisease(true);
                }
            }
        });
    }

    private void initToolbar() {
        setBackArrow();
        setTitle("添加疾病标签");

        setMainTitleRightText("完成", new ToolbarListenter() {
            @Override
            public void onClickListenter() {
                // The list object itself is the event, so a subscriber receives this same list.
                EventBus.getDefault().post(listString);
                finish();
            }
        });
    }

    private void initPost() {

    }

    private void postDocathDisease(boolean shuaxin) {
        Map<String, String> map = new TreeMap<>();
        map.put("name", etSearch.getText().toString().trim());
        // The sign is computed while the map holds only the name and is added after, so it does
        // not cover itself.
        map.put("sign", Md5Util2.createSign(map));
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // onNext can update views.
        ApiService.getInstance().api.postDocathDisease(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DocathDiseaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DocathDiseaseInfo value) {
                        Logger.e("搜索疾病名称" + value.toString());
                        // The only caller passes true, so each response replaces the previous
                        // results instead of adding to them.
                        if (shuaxin) {
                            diseaseList.clear();
                        }
                        // Code 1 with empty data clears the list but leaves the view visibility
                        // unchanged; any other code shows the empty-result view. onError changes
                        // nothing.
                        if (value.getCode() == 1) {
                            if (value.getData() != null && value.getData().size() > 0) {
                                diseaseList.addAll(value.getData());
                                llNullBg.setVisibility(View.GONE);
                                rvAddjbbq.setVisibility(View.VISIBLE);
                                llPleaseSs.setVisibility(View.GONE);
                            }
                        } else {
                            llNullBg.setVisibility(View.VISIBLE);
                            rvAddjbbq.setVisibility(View.GONE);
                            llPleaseSs.setVisibility(View.GONE);
                        }
                        // Re-marking after a new result set makes rows for already chosen names
                        // show as added.
                        setDiseaseList();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // Marks each search result that is already among the chosen labels
    private void setDiseaseList() {
        // Each flag is reset from scratch; the work is results times chosen names, because
        // contains scans the list.
        for (int i = 0; i < diseaseList.size(); i++) {
            if (listString.contains(diseaseList.get(i).getDisease_name())) {
                diseaseList.get(i).setAdd(true);
                Logger.e(i + "已添加");
            } else {
                diseaseList.get(i).setAdd(false);
            }
        }
        Logger.e("搜索疾病名称" + diseaseList);
    }

    private void initAdapter() {
        // diseaseList is still empty at this point, so this pass marks nothing.
        setDiseaseList();
        adapter = new DiseaseLabelAdapter(mActivity, R.layout.adapter_item_adddisease, diseaseList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The limit is checked first: with exactly 10 names chosen, tapping any row, even
                // one already added, shows the tip and changes nothing.
                if (listString.size() == 10) {
                    DialogUtil.showReturnTips(mActivity, "", "为了给您推荐更精准的疾病患者\n 添加标签最多10个", "知道了", "", new DialogSureCancelListenter() {
                        @Override
                        public void onSureListenter() {

                        }

                        @Override
                        public void onCancelListenter() {

                        }
                    }, false);
                    return;
                }

                // Both branches add the name only when it is absent (an empty list cannot contain
                // it), so tapping an added row again leaves the size unchanged.
                if (listString.size() > 0) {
                    if (!listString.contains(diseaseList.get(position).getDisease_name())) {
                        listString.add(diseaseList.get(position).getDisease_name());
                        tagAdapter.notifyDataChanged();
                        diseaseList.get(position).setAdd(true);
                    }
                } else {
                    listString.add(diseaseList.get(position).getDisease_name());
                    tagAdapter.notifyDataChanged();
                    diseaseList.get(position).setAdd(true);
                }
                // Qualified with the outer class because the callback's adapter parameter hides
                // the field.
                AddDiseaseLabelActivity.this.adapter.notifyDataSetChanged();
            }
        });
        rvAddjbbq.addItemDecoration(new CustomDecoration(mActivity, 1,
                R.drawable.divider_ef, 0));
        rvAddjbbq.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAddjbbq.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_disease_label;
    }


}
