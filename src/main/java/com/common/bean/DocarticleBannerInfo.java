/*
 * Bean adding no members to BaseBean; only inherited content is available.
 */
package com.common.bean;

public class DocarticleBannerInfo extends BaseBean {
}
