/*
 * Static helpers that turn a JSON string into one object of a given class, or into a list of such
 * objects, using Gson.
 */
package com.android.lib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {

    public static <T> T parseJsonWithGson(String jsonData, Class<T> type){
        Gson gson = new Gson();
        T t = gson.fromJson(jsonData, type);
        return t;

    }

    /**
     * Each element is first read as a JsonObject and then mapped with Class T, because a Class
     * alone cannot describe a generic List of T; array elements must be JSON objects.
     */
    public static <T> List<T> parseJsonArrayWithGson(String jsonData, Class<T> type) {
        List<JsonObject> jsonObjectList = new Gson().fromJson(jsonData,
                new TypeToken<List<JsonObject>>() {}.getType());
        List<T> parsedList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjectList) {
            T parsedObject = new Gson().fromJson(jsonObject, type);
            parsedList.add(parsedObject);
        }
        return parsedList;
    }

}
