package com.common.bean;

public class DocathAddhospitalInfo extends BaseBean {
}
