// Stand-in for the maker's inside-guide module (not rebuilt): its log tag.
package c.x.s;

public final class InsideGuideService {
    public static final String TAG = "InsideGuide";

    private InsideGuideService() {
    }
}
