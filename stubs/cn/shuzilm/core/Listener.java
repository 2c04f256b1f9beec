// Stand-in for the Shuzilm device-id SDK (not served): receives the device id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String openId);
}
