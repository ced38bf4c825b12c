/*
 * Callback delivering one BaseBean result, alongside BaseResponse's error path.
 */
package com.common.model;

import com.common.base.BaseResponse;
import com.common.bean.BaseBean;

public interface DocTask extends BaseResponse{

     void getInfo(BaseBean bean);
}
