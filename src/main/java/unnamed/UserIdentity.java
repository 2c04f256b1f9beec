/*
 * Builds a user identity from the logged-in user id plus the device id and caches it once built.
 * Without a user id it returns an uncached string built around the app config's product id, so a
 * later login is picked up.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.obraren.tool.router.ServiceRouter;

public class UserIdentity {
    private static String identity;

    public static String getIdentity(Context context) {
        if (!TextUtils.isEmpty(identity))
            return identity;
        String login = ServiceRouter.getInstance().getUserService().getUserId();
        if (TextUtils.isEmpty(login)) {
            return StringCipher.decryptText("") + ServiceRouter.getInstance().getAppConfig().getPrdId() + StringCipher.decryptText("");
        }
        // Only this path fills the cache, and nothing clears it. The context is used just for the
        // device id.
        identity = login + DeviceIdHelper.getDeviceId(context);
        return identity;
    }
}
