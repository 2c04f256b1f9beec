/*
 * Callback contract for an ad view to report status codes, attach and detach, binding to a plan,
 * readiness, focus, size and dismissal.
 */
package unnamed;

public interface AdStateListener {
    void onStatusChanged(int status);

    void onAdAttached( AdStateView view);

    void onAdDetached( AdStateView view);

    void onDismiss();

    void onAdBound( AdStateView view,  AdStateView.Plan plan);

    void onFocusChanged(boolean hasWindowFocus);

    void onAdReady( AdStateView view);

    void onSizeChanged(float width, float height);
}
