/*
 * Stand-in for AGConnect's in-process broadcasts (AGConnect is served by no registry here): a sent
 * intent reaches, at once, each receiver registered here for its action.
 */
package com.huawei.agconnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public final class LocalBrdMnger {
    private static LocalBrdMnger instance;

    private final Context context;

    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    private final List<IntentFilter> filters = new ArrayList<>();

    private LocalBrdMnger(Context context) {
        this.context = context;
    }

    public static synchronized LocalBrdMnger getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBrdMnger(context.getApplicationContext());
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(receiver);
        filters.add(filter);
    }

    public void sendBroadcast(Intent intent) {
        for (int i = 0; i < receivers.size(); i++) {
            if (filters.get(i).hasAction(intent.getAction())) {
                receivers.get(i).onReceive(context, intent);
            }
        }
    }
}
