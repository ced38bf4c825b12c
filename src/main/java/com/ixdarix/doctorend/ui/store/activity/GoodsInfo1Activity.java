/*
 * Binds GoodsInfo1Activity's eleven input views with Butter Knife and routes clicks on tv_save and
 * rl_goods_info to its onViewClicked. unbind is the mirror image: it nulls each bound field and
 * detaches both listeners, and it may run only once per binding.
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
import java.util.Set;
import java.util.TreeMap;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class GoodsInfo1Activity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {


    /**
     * Passed to setResult as the result code, not as a request code, so the caller must compare
     * resultCode against this value to read the extras.
     */
    public static final int REQUEST_CODE = 10001;

    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;//用法
    @BindView(R.id.flowLayout1)
    TagFlowLayout flowLayout1;//类型

    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.et_sccj)
    EditText et_sccj;//生产厂家
    @BindView(R.id.et_yxq)
    EditText et_yxq;//有效期
    @BindView(R.id.et_pzwh)
    EditText et_pzwh;//批准文号
    @BindView(R.id.et_gnzz)
    EditText et_gnzz;//功能主治
    @BindView(R.id.et_gg)
    EditText et_gg;//规格
    @BindView(R.id.et_yfyl)
    EditText et_yfyl;//用法用量
    @BindView(R.id.et_zysx)
    EditText et_zysx;//注意事项
    @BindView(R.id.gv_figure)
    MyGridView gv_figure;

    private OptionsPickerView pvCustomOptions;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private SelectPicAdapter selectPicAdapter;

    /**
     * Image paths shown in the grid: remote entries come from a pre-filled GoodsBean and local
     * ones from the take-photo result; this same list is returned as "spxqt".
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Collects remote image addresses that the user removed or replaced, so the caller can delete
     * them server-side; local paths are never added.
     */
    private ArrayList<String> deleteList = new ArrayList<>();

    /**
     * True when the tapped grid cell already holds an image, which makes takeSuccess overwrite
     * list[pos] instead of appending.
     */
    private boolean isSelect;

    private int pos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_info1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creating takePhoto before super.onCreate sets the field that the camera and gallery
        // callbacks use directly; without it those callbacks would dereference null.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        initToolbar();

        List<String> options = new ArrayList<>();

        // The sign is computed over an empty TreeMap and then added as the only request parameter.
        Map<String, String> args = new TreeMap<>();
        String sign = Md5Util2.createSign(args);
        args.put("sign", sign);
        // The response arrives asynchronously, so until it succeeds pvCustomOptions stays null and
        // tapping rl_goods_info does nothing.
        ApiService.getInstance().api.getGoodsType(args)
                .compose(BaseTransformer.transformer(this.<GoodsTypeBean>bindToLifecycle()))
                .subscribe(new BaseObserver<GoodsTypeBean>(mActivity) {


                    @Override
                    public void onHandleSuccess(GoodsTypeBean bean) {
                        // Only code 1 builds the picker; any other code leaves the dosage form
                        // unselectable, and saving then stops at the "请选择剂型" check.
                        if (bean.getCode() == 1) {

                            for (int i = 0; i < bean.getData().size(); i++) {
                                options.add(bean.getData().get(i).getName());
                            }

                            initCustomOptionPicker(options);
                        }
                    }

                });

    }

    @Override
    public void initData() {

        List<String> yfList = new ArrayList<>();
        yfList.add("内服");
        yfList.add("外用");

        // Each tag's index in its list is the value later saved as "yf" or "type", so reordering
        // these entries changes what is stored.
        YfAdapter = new TagAdapter<String>(yfList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv1,
                        flowLayout, false);
                tv.setText(s);
                return tv;
            }

        };
        // Index 0 is preselected so that a new item always has a usage and a type even if the user
        // never taps a tag.
        YfAdapter.setSelectedList(new int[]{0});
        flowLayout.setAdapter(YfAdapter);


        List<String> lxList = new ArrayList<>();
        lxList.add("非处方药");
        lxList.add("处方药");

        LxAdapter = new TagAdapter<String>(lxList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv1,
                        flowLayout1, false);
                tv.setText(s);
                return tv;
            }

        };

        LxAdapter.setSelectedList(new int[]{0});
        flowLayout1.setAdapter(LxAdapter);


        selectPicAdapter = new SelectPicAdapter(list, mActivity);
        // The adapter is limited to five images; a tap on a position equal to list.size() is the
        // add-image cell.
        selectPicAdapter.setMaxImages(5);
        gv_figure.setAdapter(selectPicAdapter);

        selectPicAdapter.setOnItemClickListener(new SelectPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // setDeleteList must run before remove, while the entry still exists at
                        // this position.
                        setDeleteList(position);
                        list.remove(position);
                        selectPicAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_picture:
                        // A position below list.size() is an existing image that will be replaced;
                        // otherwise the tap was on the add cell. For example, with 3 images,
                        // position 1 replaces and position 3 appends.
                        if (position < list.size()) {
                            isSelect = true;
                            pos = position;
                        } else {
                            isSelect = false;
                        }
                        DialogUtil.showTakePhoto(mActivity, new TakePhotoListenter() {
                            @Override
                            public void onCamera() {
                                Uri imageUri = FileUtils.getUri();
                                // Both sources crop the chosen image, and the crop settings come
                                // from TakePhotoHelper.
                                CropOptions cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, false);
                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                            }

                            @Override
                            public void onPic() {
                                Uri imageUri = FileUtils.getUri();
                                CropOptions cropOptions = TakePhotoHelper.configTakePhoto(takePhoto, false);
                                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                            }
                        });
                        break;
                }
            }
        });

        if (getIntent().getExtras() != null) {

            // goods_type "1" means an existing item is being edited, so every control is filled
            // from the serialized GoodsBean.
            if (getIntent().getExtras().getString("goods_type").equals("1")) {

                GoodsBean data = (GoodsBean) getIntent().getSerializableExtra("data");

                Logger.e(data.toString());

                // getLx and getYf are used as tag indices, so they must fall within 0..1 to match
                // an entry in the two-element lists.
                LxAdapter.setSelectedList(new int[]{data.getLx()});

                if (EmptyUtils.isNotEmpty(data.getJx())) {
                    tv_select.setText(data.getJx());
                } else {
                    // The placeholder text doubles as the "nothing chosen" marker that the save
                    // check compares against.
                    tv_select.setText("请选择剂型");
                }

                YfAdapter.setSelectedList(new int[]{data.getYf()});
                et_sccj.setText(data.getSccj());
                et_yxq.setText(data.getYxq());
                et_pzwh.setText(data.getPzwh());
                et_gnzz.setText(data.getGnzz());
                et_gg.setText(data.getGg());
                et_yfyl.setText(data.getYfyl());
                et_zysx.setText(data.getZysx());
                // Pre-filled images are the bean's remote image addresses, which setDeleteList
                // recognises later by their "http" substring.
                if (data.getSpxqt().size() > 0) {
                    for (int i = 0; i < data.getSpxqt().size(); i++) {
                        list.add(data.getSpxqt().get(i).getImg());
                    }
                    selectPicAdapter.notifyDataSetChanged();
                }

            }

        }

    }

    /**
     * These adapters are assigned in initData and read again when an existing item is pre-filled,
     * so they are kept as fields.
     */
    private TagAdapter YfAdapter;
    private TagAdapter LxAdapter;


    private void initToolbar() {
        setBackArrow();
        setTitle("商品信息");
    }

    @OnClick({R.id.rl_goods_info, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_info:
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
            case R.id.tv_save:
                // The fields are checked in screen order, and only the first failure shows a toast
                // before returning, so one message appears per tap.
                if (tv_select.getText().toString().equals("请选择剂型")) {
                    ToastUtil.showShort(mActivity, "请选择剂型");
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
                if (EmptyUtils.isEmpty(et_gnzz.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写功能主治");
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

                int yf = 0;
                int type = 0;
                // Each loop keeps the last index it sees; with one selected tag that is the chosen
                // index, and with none selected the value stays 0.
                Set<Integer> integers = flowLayout1.getSelectedList();
                for (Integer integer : integers) {
                    type = integer;
                }
                Set<Integer> integers1 = flowLayout.getSelectedList();
                for (Integer integer : integers1) {
                    yf = integer;
                }

                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.putExtra("yf", yf);
                intent.putExtra("jx", tv_select.getText().toString());
                intent.putExtra("sccj", et_sccj.getText().toString());
                intent.putExtra("yxq", et_yxq.getText().toString());
                intent.putExtra("pzwh", et_pzwh.getText().toString());
                intent.putExtra("gnzz", et_gnzz.getText().toString());
                intent.putExtra("gg", et_gg.getText().toString());
                intent.putExtra("yfyl", et_yfyl.getText().toString());
                intent.putExtra("zysx", et_zysx.getText().toString());
                // Both image lists travel by reference in the same Intent: "spxqt" holds the final
                // paths and "delete_spxqt" holds the remote ones that were dropped.
                intent.putStringArrayListExtra("spxqt", list);
                intent.putStringArrayListExtra("delete_spxqt", deleteList);
                setResult(REQUEST_CODE, intent);
                finish();

                break;
        }
    }

    private void initCustomOptionPicker(final List<String> options) {
        PickViewUtils pickViewUtils = new PickViewUtils();
        pvCustomOptions = pickViewUtils.getPickerBuilder(mActivity).build();
        // The option list is the same object the select callback indexes into, so optionPosition
        // maps straight to a name.
        pvCustomOptions.setPicker(options);
        pickViewUtils.setPickerListener(new PickerListener() {
            @Override
            public void onOptionsSelect(int optionPosition, int option2, int options3, View v) {
                String text = options.get(optionPosition);
                tv_select.setText(text);
                // The text colour is changed from the placeholder style to show that a real value
                // has been chosen.
                tv_select.setTextColor(ContextCompat.getColor(mActivity, R.color.black_21));
            }

            @Override
            public void onSubmit() {
                // returnData reports the wheel's current position before the picker is dismissed.
                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
            }

            @Override
            public void onCancel() {
                pvCustomOptions.dismiss();
            }
        });
    }


    @Override
    public void takeSuccess(TResult result) {
        Logger.i("takeSuccess：" + result.getImage().getOriginalPath());
        Logger.i("takeSuccess：" + result.getImage().getCompressPath());
        Logger.i("takeSuccess：" + result.getImage().getFromType());
        // isSelect and pos were fixed when the cell was tapped; in replace mode the old entry is
        // first recorded for deletion and then overwritten in place.
        if (isSelect) {
            setDeleteList(pos);
            list.set(pos, result.getImage().getCompressPath());
        } else {
            // The compressed path, not the original, is what gets stored and later returned.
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
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The TakePhoto instance is wrapped by TakePhotoInvocationHandler so that its calls go
            // through the invoke permission check above; it is created once and reused.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must see the camera, gallery and crop results before the base class does, or
        // takeSuccess would never be called.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 处理动态权限申请结果
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This resumes or abandons the operation stored in invokeParam, depending on whether the
        // permission was granted.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto's own state is saved so that a capture still in progress survives the activity
        // being recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    private void setDeleteList(int pos) {
        // Only entries containing "http" are recorded, so a server URL is queued for deletion
        // while a freshly taken local file path is simply dropped.
        if (list.get(pos).contains("http")) {
            deleteList.add(list.get(pos));
        }
    }

}
