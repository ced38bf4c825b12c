package com.common.bean;

public class HosBean extends BaseBean {
}
