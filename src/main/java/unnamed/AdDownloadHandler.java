/*
 * Parses an action string as JSON and acts only when its type field matches an expected value. It
 * then reads an embedded download-info object and chooses one of three outcomes. If the app is
 * installed, it launches the app and reports a start through DownloadManager2. Otherwise it either
 * opens a market-style URI for the package or starts or confirms a download. handleAction returns
 * true once the type matches and nothing throws, even when the info parses to null; any exception,
 * including malformed JSON, yields false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view.ConfirmDownloadActivity;
import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;

import org.json.JSONObject;

/**
 * 广告下载处理
 */
public class AdDownloadHandler extends BaseActionHandler {


    @Override
    public boolean handleAction(Context context, String action) {
        try {

            JSONObject jsonObject = new JSONObject(action);
            String type = jsonObject.optString(StringCipher.decryptText(""));
            // optString returns an empty string for a missing key, so an absent type and an empty
            // type are both rejected here.
            if (TextUtils.isEmpty(type)) {
                return false;
            }
            if (!type.equals(StringCipher.decryptText(""))) {
                return false;
            }

            // The nested value is read as a string and re-parsed with fastjson into
            // CommonAdDownloadInfo; a null result skips all actions but still returns true.
            CommonAdDownloadInfo downloadInfo = JSON.parseObject(jsonObject.optString(StringCipher.decryptText("")), CommonAdDownloadInfo.class);

            if (downloadInfo != null) {
                if (AppUtils.isAppInstalled(context, downloadInfo.getPackageName())) {
                    AppUtils.launchApp(context, downloadInfo.getPackageName());
                    //如果安装了广告，则上报一个激活
                    DownloadManager2.getInstance(context).reportStart(StringCipher.decryptText(""), downloadInfo.getPackageName());
                } else {
                    if (downloadInfo.isJumpMarket()) {
                        try {
                            Uri uri = Uri.parse(StringCipher.decryptText("") + downloadInfo.getPackageName());
                            Intent intent = new Intent(StringCipher.decryptText(""), uri);
                            // NEW_TASK is needed because the context passed in may not be an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If no activity can take the market intent, or starting it throws for
                            // any other reason, the app is downloaded directly instead.
                            startDownloadOrInstall(context, downloadInfo);
                        }
                    } else {
                        startDownloadOrInstall(context, downloadInfo);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void startDownloadOrInstall(Context context, CommonAdDownloadInfo downloadInfo) {
        // An already downloaded file, or info that asks for no notification, goes straight to
        // DownloadManager2 without a confirmation screen.
        if (DownloadHelper.isDownloaded(downloadInfo.getDownloadUrl()) || !downloadInfo.isNeedNotify()) {
            DownloadManager2.getInstance(context).startDownloadTask(downloadInfo.getDownloadUrl(), downloadInfo.getAppName(), downloadInfo.getPackageName(), downloadInfo.isNeedNotify());
        } else {
            // While a download for the same URL is in progress, no second confirmation screen is
            // opened.
            if (!DownloadHelper.isDownloading(downloadInfo.getDownloadUrl())) {
                Intent intent = new Intent();
                intent.setClass(context, ConfirmDownloadActivity.class);
                intent.putExtra(StringCipher.decryptText(""), downloadInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils.startActivitySafely(context, intent);
            }
        }
    }
}
