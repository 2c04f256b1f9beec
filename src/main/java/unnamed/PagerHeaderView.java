package unnamed;

/** The header view a DataSetPagerAdapter creates. */
public interface PagerHeaderView {
}
