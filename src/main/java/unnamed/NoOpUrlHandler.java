/*
 * Action handler that declines every URL by returning false without acting.
 */
package unnamed;

import android.content.Context;

public class NoOpUrlHandler extends BaseActionHandler {

    @Override
    public boolean handleAction(Context context, String url) {
        return false;
    }

}
