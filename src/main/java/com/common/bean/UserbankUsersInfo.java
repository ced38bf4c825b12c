/*
 * Empty subclass of BaseBean that carries only what BaseBean declares.
 */
package com.common.bean;

public class UserbankUsersInfo extends BaseBean {
}
