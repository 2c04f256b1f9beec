/*
 * Builds one path animation and one opacity animation for each mask, using createAnimation. The
 * animations are kept in lists parallel to the mask list, so index i in each list belongs to mask
 * i.
 */
package unnamed;

import android.graphics.Path;


import java.util.ArrayList;
import java.util.List;

public class MaskAnimator {
    private final List<Mask> masks;
    private final List<BaseKeyframeAnimation<com.airbnb.lottie.model.content.ShapeData, Path>> maskPaths;
    private final List<BaseKeyframeAnimation<Integer, Integer>> maskOpacities;

    public MaskAnimator(List<Mask> masks) {
        this.masks = masks;
        this.maskPaths = new ArrayList<>(masks.size());
        this.maskOpacities = new ArrayList<>(masks.size());

        // The paired adds keep the three lists the same length and aligned. The getters return
        // these live lists, not copies.
        for (int i = 0; i < masks.size(); ++i) {
            this.maskPaths.add(masks.get(i).getMaskPath().createAnimation());
            this.maskOpacities.add(masks.get(i).getOpacity().createAnimation());
        }
    }

    public  List<BaseKeyframeAnimation<com.airbnb.lottie.model.content.ShapeData, Path>>  getMaskPaths() {
        return maskPaths;
    }

    public List<Mask> getMasks() {
        return masks;
    }

    public  List<BaseKeyframeAnimation<Integer, Integer>> getMaskOpacities() {
        return maskOpacities;
    }
}
