// Stand-in for the maker's ad SDK (not rebuilt): an app's ad style inflates its own layout into the ad container
// and names the views that show the ad's parts; the parts a style has no view for are left out.
package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.view.banner_render.AdvancedBannerRender;

/**
 * render fills in the title and source text and wires the close view. It runs initBannerRender
 * first, so that method can set bannerRender, and then shows the layout.
 */
public abstract class BaseAdStyle implements AdStyle {
    protected final Context mContext;
    protected final ViewGroup mViewGroup;
    protected final View mAdContainer;
    private AdvancedBannerRender bannerRender;

    public BaseAdStyle(Context context, ViewGroup viewGroup) {
        mContext = context;
        mViewGroup = viewGroup;
        // getLayoutId runs here, before subclass fields are set, so it cannot read them.
        mAdContainer = LayoutInflater.from(context).inflate(getLayoutId(), viewGroup, false);
    }

    public abstract int getLayoutId();

    public abstract void initBannerRender();

    public abstract ViewGroup getBannerContainer();

    public abstract View getClickView();

    public abstract TextView getTitleTextView();

    public abstract TextView getAuthorTextView();

    public abstract TextView getButtonTextView();

    public abstract ImageView getIconImageView();

    public abstract ImageView getImageView();

    public abstract ImageView getAdTagImageView();

    public abstract View getCloseView();

    public void setBannerRender(AdvancedBannerRender render) {
        bannerRender = render;
    }

    @Override
    public void render(NativeAd ad, Runnable onClose) {
        setText(getTitleTextView(), ad.getTitle());
        setText(getAuthorTextView(), ad.getSource());
        View close = getCloseView();
        if (close != null) {
            close.setOnClickListener(v -> onClose.run());
        }
        initBannerRender();
        if (bannerRender != null) {
            bannerRender.render(ad);
        }
        mViewGroup.removeAllViews();
        mViewGroup.addView(mAdContainer);
    }

    private static void setText(TextView view, String text) {
        if (view != null) view.setText(text);
    }
}
