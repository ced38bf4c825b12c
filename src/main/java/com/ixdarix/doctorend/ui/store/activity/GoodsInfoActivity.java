/*
 * Collects the detail fields of a goods item, a photo grid capped at five by its adapter and a
 * dosage-form choice, then returns them to the calling screen as Intent extras. The dosage-form
 * names load asynchronously from the goods-type API and feed a picker opened from the
 * rl_goods_info row. The usage tag row offers two fixed options. When the launching Intent carries
 * goods_type "2", the fields and photo list are prefilled from a serialized GoodsBean. Photos come
 * from TakePhoto capture or gallery with crop, routed through this activity's lifecycle and
 * permission callbacks. list and deleteList are state shared by the grid adapter, takeSuccess and
 * the save handler.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.common.base.BaseObserver;
import com.common.bean.GoodsBean;
import com.common.bean.GoodsTypeBean;
import com.common.http.ApiService;
import com.common.listener.PickerListener;
import com.common.utils.EmptyUtils;
import com.common.utils.FileUtils;
import com.common.utils.Md5Util2;
import com.common.utils.PickViewUtils;
import com.common.utils.TakePhotoHelper;
import com.common.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.SelectPicAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.TakePhotoListenter;
import com.ixdarix.doctorend.ui.mine.fragment.BaseTransformer;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.wighet.MyGridView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 选择商品信息页面
 */

public class GoodsInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.et_sccj)
    EditText et_sccj;
    @BindView(R.id.et_yxq)
    EditText et_yxq;
    @BindView(R.id.et_pzwh)
    EditText et_pzwh;
    @BindView(R.id.et_syrq)
    EditText et_syrq;
    @BindView(R.id.et_bjgn)
    EditText et_bjgn;
    @BindView(R.id.et_gg)
    EditText et_gg;
    @BindView(R.id.et_yfyl)
    EditText et_yfyl;
    @BindView(R.id.et_zysx)
    EditText et_zysx;
    @BindView(R.id.gv_figure)
    MyGridView gv_figure;

    /**
     * Built only after getGoodsType succeeds and stays null until then, so the rl_goods_info click
     * checks for null.
     */
    private OptionsPickerView pvCustomOptions;

    //添加商品相关
    private TakePhoto takePhoto;
    /**
     * Pending TakePhoto call kept when a permission check returns WAIT, so
     * onRequestPermissionsResult can hand it back to PermissionManager to resume.
     */
    private InvokeParam invokeParam;
    /**
     * True when the tapped grid cell holds an existing photo, so takeSuccess replaces the entry at
     * pos instead of appending.
     */
    private boolean isSelect;
    private int pos;
    /**
     * Photo paths or URLs backing the grid adapter; the same list object is sent back as the spxqt
     * extra.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Entries containing "http" that were removed or replaced in the grid; returned as
     * delete_spxqt.
     */
    private ArrayList<String> deleteList = new ArrayList<>();
    private SelectPicAdapter selectPicAdapter;
    /**
     * Passed to setResult as the result code on save.
     */
    public static final int REQUEST_CODE = 10002;


    private void initToolbar() {
        setBackArrow();
        setTitle("商品信息");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_info;
    }

    @Override
    public void initView() {
        initToolbar();
        List<String> names = new ArrayList<>();
        //获取商品剂型
        Map<String, String> maps = new TreeMap<>();
        // The sign is computed over the map while it is still empty, so it covers no other keys;
        // the sign entry is added afterwards.
        String sign = Md5Util2.createSign(maps);
        maps.put("sign", sign);
        ApiService.getInstance().api.getGoodsType(maps).compose(BaseTransformer.transformer(bindToLifecycle()))
                .subscribe(new BaseObserver<GoodsTypeBean>(mActivity) {
                    @Override
                    public void onHandleSuccess(GoodsTypeBean goodsTypeBean) {
                        // Only code 1 builds the picker; any other code leaves pvCustomOptions
                        // null and the dosage-form row does nothing.
                        if (goodsTypeBean.getCode() == 1){
                            for (int i = 0;i<goodsTypeBean.getData().size();i++){
                                names.add(goodsTypeBean.getData().get(i).getName());
                            }
                            // names is filled inside the callback, so the picker receives the
                            // complete list when it is built.
                            initCustomOptionPicker(names);
                        }
                    }
                });
    }

    @Override
    public void initData() {
        List<String> lists = new ArrayList<>();
        lists.add("内服");
        lists.add("外用");

        //默认选择内服
        TagAdapter<String> tagAdapter = new TagAdapter<String>(lists) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv1,
                        flowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        // Preselects index 0 (内服), so yf defaults to 0 on save.
        tagAdapter.setSelectedList(0);
        flowLayout.setAdapter(tagAdapter);

        //添加实景图相关
        selectPicAdapter = new SelectPicAdapter(list, mActivity);
        selectPicAdapter.setMaxImages(5);
        gv_figure.setAdapter(selectPicAdapter);
        selectPicAdapter.setOnItemClickListener(new SelectPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_picture://选中的照片
                        // The adapter's add cell sits at position list.size(); e.g. with two
                        // photos, taps on 0 or 1 replace an existing image and a tap on 2 appends
                        // a new one.
                        if (position < list.size()) {
                            isSelect = true;
                            pos = position;
                        } else {
                            isSelect = false;
                        }
                        DialogUtil.showTakePhoto(mActivity, new TakePhotoListenter() {
                            @Override
                            public void onCamera() {
                                // Both branches pass a fresh Uri from FileUtils and a crop config
                                // from TakePhotoHelper; the picked image arrives in takeSuccess.
                                Uri uri = FileUtils.getUri();
                                CropOptions cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, false);
                                takePhoto.onPickFromCaptureWithCrop(uri, cropOptions);
                            }

                            @Override
                            public void onPic() {
                                Uri uri = FileUtils.getUri();
                                CropOptions cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, false);
                                takePhoto.onPickFromGalleryWithCrop(uri, cropOptions);
                            }
                        });
                        break;
                    case R.id.iv_del://删除按钮
                        // Must run before remove, since setDeleteList reads the entry at position.
                        setDeleteList(position);
                        list.remove(position);
                        selectPicAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        /***
         * 如果是编辑的话则设置数据
         */
        if (getIntent().getExtras() != null) {
            // Edit mode: only a goods_type extra equal to "2" prefills the form from the GoodsBean
            // stored under "data".
            if (getIntent().getExtras().getString("goods_type").equals("2")) {
                GoodsBean goodsBean = (GoodsBean) getIntent().getSerializableExtra("data");
                if (EmptyUtils.isNotEmpty(goodsBean.getJx())) {
                    tv_select.setText(goodsBean.getJx());
                } else {
                    // Restores the placeholder text that the save check compares against, so
                    // editing an item without a dosage form still requires one.
                    tv_select.setText("请选择剂型");
                }
                tagAdapter.setSelectedList(goodsBean.getYf());
                et_sccj.setText(goodsBean.getSccj());
                et_yxq.setText(goodsBean.getYxq());
                et_pzwh.setText(goodsBean.getPzwh());
                et_syrq.setText(goodsBean.getSyrq());
                et_bjgn.setText(goodsBean.getBjgn());
                et_gg.setText(goodsBean.getGg());
                et_yfyl.setText(goodsBean.getYfyl());
                et_zysx.setText(goodsBean.getZysx());
                // Adds each detail image's getImg() value to list; an entry containing "http" goes
                // to deleteList if it is later removed or replaced.
                if (goodsBean.getSpxqt().size() > 0) {
                    for (int i = 0; i < goodsBean.getSpxqt().size(); i++) {
                        list.add(goodsBean.getSpxqt().get(i).getImg());
                    }
                    selectPicAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    //初始化剂型筛选
    private void initCustomOptionPicker(final List<String> options) {
        // Builds the picker from the fetched names; selection, submit and cancel events arrive
        // through the PickViewUtils listener rather than the picker itself.
        final PickViewUtils pickViewUtils = new PickViewUtils();
        pvCustomOptions = pickViewUtils.getPickerBuilder(mActivity).build();
        pvCustomOptions.setPicker(options);
        pickViewUtils.setPickerListener(new PickerListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes into the names list, so the chosen name becomes tv_select's
                // text and its color is set to black_21.
                String tx = options.get(options1);
                tv_select.setText(tx);
                tv_select.setTextColor(ContextCompat.getColor(mActivity, R.color.black_21));
            }

            @Override
            public void onSubmit() {
                // returnData asks the picker to deliver the current choice to onOptionsSelect
                // before the dialog is dismissed.
                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
            }

            @Override
            public void onCancel() {
                pvCustomOptions.dismiss();
            }
        });
    }

    @OnClick({R.id.tv_save, R.id.rl_goods_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                //保存数据返回添加商品页面
                String jx = tv_select.getText().toString();
                if (jx.equals("请选择剂型")){
                    ToastUtil.showShort(mActivity,"请选择剂型");
                    return;
                }
                if (EmptyUtils.isEmpty(et_sccj.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写生产厂家");
                    return;
                }
                if (EmptyUtils.isEmpty(et_yxq.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写有效期");
                    return;
                }
                if (EmptyUtils.isEmpty(et_pzwh.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写批准文号");
                    return;
                }
                if (EmptyUtils.isEmpty(et_syrq.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写适宜人群");
                    return;
                }
                if (EmptyUtils.isEmpty(et_bjgn.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写保健功能");
                    return;
                }
                if (EmptyUtils.isEmpty(et_gg.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写规格");
                    return;
                }
                if (EmptyUtils.isEmpty(et_yfyl.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写用法用量");
                    return;
                }
                if (EmptyUtils.isEmpty(et_zysx.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写注意事项");
                    return;
                }

                // Keeps the last index in the selected set, or 0 if none: with 外用 selected, yf is
                // 1.
                int value = 0;
                for (Integer num : flowLayout.getSelectedList()) {
                    value = num;
                }
                Intent intent = new Intent();
                intent.putExtra("yf", value);
                intent.putExtra("jx", tv_select.getText().toString());
                intent.putExtra("sccj", et_sccj.getText().toString());
                intent.putExtra("yxq", et_yxq.getText().toString());
                intent.putExtra("pzwh", et_pzwh.getText().toString());
                intent.putExtra("syrq", et_syrq.getText().toString());
                intent.putExtra("bjgn", et_bjgn.getText().toString());
                intent.putExtra("gg", et_gg.getText().toString());
                intent.putExtra("yfyl", et_yfyl.getText().toString());
                intent.putExtra("zysx", et_zysx.getText().toString());
                // list and deleteList are sent back as they are; the result code is REQUEST_CODE,
                // 10002, not RESULT_OK.
                intent.putStringArrayListExtra("spxqt", list);
                intent.putStringArrayListExtra("delete_spxqt",deleteList);
                this.setResult(REQUEST_CODE, intent);
                finish();
                break;
            case R.id.rl_goods_info:
                // Null until the dosage forms have loaded, so taps before then do nothing.
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Logs the original path, compressed path and source type; only the compressed path is
        // stored in list.
        Logger.i("takeSuccess：" + result.getImage().getOriginalPath());
        Logger.i("takeSuccess：" + result.getImage().getCompressPath());
        Logger.i("takeSuccess：" + result.getImage().getFromType());
        // isSelect and pos were set by the grid tap that started this pick.
        if (isSelect) {
            // remember the replaced image before overwriting it
            setDeleteList(pos);
            list.set(pos, result.getImage().getCompressPath());
        } else {
            list.add(result.getImage().getCompressPath());
        }
        selectPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Logger.i("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Logger.i(getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission needed by the proxied TakePhoto method; on WAIT the call is stored
        // until the system permission dialog returns.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the takePhoto field exists for the grid callbacks and
        // TakePhoto can restore its saved state.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Lazily wraps a TakePhotoImpl in a proxy bound to this InvokeListener, so TakePhoto calls
        // pass through invoke() for permission checks; the options are rebuilt on every call.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }

        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);//纠正旋转角度
        takePhoto.setTakePhotoOptions(builder.create());
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera and gallery results to TakePhoto, which then calls takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resolves the permission outcome and lets PermissionManager continue or drop the stored
        // invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its own state before the activity's state is saved.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Records the entry at position only if it contains "http"; e.g. a local compressed path from
     * takeSuccess is skipped unless it contains that text.
     */
    private void setDeleteList(int position){
        if (list.get(position).contains("http")){
            deleteList.add(list.get(position));
        }
    }
}
