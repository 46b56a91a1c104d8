package com.tencent.stat;

import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One statistics event: a custom event, a timed custom event, a page visit or a crash.
 */
class StatEvent {
    static final int CUSTOM = 1;
    static final int DURATION = 2;
    static final int PAGE = 3;
    static final int ERROR = 4;

    final int type;
    final String id;
    final Properties properties;
    final long duration;
    final long time = System.currentTimeMillis();

    StatEvent(int type, String id, Properties properties, long duration) {
        this.type = type;
        this.id = id;
        this.properties = properties == null ? new Properties() : properties;
        this.duration = duration;
    }

    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("id", id);
        json.put("time", time);
        if (type != CUSTOM) {
            json.put("duration", duration);
        }
        JSONObject props = new JSONObject();
        for (String name : properties.stringPropertyNames()) {
            props.put(name, properties.getProperty(name));
        }
        json.put("kv", props);
        return json;
    }
}
