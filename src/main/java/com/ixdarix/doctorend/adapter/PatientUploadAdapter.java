/*
 * Binds patient cards. Each card shows an avatar for the patient themself or a relation badge for
 * others, then name, sex and age, and then either the uploaded health details or a default
 * placeholder. The bind resets visibility first and then narrows it per item, so reused rows carry
 * nothing over from a previous item.
 */
package com.ixdarix.doctorend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.entity.ElectronicMedicalRecordInfo;
import com.common.utils.EmptyUtils;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.util.GlideUtils;
import com.ixdarix.doctorend.wighet.CircleImageView;

import java.util.List;

public class PatientUploadAdapter extends BaseQuickAdapter<ElectronicMedicalRecordInfo.PatientUpload, BaseViewHolder> {

    private Context context;
    public PatientUploadAdapter(Context context, int layoutResId, List<ElectronicMedicalRecordInfo.PatientUpload> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void  convert(BaseViewHolder helper, ElectronicMedicalRecordInfo.PatientUpload  item) {
        bindUploadItem(helper,item);


    }

    protected void bindUploadItem(BaseViewHolder holder, ElectronicMedicalRecordInfo.PatientUpload item) {
        TextView tv_flag = holder.getView(R.id.tv_flag);
        TextView tv_default = holder.getView(R.id.tv_default);

        RelativeLayout rl_content = holder.getView(R.id.rl_content);
        TextView tv_relation = holder.getView(R.id.tv_relation);
        CircleImageView civ = holder.getView(R.id.civ);
        TextView tv_sister_brother = holder.getView(R.id.tv_sister_brother);

        TextView tv_medical_history_hint = holder.getView(R.id.tv_medical_history_hint);
        TextView tv_medical_history = holder.getView(R.id.tv_medical_history);

        // These defaults are set on every bind, before the upload check below flips them for items
        // not yet uploaded; without the reset a reused row could stay hidden.
        rl_content.setVisibility(View.VISIBLE);
        tv_default.setVisibility(View.GONE);

        // The position is read at bind time, so tv_flag shows only on whichever item is bound at
        // position 0.
        if (holder.getAdapterPosition() == 0) {
            tv_flag.setVisibility(View.VISIBLE);
        } else {
            tv_flag.setVisibility(View.GONE);

        }

        if (item.isOneself()) {//本人
            tv_relation.setVisibility(View.GONE);
            tv_sister_brother.setVisibility(View.GONE);
            civ.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(context, "https://www.doctor-portal.example/" + item.getPortrait(),  civ);
        } else {//非本人

            tv_relation.setVisibility(View.VISIBLE);
            civ.setVisibility(View.GONE);
            tv_relation.setBackgroundResource(R.drawable.shape_circle);

            // The relation "兄弟姐妹" is shown through tv_sister_brother, leaving the round badge
            // empty; any other relation text goes into the badge. getRelation must not be null
            // here.
            if (item.getRelation().equals("兄弟姐妹")) {
                tv_sister_brother.setVisibility(View.VISIBLE);
                tv_relation.setText("");
            } else {
                tv_sister_brother.setVisibility(View.GONE);
                tv_relation.setText(item.getRelation());
            }
        }

        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_sex, item.getSex());
        // Appending "" makes the age text, so setText does not read it as a resource id.
        holder.setText(R.id.tv_age, item.getAge()+"");

        // When isUpload is false, only the placeholder is shown and the detail fields are left
        // untouched.
        if (!item.isUpload()) {
            tv_default.setVisibility(View.VISIBLE);
            rl_content.setVisibility(View.GONE);
        }else{
            holder.setText(R.id.tv_height_and_weight, item.getHeightAndWeight());
            holder.setText(R.id.tv_illness_description, item.getIllnessDescription());
            holder.setText(R.id.tv_medical_history, item.getMedicalHistory());

            // The history label and value are hidden together when EmptyUtils finds
            // getMedicalHistory empty, so no empty heading appears.
            if (EmptyUtils.isNotEmpty(item.getMedicalHistory())) {
                tv_medical_history_hint.setVisibility(View.VISIBLE);
                tv_medical_history.setVisibility(View.VISIBLE);
                tv_medical_history.setText(item.getMedicalHistory());
            }else{
                tv_medical_history_hint.setVisibility(View.GONE);
                tv_medical_history.setVisibility(View.GONE);
            }
        }

    }
}
