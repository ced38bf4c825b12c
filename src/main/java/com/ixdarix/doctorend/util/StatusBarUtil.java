/*
 * An empty class with no fields or methods.
 */
package com.ixdarix.doctorend.util;

public class StatusBarUtil {
}
