/*
 * Contract for an overlay object: it takes raw byte data and returns an int, toggles visibility,
 * registers two listener types, accepts an attribute object, switches image mode, and removes
 * itself.
 */
package unnamed;

public interface OverlayDelegate {

    /**
     * 设置覆盖物数据
     *
     * @param data 数据
     *
     * @return　int
     */
    public int setData(byte[] data);

    /**
     * 设置覆盖物显示状态
     *
     * @param visible
     *            是否显示覆盖物
     */
    public void setVisible(boolean visible);

    /**
     * 设置覆盖物画面更新回调
     */
    public void setGenerateCrossImageListener(com.amap.api.maps.model.q.a listener);


    public void setOnCrossVectorUpdateListener(com.amap.api.maps.model.q.b listener);

    public void remove();

    public void setAttribute(com.autonavi.ae.gmap.gloverlay.a polylineOverlayAttribute);

    public void setImageMode(boolean shouldUseBitmap);

}
