/*
 * Checks a PrejudgeNatureBean and reports through ResultCallback whether processing should
 * continue.
 */
package unnamed;

import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;

/**
 * 执行 Nature 检查
 */
public interface NatureChecker {

    void check(PrejudgeNatureBean natureBean,ResultCallback callback);

    interface ResultCallback{
        void onResult(boolean isContinue);
    }
}
