/*
 * Makes a blocking HTTP GET on the calling thread each time labelValue is called, reads the whole
 * body as one JSON object and returns the named boolean. init must run first, because the URL
 * appends key as it stands.
 */
package org.cocos2dx;

import android.content.Context;
import android.util.Log;

import org.cocos2dx.huaWeiAD.constants;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

// Asks the label server whether a label is on for the key: GET <server><key> gives {"label": true, ...}.
public class LabelUtil {

    private static LabelUtil instance;
    private String key;

    public static LabelUtil getInstance() {
        if (instance == null) {
            instance = new LabelUtil();
        }
        return instance;
    }

    public void init(Context context, String key) {
        this.key = key;
    }

    /**
     * Any failure gives false: an unreachable server, a body that is not JSON, a missing name or a
     * value that is not a boolean. All of these are only logged.
     */
    public boolean labelValue(Context context, String name) {
        try (InputStream in = new URL(constants.labelServer + key).openStream()) {
            // The "\\A" delimiter makes next() return the whole stream. An empty body makes next()
            // throw, which also ends in false. With the body {"showAD": true, "off": false},
            // asking for "off" gives false and asking for "missing" gives false.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getBoolean(name);
        } catch (Exception e) {
            Log.e("LabelUtil", "label " + name + ": " + e);
            return false;
        }
    }
}
