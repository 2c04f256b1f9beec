/*
 * Shrinks a splash ad's view into a small floating window near a lower corner of the screen.
 * attachSplash must run first to record the ad, its view and the size of a reference view.
 * showClickEye then animates that view inside the content container and, when the animation ends,
 * moves it into a fixed-size wrapper FrameLayout added to the decor view at the same spot. The
 * single instance is created by double-checked locking, and reset drops the held ad and view.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

public class SplashClickEye {
    private static final String TAG = StringCipher.decryptText("");
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile SplashClickEye instance;
    private static final int SIDE_START = 0;
    private static final int SIDE_END = 1;
    private TTSplashAd splashAd;
    private View splashView;
    private int[] splashLocation = new int[2];
    /**
     * Only setInAnimation changes this flag; the animation code here never sets it.
     */
    private boolean inAnimation = false;
    private int clickEyeWidth;
    private int clickEyeHeight;
    private int splashWidth;
    private int splashHeight;
    private int marginX;
    private int marginY;
    /**
     * Set to SIDE_END in the constructor; SIDE_START would place the window at the left margin
     * instead.
     */
    private int anchorSide;
    private int animDuration;

    /**
     * No ad is attached yet, so the first size comes from the screen; margins are 16dp horizontal
     * and 100dp from the bottom, duration 300 ms.
     */
    private SplashClickEye() {
        updateSize();
        marginX = PxUtils.dip2px(16);
        marginY = PxUtils.dip2px(100);
        anchorSide = SIDE_END;
        animDuration = 300;
    }

    public static SplashClickEye getInstance() {
        if (instance == null) {
            synchronized (SplashClickEye.class) {
                if (instance == null) {
                    instance = new SplashClickEye();
                }
            }
        }
        return instance;
    }

    /**
     * Uses the ad's own dp size ([0] width, [1] height) when it gives one, else 30% of the shorter
     * screen side at 9:16. For a 1080-pixel short side: width 324, height 324*16/9 = 576; the
     * multiply and divide are integer, so 300 gives 533, not 533.3.
     */
    private void updateSize() {
        int minSide = Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
        if (splashAd != null && splashAd.getSplashClickEyeSizeToDp() != null) {
            clickEyeWidth = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[0]);
            clickEyeHeight = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[1]);
        } else {
            clickEyeWidth = Math.round(minSide * 0.3f);
            //默认都是9：16的比例
            clickEyeHeight = Math.round(clickEyeWidth * 16 / 9);
        }
    }

    public void reset() {
        this.splashAd = null;
        this.splashView = null;
    }

    public TTSplashAd getSplashAd() {
        return splashAd;
    }

    public boolean isInAnimation() {
        return inAnimation;
    }

    /**
     * sizeView's width and height are kept as a fallback for a content container that has no size
     * yet; updateSize then picks up the ad's own window size.
     */
    public void attachSplash(TTSplashAd splashAd, View splashView, View sizeView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.splashView.getLocationOnScreen(splashLocation);
        splashWidth = sizeView.getWidth();
        splashHeight = sizeView.getHeight();
        updateSize();
    }

    public void setInAnimation(boolean inAnimation) {
        this.inAnimation = inAnimation;
    }

    /**
     * 缩小开屏广告到右下角
     */
    public ViewGroup animateToCorner(final View view, final ViewGroup contentContainer, final ViewGroup decorView, final ClickEyeListener listener) {
        // Returns the empty wrapper at once; the view is placed in it only when the animation
        // ends.
        if (view == null || decorView == null) {
            return null;
        }

        final int[] location = new int[2];
        view.getLocationOnScreen(location);

        final Context context = decorView.getContext();

        int fromWidth = view.getWidth();
        int fromHeight = view.getHeight();
        int containerWidth = contentContainer.getWidth();
        int containerHeight = contentContainer.getHeight();
        // A container that has not been laid out yet reports 0, so the splash size recorded in
        // attachSplash is used instead.
        int toContainerWidth = containerWidth == 0 ? splashWidth : containerWidth;
        int toContainerHeight = containerHeight == 0 ? splashHeight : containerHeight;

        // With the pivot at the top-left corner, these factors shrink the view so its top-left
        // corner lands exactly on targetX/targetY, e.g. 1080x2340 to 324x576 gives 0.3 and about
        // 0.246.
        float scaleX = (float) clickEyeWidth / fromWidth;
        float scaleY = (float) clickEyeHeight / fromHeight;

        float targetX;
        if (anchorSide == SIDE_START) {
            targetX = marginX;
        } else {
            // Example: container 1080 wide, a 48-pixel margin (16dp at density 3) and width 324
            // give targetX 708.
            targetX = toContainerWidth - marginX - clickEyeWidth;
        }
        float targetY = toContainerHeight - marginY - clickEyeHeight;

        // The view is re-parented at its original size so the x/y targets are measured within
        // contentContainer.
        TTSplashUtil.removeFromParent(view);
        contentContainer.addView(view, new FrameLayout.LayoutParams(fromWidth, fromHeight));
        final FrameLayout wrapper = new FrameLayout(context);

        view.setPivotX(0);
        view.setPivotY(0);
        // OvershootInterpolator with tension 0 follows (t-1)^3+1, a decelerating curve with no
        // overshoot.
        view.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .x(targetX)
                .y(targetY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (listener != null) {
                            listener.onStart(animDuration);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clears the scale and position so the view simply fills the wrapper,
                        // which has the small window size.
                        TTSplashUtil.removeFromParent(view);
                        view.setScaleX(1);
                        view.setScaleY(1);
                        view.setX(0);
                        view.setY(0);

                        int[] positionArray = new int[2];
                        decorView.getLocationOnScreen(positionArray);

                        // targetX/targetY are relative to the container; adding the view's
                        // original screen position and subtracting the decor view's gives a
                        // translation within decorView, assuming the view began at the container's
                        // origin.
                        float finalTransX = targetX - positionArray[0] + location[0];
                        float finalTransY = targetY - positionArray[1] + location[1];

                        wrapper.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(clickEyeWidth, clickEyeHeight);
                        decorView.addView(wrapper, params);
                        wrapper.setTranslationX(finalTransX);
                        wrapper.setTranslationY(finalTransY);

                        if (listener != null) {
                            listener.onEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
        return wrapper;
    }

    /**
     * 显示浮窗广告以及广告动效
     */
    public ViewGroup showClickEye(final ViewGroup contentContainer, final ViewGroup decorView, final ClickEyeListener listener) {
        // Returns null, with no animation, until attachSplash has supplied an ad and a view.
        if (contentContainer == null || decorView == null || splashAd == null) {
            return null;
        }
        View view = splashView;
        if (view != null) {
            return animateToCorner(view, contentContainer, decorView, listener);
        }
        return null;
    }

    public interface ClickEyeListener {
        /**
         * Receives the animation duration in milliseconds when the shrink starts.
         */
        void onStart(int animDuration);

        void onEnd();
    }
}
