package unnamed;

public interface StringCallback {
    void onResult(String data);
    void onError(String error_code, String msg);
}
