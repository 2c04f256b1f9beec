// Stand-in for the maker's ad SDK (not rebuilt): the settings of the SDK's lucky wheel, parsed from an action.
package com.obraren.sceneadsdk.base.beans.wheel;

import java.io.Serializable;

public class WheelConfigBean implements Serializable {
}
