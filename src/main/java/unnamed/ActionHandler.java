/*
 * Parses an action JSON string and, when its action name matches one expected value, opens the
 * link in its nested data object with a scene path built from the page and trace IDs. That action
 * returns true even if no link is opened; any other action, an empty name or malformed JSON
 * returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class ActionHandler extends BaseActionHandler
{
    @Override
    public boolean handleAction(Context context, String actionData)
    {
        try
        {
            JSONObject actionJson = new JSONObject(actionData);
            String action = actionJson.optString(StringCipher.decryptText(""));
            // optString gives an empty string when the key is absent, so such input skips to
            // return false.
            if(!TextUtils.isEmpty(action))
            {
                if(action.equals(StringCipher.decryptText("")))
                {
                    JSONObject data = actionJson.optJSONObject(StringCipher.decryptText(""));
                    if(data != null)
                    {
                        String link = data.optString(StringCipher.decryptText(""));
                        String pageID = data.optString(StringCipher.decryptText(""));
                        String traceID = data.optString(StringCipher.decryptText(""));

                        if(!TextUtils.isEmpty(link))
                        {
                            com.obraren.sceneadsdk.adcore.utils.common.LinkUtils.openLink(context, link, 0, new SceneAdPath(pageID, traceID));
                        }
                    }

                    // Reached even when data is null or the link is empty.
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        return false;
    }
}
