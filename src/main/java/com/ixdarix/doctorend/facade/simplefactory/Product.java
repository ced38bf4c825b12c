/*
 * Action run from a chat with its chat id, chat name and origin.
 */
package com.ixdarix.doctorend.facade.simplefactory;

import android.content.Context;

/**
 * 产品接口
 */

public interface Product {

    void execute(Context context, String chat_id, String chat_name, String from);

}
