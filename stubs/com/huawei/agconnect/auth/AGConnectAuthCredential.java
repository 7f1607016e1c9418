/* Stand-in for the AGConnect credential (AGConnect is served by no registry here): its provider and values. */
package com.huawei.agconnect.auth;

import java.util.LinkedHashMap;
import java.util.Map;

public class AGConnectAuthCredential {
    private final int provider;

    private final Map<String, String> values = new LinkedHashMap<>();

    AGConnectAuthCredential(int provider) {
        this.provider = provider;
    }

    AGConnectAuthCredential put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public int getProvider() {
        return provider;
    }

    public String getValue(String key) {
        return values.get(key);
    }

    @Override
    public String toString() {
        return "provider " + provider + " " + values;
    }
}
