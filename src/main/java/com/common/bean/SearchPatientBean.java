/*
 * Declares an empty type with no fields or methods beyond those of Object.
 */
package com.common.bean;

public class SearchPatientBean {
}
