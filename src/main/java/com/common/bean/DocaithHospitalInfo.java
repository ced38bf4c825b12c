package com.common.bean;

public class DocaithHospitalInfo extends BaseBean {
}
