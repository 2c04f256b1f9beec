package unnamed;

public interface StringCallback {
    void onFailure(String data);
    void onSuccess(String error_code, String msg);
}
