// Stand-in for the maker's ad SDK (not rebuilt): the server's guess whether the device was activated naturally.
package com.obraren.sceneadsdk.deviceActivate;

public class PrejudgeNatureBean {
}
