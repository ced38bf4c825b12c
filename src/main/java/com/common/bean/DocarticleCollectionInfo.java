/*
 * Bean that declares nothing beyond what BaseBean provides.
 */
package com.common.bean;

public class DocarticleCollectionInfo extends BaseBean {
}
