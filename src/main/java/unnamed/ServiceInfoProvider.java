/*
 * An ARouter IProvider service that gives display text, an icon name and host and scheme URLs,
 * each value coming from the implementing class.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ServiceInfoProvider extends IProvider {
    String getIconName();

    String getTitle();

    String getDescription();

    String getSubtitle();

    String getLabel();

    String getHostUrl();

    String getSchemeUrl();
}
