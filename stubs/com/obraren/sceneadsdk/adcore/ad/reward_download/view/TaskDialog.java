// Stand-in for the maker's ad SDK (not rebuilt): the dialog that asks to go on with a failed reward download; the
// SDK's layout is not here, so it shows a plain dialog.
package com.obraren.sceneadsdk.adcore.ad.reward_download.view;

import android.app.Activity;
import android.app.Dialog;

public class TaskDialog extends Dialog {
    public TaskDialog(Activity activity) {
        super(activity);
    }
}
