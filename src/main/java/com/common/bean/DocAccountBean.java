/*
 * Bean that declares nothing itself; its content is whatever BaseBean defines.
 */
package com.common.bean;

public class DocAccountBean extends BaseBean {
}
