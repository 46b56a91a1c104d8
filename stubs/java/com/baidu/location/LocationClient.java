// Stand-in for the Baidu location SDK's LocationClient, written from this project's callers.
// There is no location device here: start() answers each registered listener at once with the
// address "未知位置" (unknown location); stop() is only recorded.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

public final class LocationClient {
    private final List<LocationListener> listeners = new ArrayList<LocationListener>();

    public LocationClient(Context context) {
        StandIn.record("BaiduLocation", "new LocationClient", context);
    }

    public void registerLocationListener(LocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        StandIn.record("BaiduLocation", "start");
        for (LocationListener listener : listeners) {
            listener.onLocation("未知位置");
        }
    }

    public void stop() {
        StandIn.record("BaiduLocation", "stop");
    }
}
