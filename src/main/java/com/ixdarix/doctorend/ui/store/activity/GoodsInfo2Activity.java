/*
 * Collects the detail fields and up to five detail images for a goods item, then returns them to
 * the calling screen as an Intent result. When the extras carry goods_type "3", the fields and
 * image list are first filled from the passed GoodsBean. Image slots are added or replaced through
 * TakePhoto camera or gallery capture with cropping, and its callbacks write into the shared list.
 * Remote images that are removed or replaced are queued in deleteList so the caller can tell which
 * ones were dropped. TakePhoto is created in onCreate before super runs, and activity results,
 * permission results and saved state are forwarded to it.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.bean.GoodsBean;
import com.common.utils.EmptyUtils;
import com.common.utils.FileUtils;
import com.common.utils.TakePhotoHelper;
import com.common.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.adapter.SelectPicAdapter;
import com.ixdarix.doctorend.base.BaseActivity;
import com.ixdarix.doctorend.listenter.TakePhotoListenter;
import com.ixdarix.doctorend.util.DialogUtil;
import com.ixdarix.doctorend.wighet.MyGridView;

import java.util.ArrayList;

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
 * 文件说明:产品信息
 */
public class GoodsInfo2Activity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Sent back as the result code of setResult, so the caller matches on this value rather than
     * on RESULT_OK.
     */
    public static final int REQUEST_CODE = 10003;


    @BindView(R.id.et_xh)
    EditText et_xh;
    @BindView(R.id.et_sccj)
    EditText et_sccj;
    @BindView(R.id.et_syrq)
    EditText et_syrq;
    @BindView(R.id.et_syff)
    EditText et_syff;
    @BindView(R.id.et_zysx)
    EditText et_zysx;
    @BindView(R.id.gv_figure)
    MyGridView gv_figure;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private SelectPicAdapter selectPicAdapter;
    /**
     * Image paths shown by the grid adapter; it holds remote URLs from prefill and local
     * compressed paths from captures, and is returned as "spxqt".
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Remote URLs (entries containing "http") that were deleted or overwritten, returned as
     * "delete_spxqt".
     */
    private ArrayList<String> deleteList = new ArrayList<>();
    /**
     * True when the tapped grid cell holds an existing image, so the next capture replaces
     * list[pos] instead of appending.
     */
    private boolean isSelect;
    private int pos;

    private void initToolbar() {
        setBackArrow();
        setTitle("商品信息");
    }

    @Override
    public int getLayoutId() {
        return  R.layout.activity_goods_info2;
    }

    /**
     * Checks the five fields in a fixed order and stops at the first empty one with a toast, so
     * only one message shows per tap; the image list may be empty.
     */
    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                if (EmptyUtils.isEmpty(et_sccj.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写生产厂家");
                    return;
                }
                if (EmptyUtils.isEmpty(et_xh.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写型号");
                    return;
                }
                if (EmptyUtils.isEmpty(et_syrq.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写试用人群");
                    return;
                }
                if (EmptyUtils.isEmpty(et_syff.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写使用方法");
                    return;
                }
                if (EmptyUtils.isEmpty(et_zysx.getText().toString())) {
                    ToastUtil.showShort(mActivity, "请填写注意事项");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("sccj",et_sccj.getText().toString());
                intent.putExtra("xh",et_xh.getText().toString());
                intent.putExtra("syrq",et_syrq.getText().toString());
                intent.putExtra("syff",et_syff.getText().toString());
                intent.putExtra("zysx",et_zysx.getText().toString());
                intent.putStringArrayListExtra("spxqt", list);
                intent.putStringArrayListExtra("delete_spxqt", deleteList);
                setResult(REQUEST_CODE, intent);
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void initView() {
        initToolbar();
    }

    @Override
    public void initData() {
        // The adapter wraps the same list instance, so every later change to list must be followed
        // by notifyDataSetChanged.
        selectPicAdapter = new SelectPicAdapter(list, mActivity);
        selectPicAdapter.setMaxImages(5);
        gv_figure.setAdapter(selectPicAdapter);
        selectPicAdapter.setOnItemClickListener(new SelectPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Must run before the removal, because it reads the entry at position.
                        setDeleteList(position);
                        list.remove(position);
                        selectPicAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_picture:
                        // A position equal to list.size() is the extra add cell; for example, with
                        // 3 images, tapping position 3 appends and position 1 replaces.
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
                                //剪切配置
                                CropOptions options = TakePhotoHelper.configTakePhoto(takePhoto, false);
                                takePhoto.onPickFromCaptureWithCrop(imageUri, options);
                            }

                            @Override
                            public void onPic() {
                                Uri imageUri = FileUtils.getUri();
                                //剪切配置
                                CropOptions options = TakePhotoHelper.configTakePhoto(takePhoto, false);
                                takePhoto.onPickFromGalleryWithCrop(imageUri, options);
                            }
                        });
                        break;
                }
            }

        });
        // Prefill happens only for goods_type "3"; otherwise the form starts empty.
        if(getIntent().getExtras() != null){
            if(getIntent().getExtras().getString("goods_type").equals("3")){
                GoodsBean item = (GoodsBean) getIntent().getSerializableExtra("data");
                et_xh.setText(item.getXh());
                et_sccj.setText(item.getSccj());
                et_syrq.setText(item.getSyrq());
                et_syff.setText(item.getSyff());
                et_zysx.setText(item.getZysx());
                if(item.getSpxqt().size() > 0){
                    for(int i =0; i<item.getSpxqt().size(); i++){
                        // Prefilled images are stored as their getImg() strings, so the ones
                        // holding "http" can later be queued for deletion.
                        list.add(item.getSpxqt().get(i).getImg());
                    }
                    selectPicAdapter.notifyDataSetChanged();
                }

            }
        }

    }



    @Override
    public void takeSuccess(TResult result) {
        Logger.i("takeSuccess：" + result.getImage().getOriginalPath());
        Logger.i("takeSuccess：" + result.getImage().getCompressPath());
        Logger.i("takeSuccess：" + result.getImage().getFromType());
        if (isSelect) {
            // remember the replaced remote image before overwriting it
            setDeleteList(pos);
            list.set(pos, result.getImage().getCompressPath());
        } else {
            list.add(result.getImage().getCompressPath());
        }
        selectPicAdapter.notifyDataSetChanged();
    }

    /**
     * Only strings containing "http" are queued; local paths are simply dropped when removed or
     * replaced.
     */
    private void setDeleteList(int position) {
        if(list.get(position).contains("http")){
            deleteList.add(list.get(position));
        }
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
        // When permission is still pending (WAIT), the call is saved so onRequestPermissionsResult
        // can run it once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Creates the TakePhoto instance once, wrapped by the invocation handler so its calls pass
     * through invoke for permission checks; the options are reset on every call.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);//纠正图片旋转角度
        takePhoto.setTakePhotoOptions(builder.create());
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so TakePhoto gets the capture and crop results and can call takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType permissionType = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        // Runs the saved invokeParam if the permission was granted.
        PermissionManager.handlePermissionsResult(this, permissionType, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its pending capture state across recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super so TakePhoto exists and restores its state before the base activity
        // sets up the views.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }
}
