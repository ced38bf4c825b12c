/*
 * Shows a doctor's qualification record: an ID number, the front and back ID card images, and
 * three photo grids. initData() sends a signed request with the stored "did". The response is
 * handled on the main thread and fills the bound views only when its code is 1. Each grid always
 * gets at least one item, because an empty list is replaced by a single blank entry. The fields
 * are filled by DoctorQualificationActivity_ViewBinding through ButterKnife.bind(this), and the
 * response handler writes into them.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.bean.DoccenterAuthInfo;
import com.common.bean.MoreGridViewItemInfo;
import com.common.http.ApiService;
import com.common.utils.Md5Util2;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.GridViewPhotoAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.wighet.CustomGridView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 *
 * 医生资质详情
 */

public class DoctorQualificationActivity extends BaseActivity {



    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.iv_idcard_positive)
    ImageView ivIdcardPositive;
    @BindView(R.id.iv_idcard_reverse)
    ImageView ivIdcardReverse;

    @BindView(R.id.gridView)
    CustomGridView gridView;

    @BindView(R.id.gridView2)
    CustomGridView gridView2;

    @BindView(R.id.gridView3)
    CustomGridView gridView3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the six @BindView fields from the content view. ButterKnife throws if any of the
        // required ids is missing from the layout.
        ButterKnife.bind(this);

    }


    @Override
    public int getLayoutId() {
        // This layout must contain tv_id_number, iv_idcard_positive, iv_idcard_reverse, gridView,
        // gridView2 and gridView3, because the binding class treats every one of them as required.
        return R.layout.activity_doctor_qualification;
    }

    @Override
    public void initView() {
        initToolbar();
    }



    private void initToolbar() {
        setBackArrow();
        setTitle("医生资质");
    }




    @Override
    public void initData() {

        inittDoccenterAuth();
    }

    private void inittDoccenterAuth() {

        // A TreeMap keeps the keys in sorted order. "sign" is computed from the map while it holds
        // only "did", and only then is it added.
        Map<String, String> map = new TreeMap<>();
        // If Hawk holds no "did", the null is concatenated and the literal text "null" is sent.
        map.put("did", Hawk.get("did")+"");
        map.put("sign", Md5Util2.createSign(map));
        // The HTTP call runs on an io thread and onNext is delivered on the main thread, so the
        // handler can update the views directly.
        ApiService.getInstance().api.postDoccenterAuth(map)
                .subscribeOn(Schedulers.io())//在子线程中进行 http 访问
                .observeOn(AndroidSchedulers.mainThread())//回到主线程 处理访问响应
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<DoccenterAuthInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoccenterAuthInfo doccenterAuthInfo) {
                        Logger.e("资质认证" + doccenterAuthInfo.toString());
                        // Any code other than 1 leaves every view as the layout defined it, with
                        // no message shown.
                        if (doccenterAuthInfo.getCode() == 1) {

                            DoccenterAuthInfo.DataBean data = doccenterAuthInfo.getData();
                            String idnumber = data.getIdnumber();
                            // A null or empty ID number keeps the text view's layout text. The
                            // same rule guards both image loads below.
                            if (!TextUtils.isEmpty(idnumber)) {
                                tvIdNumber.setText("身份证号：" + idnumber);
                            }
                            String idcard_positive = data.getIdcard_positive();
                            if (!TextUtils.isEmpty(idcard_positive)) {
                                // The server returns a relative path, which is appended to a fixed
                                // host prefix before Glide loads it into the front image.
                                GlideUtils.loadImage(mActivity, "https://www.clinic-images.example/" + idcard_positive, ivIdcardPositive);
                            }
                            String idcard_reverse = data.getIdcard_reverse();
                            if (!TextUtils.isEmpty(idcard_reverse)) {
                                GlideUtils.loadImage(mActivity, "https://www.clinic-images.example/" + idcard_reverse, ivIdcardReverse);
                            }

                            // Width matches the parent and height wraps the content. Only gridView
                            // receives these params; gridView2 and gridView3 keep their layout
                            // params.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


// 执业证
                            List<String> practice = data.getPractice();
                            List<MoreGridViewItemInfo> data1 = new ArrayList<MoreGridViewItemInfo>();
                            // For a null or empty list, one item with a single-space path is added
                            // so the grid still shows one cell. For example, null gives data1 size
                            // 1, while three paths give size 3. The second argument, "1" here, is
                            // passed with every item of this grid.
                            if (!(practice != null && practice.size() > 0)) {
                                data1.add(new MoreGridViewItemInfo(" ", "1", null));
                            } else {
                                for (int i = 0; i < practice.size(); i++) {
                                    data1.add(new MoreGridViewItemInfo(practice.get(i), "1", null));
                                }
                            }
                            Logger.e("看看大小：" + data1.size());

                            GridViewPhotoAdapter photoAdapter = new GridViewPhotoAdapter(mActivity, data1);
                            gridView.setLayoutParams(params);
                            gridView.setAdapter(photoAdapter);


// 资格证
                            List<String> qualification = data.getQualification();
                            List<MoreGridViewItemInfo> data2 = new ArrayList<MoreGridViewItemInfo>();

                            // Same fallback as the first grid, with "2" for every item. A list of
                            // two paths gives data2 size 2, and null gives size 1.
                            if (!(qualification != null && qualification.size() > 0)) {
                                data2.add(new MoreGridViewItemInfo(" ", "2", null));
                            } else {
                                for (int i = 0; i < qualification.size(); i++) {
                                    data2.add(new MoreGridViewItemInfo(qualification.get(i), "2", null));
                                }
                            }

                            Logger.e("看看大小：" + data2.size());

                            GridViewPhotoAdapter photoAdapter2 = new GridViewPhotoAdapter(mActivity, data2);
                            gridView2.setAdapter(photoAdapter2);

// 职称证
                            List<String> title = data.getTitle();
                            List<MoreGridViewItemInfo> data3 = new ArrayList<MoreGridViewItemInfo>();

                            // Same fallback again, with "3" for every item of the third grid.
                            if (!(title != null && title.size() > 0)) {
                                data3.add(new MoreGridViewItemInfo(" ", "3", null));
                            } else {
                                for (int i = 0; i < title.size(); i++) {
                                    data3.add(new MoreGridViewItemInfo(title.get(i), "3", null));
                                }
                            }

                            Logger.e("看看大小：" + data3.size());

                            GridViewPhotoAdapter photoAdapter3 = new GridViewPhotoAdapter(mActivity, data3);
                            gridView3.setAdapter(photoAdapter3);


                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
