/*
 * Callback that TZ.whetherTZ runs only when sending is allowed.
 */
package com.ixdarix.doctorend.facade;

public interface NotTZ {
    void notTz();
}
