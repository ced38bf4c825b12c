/*
 * Shows one of two legal texts, agreement or privacy policy, split across two text views. The text
 * and title are chosen by the "type" string extra on the starting intent, which ProtocolUtils sets
 * when a link is tapped.
 */
package com.ixdarix.doctorend.ui

import android.widget.TextView

import com.ixdarix.doctorend.R
import com.ixdarix.doctorend.base.BaseActivity

class UserAgreementActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_user_agreement
    }

    override fun initView() {
        setBackArrow()
        // This default title is overwritten in either branch below.
        setTitle("佳诊用户协议")
        val type = intent.getStringExtra("type")
        // Only "user_agreement" selects the agreement. Any other value, including a missing extra
        // (null), falls to the privacy-policy texts.
        when (type) {
            "user_agreement" -> {//用户协议
                setTitle("佳诊用户协议")
                var tv: TextView = findViewById(R.id.tv)
                tv.text = getString(R.string.user_agreement1)
                var tv2: TextView = findViewById(R.id.tv2)
                tv2.text = getString(R.string.user_agreement2)
            }
            else -> {
                setTitle("用户隐私政策")
                var tv: TextView = findViewById(R.id.tv)
                tv.text = getString(R.string.privacy_policy1)
                var tv2: TextView = findViewById(R.id.tv2)
                tv2.text = getString(R.string.privacy_policy2)
            }
        }
    }

    override fun initData() {
    }
}
