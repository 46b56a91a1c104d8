// Stand-in for the Baidu location SDK's location listener, written from this project's callers:
// what LocationClient.registerLocationListener takes.
package com.baidu.location;

public interface LocationListener {
    void onLocation(String address);
}
