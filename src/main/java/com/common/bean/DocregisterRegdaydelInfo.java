/*
 * Response carrying nothing beyond BaseBean's inherited code and message.
 */
package com.common.bean;

public class DocregisterRegdaydelInfo extends BaseBean {
}
