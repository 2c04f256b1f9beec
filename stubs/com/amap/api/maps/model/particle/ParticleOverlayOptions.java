/* Stand-in for AMap SDK type com.amap.api.maps.model.particle.ParticleOverlayOptions (AMap is not served): a type the project's files only name. */
package com.amap.api.maps.model.particle;

public class ParticleOverlayOptions {
}
