/*
 * Empty subclass of BaseBean with no fields or methods of its own.
 */
package com.common.bean;

public class Doch5ArticledataInfo extends BaseBean {
}
