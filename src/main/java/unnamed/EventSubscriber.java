/*
 * A GuideHandler that triggers its guide when an EventBus LSEvent whose getWhat() is 1 arrives on
 * the main thread. onAttach registers the handler with the default EventBus. checkPreconditions
 * rejects a config that is disabled or unavailable and logs which case applied.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.model.event.LSEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

final class EventSubscriber extends GuideHandler {

    EventSubscriber(@NonNull InsideGuideBridge bridge) {
        super(bridge);
    }

    @Override
    public void onAttach(Context context) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean checkPreconditions(GuideConfig config) {
        if (!config.isEnabled()) {
            LogUtils.logd(TAG, StringCipher.decryptText(""));
            return false;
        }
        if (!config.isAvailable()) {
            LogUtils.logd(TAG, StringCipher.decryptText(""));
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(LSEvent event) {
        if (event == null) {
            return;
        }
        if (event.getWhat() == 1) {
            trigger();
        }
    }

    @Override
    protected String getTag() {
        return StringCipher.decryptText("");
    }
}
