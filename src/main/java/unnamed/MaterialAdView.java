/*
 * A view for one ad material: bind data, expose its container, set a state, release it.
 */
package unnamed;

import android.view.View;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.MaterialDto;

public interface MaterialAdView {
    void bindMaterial(MaterialDto materialDto);

    void destroy();

    View getContainer();

    void setState(int state);
}
