/*
 * Loads the bundled movie list from the app's assets on first use and keeps it in a static field.
 */
package com.elnodor.image.nten.util;

import com.elnodor.image.nten.App;
import com.elnodor.image.nten.entity.DataModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The movie entries shipped in assets/movies.json, read once: 20 per category, in the order
 * 全部电影, 爱情电影, 喜剧电影, 犯罪电影.
 */
public class DataSource {
    private static List<DataModel> data;

    public static List<DataModel> getData() {
        // After the first successful read, later calls return this same cached list without
        // opening the asset again.
        if (data == null) {
            try (Reader reader = new InputStreamReader(App.getInstance().getAssets().open("movies.json"), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, new TypeToken<List<DataModel>>() {
                }.getType());
            } catch (IOException e) {
                // A failed read surfaces as an unchecked exception and leaves data null, so the
                // next call tries the read again.
                throw new IllegalStateException(e);
            }
        }
        return data;
    }
}
