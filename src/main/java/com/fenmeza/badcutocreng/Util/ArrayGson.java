/*
 * Wraps Gson to turn JSON text into an object of a given class or a list of them, and objects back
 * into JSON; only the two parsing methods catch errors, returning null.
 */
package com.fenmeza.badcutocreng.Util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * json和实体类相互转换工具类
 */
public class ArrayGson {
    /**
     * json转实体类，失败时返回null
     */
    public <T> T fromJson(String jsonStr, Class<T> cl) {
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(jsonStr, cl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 实体类转json
     *
     * @param object 对象
     * @return json
     */
    public String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * 转换为泛型集合，失败时返回null
     */
    public <T> ArrayList<T> fromJsonList(String json, Class<T> cl) {
        try {
            ArrayList<T> mList = new ArrayList<>();
            // The whole input must be a JSON array: malformed text or any other JSON type throws
            // and the method returns null, while an empty array yields an empty list.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                Gson gson = new Gson();
                // A single element that fails to convert makes the whole call return null, not a
                // partial list.
                T t = gson.fromJson(elem, cl);
                mList.add(t);
            }
            return mList;
        } catch (Exception e) {
            return null;
        }
    }
}
