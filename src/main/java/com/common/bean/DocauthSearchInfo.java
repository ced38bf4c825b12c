package com.common.bean;

public class DocauthSearchInfo extends BaseBean {
}
