/*
 * Hands out strictly increasing long ids taken from the clock.
 */
package com.brabevel.supertime.Utils;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 生成唯一id：当前毫秒数，同一毫秒内再要时顺延
 */
public class IdGenerate {
    private static final AtomicLong last = new AtomicLong();

    public static long generateUniqueID() {
        long now = System.currentTimeMillis();
        // Example: two calls in millisecond 1000 give 1000 and 1001; if the clock moves back, ids
        // still rise from prev+1.
        return last.updateAndGet(prev -> Math.max(prev + 1, now));
    }
}
