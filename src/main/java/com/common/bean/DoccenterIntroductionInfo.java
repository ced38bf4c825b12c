/*
 * Response type with only BaseBean's inherited code and message, nothing more.
 */
package com.common.bean;

public class DoccenterIntroductionInfo extends BaseBean {
}
