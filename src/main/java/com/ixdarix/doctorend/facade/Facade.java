/*
 * Runs the TZ check and, only if it allows, executes the Factory Product for type; type must be
 * one of the keys Factory recognises.
 */
package com.ixdarix.doctorend.facade;

import android.content.Context;

import com.ixdarix.doctorend.facade.simplefactory.Factory;

/**
 * 入口类
 */

public class Facade {


    public static void execute(Context context, String chat_id, String chat_name, String type,String from) {
        TZ.whetherTZ(context, () -> {
            Factory.getProduct(type).execute(context, chat_id, chat_name,from);
        });
    }

}
