/*
 * Gson adapter for Long values that maps an empty string or the text "null" to 0 and otherwise
 * parses the element as a long. Text that is not a whole number is rejected with
 * JsonSyntaxException: "42" gives 42, "" gives 0, and "4.5" fails.
 */
package com.common.http;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * 进行Long类型的数据的解析
 */
public class LongDefault0Adapter implements JsonDeserializer<Long>, JsonSerializer<Long> {
    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // An exception from getAsString, as for a JSON object, is swallowed so the element
            // still reaches the getAsLong attempt below.
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                // 定义为Long类型,如果后台返回""或者null,则返回0
                return 0L;
            }
        } catch (Exception ignore) {
        }
        try {
            return json.getAsLong();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

}
