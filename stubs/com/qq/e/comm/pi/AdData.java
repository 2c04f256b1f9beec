// Stand-in for the Tencent GDT (优量汇) ad SDK, not served: the bidding facts of a loaded ad.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
