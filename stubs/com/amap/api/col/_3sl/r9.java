/* Stand-in for AMap's internal task type com.amap.api.col.3sl.r9 (AMap is not served): a Runnable whose work is b(). */
package com.amap.api.col._3sl;

public abstract class r9 implements Runnable {
    @Override
    public final void run() {
        b();
    }

    public abstract void b();
}
