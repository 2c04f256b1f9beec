package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A tool SDK service that ServiceRouter looks up by route; callers use the type only.
 */
public interface FeatureProvider extends IProvider {
}
