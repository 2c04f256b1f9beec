/*
 * Receives one of two outcomes: a UserInfoBean on success or a message string on failure.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.account.UserInfoBean;

public interface UserInfoCallback {

    /**
     * 成功回调
     */
    void onSuccess(UserInfoBean userInfoBean);

    /**
     * 失败回调
     */
    void onFail(String message);
}
