/*
 * Binds the personal task list. It formats each task's points and coin reward, then hands them to
 * a shared helper along with the title, content, completed flag and unverified flag.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.DoctorTask;
import com.ixdarix.doctorend.setattribute.SetAttributeUtils;

import java.util.List;

/**
 * 【个人中心】的我的任务
 */
public class NewTaskAdapter extends BaseQuickAdapter<DoctorTask.NewTask, BaseViewHolder> {
    private Context context;
    /**
     * 构造方法
     *
     * @param layoutResId 布局id
     * @param data        数据源
     */
    public NewTaskAdapter(int layoutResId, List<DoctorTask.NewTask> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorTask.NewTask item) {
        bindTask(helper, item);
    }

    protected void bindTask(BaseViewHolder helper, DoctorTask.NewTask item){
        //有金豆 显示加号，无金豆不显示，直接显示空
        String coin = "";
        // The coin text gets a plus sign only when nonzero, so 5 gives "+5" and 0 gives an empty
        // string. Points always get the sign, so 0 points shows as "+0".
        if (item.getAddCoin()!=0){
            coin = "+"+item.getAddCoin();
        }else {
            coin = "";
        }
        SetAttributeUtils.setTaskAttribute(context,helper,item.getTitle(),item.getContent(),
                "+"+item.getAddIntegral(),coin,item.isCompleted(), item.isUnverified());
    }
}
