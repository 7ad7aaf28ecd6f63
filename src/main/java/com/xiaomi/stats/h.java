/*
 * Times keyed start/end pairs and builds statistics items handed to f.a(). A start call stores the
 * current time in the nested map a.a under (type << 24) | key, and the matching end call must pass
 * the same two numbers to find it, compute the elapsed milliseconds and remove it. Map access runs
 * under the h.class lock.
 */
package com.xiaomi.stats;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.as;
import com.xiaomi.xmpush.thrift.at;

import java.util.Hashtable;

public class h {
    /**
     * Key for ping round-trip timing with type 0; a() starts and b() ends that measurement, b()
     * passing -1 so no extra value is set.
     */
    private static final int PING_RTT_KEY = com.xiaomi.push.thrift.a.PING_RTT.a();

    public static void a() {
        a(0, PING_RTT_KEY);
    }

    public static void a(int i) {
        com.xiaomi.push.thrift.b item = f.a().f();
        item.a(com.xiaomi.push.thrift.a.CHANNEL_STATS_COUNTER.a());
        item.c(i);
        f.a().a(item);
    }

    /**
     * The key puts i above bit 24, so i2 must stay below 16777215 (2^24 − 1); e.g. i=1, i2=5 gives
     * 16777221. A second start on the same key overwrites the earlier time.
     */
    public static synchronized void a(int i, int i2) {
        synchronized (h.class) {
            if (i2 < 16777215) {
                a.a.put((i << 24) | i2, System.currentTimeMillis());
            } else {
                com.xiaomi.channel.commonutils.logger.b.d("stats key should less than 16777215");
            }
        }
    }

    public static void a(int i, int i2, int i3, String str, int i4) {
        com.xiaomi.push.thrift.b item = f.a().f();
        item.a((byte) i);
        item.a(i2);
        item.b(i3);
        item.b(str);
        item.c(i4);
        f.a().a(item);
    }

    /**
     * Ends a measurement from a(int, int): the elapsed milliseconds are cast to int, i3 is set
     * only when non-negative, and the entry is removed, so a repeated end logs the not-found
     * message.
     */
    public static synchronized void a(int i, int i2, String str, int i3) {
        synchronized (h.class) {
            long currentTimeMillis = System.currentTimeMillis();
            i = (i << 24) | i2;
            if (a.a.containsKey(i)) {
                com.xiaomi.push.thrift.b item = f.a().f();
                item.a(i2);
                item.b((int) (currentTimeMillis - a.a.get(i).longValue()));
                item.b(str);
                if (i3 > -1) {
                    item.c(i3);
                }
                f.a().a(item);
                a.a.remove(i);
            } else {
                com.xiaomi.channel.commonutils.logger.b.d("stats key not found");
            }
        }
    }

    public static void a(XMPushService service, as.b clientInfo) {
        new com.xiaomi.stats.a(service, clientInfo).a();
    }

    /**
     * A positive i is recorded as a success carrying that value; otherwise type and code come from
     * the exception, and a NullPointerException in these steps drops the event.
     */
    public static void a(String str, int i, Exception exception) {
        com.xiaomi.push.thrift.b item = f.a().f();
        if (i > 0) {
            item.a(com.xiaomi.push.thrift.a.GSLB_REQUEST_SUCCESS.a());
            item.b(str);
            item.b(i);
            f.a().a(item);
            return;
        }
        try {
            d.a errorInfo = d.a(exception);
            item.a(errorInfo.a.a());
            item.c(errorInfo.b);
            item.b(str);
            f.a().a(item);
        } catch (NullPointerException e) {
        }
    }

    public static void a(String str, Exception exception) {
        try {
            d.a errorInfo = d.b(exception);
            com.xiaomi.push.thrift.b item = f.a().f();
            item.a(errorInfo.a.a());
            item.c(errorInfo.b);
            item.b(str);
            f.a().a(item);
        } catch (NullPointerException e) {
        }
    }

    public static void b() {
        a(0, PING_RTT_KEY, null, -1);
    }

    public static void b(String str, Exception exception) {
        try {
            d.a errorInfo = d.d(exception);
            com.xiaomi.push.thrift.b item = f.a().f();
            item.a(errorInfo.a.a());
            item.c(errorInfo.b);
            item.b(str);
            f.a().a(item);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Returns null when f.a().e() returns null, otherwise the byte array at.a gives for it.
     */
    public static byte[] c() {
        com.xiaomi.push.thrift.c container = f.a().e();
        return container != null ? at.a(container) : null;
    }

    static class a {
        // start times keyed by (type << 24) | key
        static Hashtable<Integer, Long> a = new Hashtable<>();
    }
}
