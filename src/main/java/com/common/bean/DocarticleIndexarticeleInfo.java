/*
 * Bean adding nothing to BaseBean, so only inherited members exist.
 */
package com.common.bean;

public class DocarticleIndexarticeleInfo extends BaseBean {
}
