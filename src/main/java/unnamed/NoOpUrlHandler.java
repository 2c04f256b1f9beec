package unnamed;

import android.content.Context;

public class NoOpUrlHandler extends BaseActionHandler {

    @Override
    public boolean handleAction(Context activity, String url) {
        return false;
    }

}
