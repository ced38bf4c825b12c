/*
 * Builds the consent sentence for a TextView, making each bracketed document title inside it a
 * link. setProtocol1 turns on link handling and sets the text. addClickablePart1 appends the
 * titles after the lead-in, spans each title found by splitting on the connector, then appends the
 * closing sentence. Each tap starts UserAgreementActivity with the matching type extra.
 */
package com.ixdarix.doctorend.util

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixdarix.doctorend.R
import com.ixdarix.doctorend.ui.UserAgreementActivity

fun setProtocol1(context: Context, tv_protocol: TextView) {
    tv_protocol.movementMethod = LinkMovementMethod.getInstance(); //必须设置否则点击没有效果
    // A transparent highlight keeps a tapped link from flashing a coloured background.
    tv_protocol.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
    tv_protocol.setText(
        addClickablePart1(
            context,
            "《佳诊用户协议》与《隐私政策》"
        ), TextView.BufferType.SPANNABLE
    )
}

private fun addClickablePart1(b: Context, str: String): SpannableStringBuilder {
    var string = SpannableString("感谢您使用佳诊医生版，我们尊重并保护您的个人隐私，若您使用本软件服务，将通过")
    val ss = SpannableStringBuilder(string)
    ss.append(str)
    // Splitting on the connector gives two titles. Each span starts at the lead-in length L plus
    // the title's offset in str: the first covers L to L+8, and the second, at index 9, covers L+9
    // to L+15.
    val list: List<String> = str.split("与")
    if (list.isNotEmpty()) {
        for (i in list.indices) {
            val a: String = list[i]
            val start = string.length + str.indexOf(a)
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Only the exact agreement title sends "user_agreement"; every other part
                    // sends "privacy_policy".
                    if (a == "《佳诊用户协议》") {
                        var i = Intent(b,UserAgreementActivity::class.java)
                        i.putExtra("type","user_agreement")
                        b.startActivity(i)
                    } else {
                        var i = Intent(b,UserAgreementActivity::class.java)
                        i.putExtra("type","privacy_policy")
                        b.startActivity(i)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(b, R.color.colorPrimary)
                    ds.isUnderlineText = false
                }
            }, start, start + a.length, 0)
        }
    }
    // The closing text is appended after the spans are set; the spans keep their ranges because
    // text is only added at the end.
    ss.append("中双方相关的权利、义务条款来收集、使用您的个人信息，这里包含我们收集、存储、使用、共享和保护您的个人信息条款，为确保您的个人权益不受侵害，请您仔细阅读，充分理解所有条款内容后再点击同意。")
    return ss
}
