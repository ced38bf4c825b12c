/*
 * Callback interface for model-layer results; implementers receive failure text through onError.
 */
package com.common.base;

/**
 * model层回调的基础接口
 */
public interface BaseResponse {
    void onError(String msg);
}
