package unnamed;

/** The page view a DataSetPagerAdapter creates for a position. */
public interface PagerItemView {
}
