/*
 * Binds one patient record to each list row: convert passes the item to bindPatient, which fills
 * the name, age, sex and avatar, shows or hides the consultation price, and writes the date the
 * patient was added. Whether the price line shows also decides where the name sits vertically. The
 * group label and checkbox are always hidden here.
 */
package com.ixdarix.doctorend

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.common.bean.PatientList1Bean
import com.common.utils.DateUtils
import com.common.utils.SetAttr
import com.ixdarix.doctorend.util.GlideUtils

class PatientAdapter(
    layoutResId: Int,
    data: MutableList<PatientList1Bean.Data>,
    private val context: Context,
    private val isAllPatient: Boolean
) : BaseQuickAdapter<PatientList1Bean.Data, BaseViewHolder>(layoutResId, data) {

    public override fun convert(helper: BaseViewHolder, data: PatientList1Bean.Data?) {
        // The non-null assertion means a null item throws instead of binding an empty row.
        bindPatient(helper, data!!)
    }

    @SuppressLint("SetTextI18n")
    protected fun bindPatient(helper: BaseViewHolder, item: PatientList1Bean.Data) {
        val tv_group: TextView = helper.getView(R.id.tv_group)
        tv_group.visibility = View.GONE

        val tv_name: TextView = helper.getView(R.id.tv_name)
        val iv_touxiang: ImageView = helper.getView(R.id.iv_touxiang)
        val tv_price: TextView = helper.getView(R.id.tv_price)

        helper.setText(R.id.tv_name, item.uname)
        helper.setText(R.id.tv_age, "${item.age}岁")
        helper.setText(R.id.tv_sex, SetAttr.getSex(item.sex))

        // The avatar path in item.pic is appended to a fixed base address, and the image is drawn
        // as a circle.
        GlideUtils.loadCircleImage(context, "https://www.medical-app.example/" + item.pic, iv_touxiang)
        val params: ConstraintLayout.LayoutParams =
            tv_name.layoutParams as ConstraintLayout.LayoutParams
        // A money value of 0 hides the price line and sets the name's bias to 0.5, which centres
        // it in its vertical constraints. Any other value shows the price and sets the bias to
        // 0.0, which puts the name at the top of that range.
        if (item.money == 0) {
            tv_price.visibility = View.GONE
            params.verticalBias = 0.5f
        } else {
            tv_price.visibility = View.VISIBLE
            tv_price.text = "问诊价格：${item.money}元"
            params.verticalBias = 0.0f
        }
        // The params object is assigned back so that the bias change triggers a new layout pass.
        tv_name.layoutParams = params

        val cb: CheckBox = helper.getView(R.id.cb)
        val tv_add_time: TextView = helper.getView(R.id.tv_add_time)
        // Rows are recycled, so these visibilities are set on every bind rather than left from an
        // earlier item.
        cb.visibility = View.GONE
        tv_add_time.visibility = View.VISIBLE
        // addtime is read as seconds and multiplied by 1000 for milliseconds, so 86400 becomes
        // 86,400,000 before it is formatted as yyyy-MM-dd.
        tv_add_time.text = "添加于${
            DateUtils.getDayWithPattern(
                (item.addtime.toLong() * 1000),
                "yyyy-MM-dd"
            )
        }"
    }
}
