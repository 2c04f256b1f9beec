package unnamed;

public interface OnResultListener {
    /**
     * 结果回调
     *
     * @param status 结果状态
     * @param data 返回的结果
     */
    void onResult( boolean status, String data);
}
