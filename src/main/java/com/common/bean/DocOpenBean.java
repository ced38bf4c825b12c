package com.common.bean;

public class DocOpenBean extends BaseBean {
}
