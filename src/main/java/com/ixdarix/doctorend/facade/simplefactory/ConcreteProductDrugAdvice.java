/*
 * Product for drug_advice. It starts SelectDrugstoreActivity with type suggest_drug plus the chat
 * id, chat name and origin, without any server check first.
 */
package com.ixdarix.doctorend.facade.simplefactory;

import android.content.Context;
import android.content.Intent;

import com.ixdarix.doctorend.mvp.function.drugstore.SelectDrugstoreActivity;

//处方药建议
public class ConcreteProductDrugAdvice implements Product {
    @Override
    public void execute(Context context, String chat_id, String chat_name, String from) {
        Intent intent = new Intent(context, SelectDrugstoreActivity.class);
        intent.putExtra("type", "suggest_drug");
        intent.putExtra("chat_id", chat_id);
        intent.putExtra("chat_name", chat_name);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
