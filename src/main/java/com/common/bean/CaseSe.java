/*
 * Response type carrying only the code and message inherited from BaseBean.
 */
package com.common.bean;

public class CaseSe extends BaseBean {
}
