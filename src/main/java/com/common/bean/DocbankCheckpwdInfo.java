/*
 * Bean declaring no members of its own beyond BaseBean's.
 */
package com.common.bean;

public class DocbankCheckpwdInfo extends BaseBean {
}
