/*
 * Base callback whose onError hands back a BaseBean describing the failure.
 */
package com.common.listener;

import com.common.bean.BaseBean;

public interface BaseListener {
    void onError(BaseBean bean);
}
