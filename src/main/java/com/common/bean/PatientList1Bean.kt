/*
 * Response body for the patient list: a `data` list of patient rows that is empty by default, on
 * top of BaseBean.
 */
package com.common.bean

data class PatientList1Bean(
    val `data`: List<Data> = ArrayList()
) : BaseBean() {
    data class Data(
        val addtime: Int,
        val age: Int,
        val money: Int,
        val pic: String,
        val sex: Int,
        val uid: Int,
        val uname: String,
        val userid: Int
    )
}
