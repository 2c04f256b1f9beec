/*
 * A Joda-Time converter for null inputs that maps them to neutral values: a zero duration, an
 * empty interval at the current time, and a zero period.
 */
package unnamed;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.ReadWritableInterval;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.ReadablePeriod;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.DurationConverter;
import org.joda.time.convert.InstantConverter;
import org.joda.time.convert.IntervalConverter;
import org.joda.time.convert.PartialConverter;
import org.joda.time.convert.PeriodConverter;

class NullConverter extends AbstractConverter
        implements InstantConverter, PartialConverter, DurationConverter, PeriodConverter, IntervalConverter {
    
    /**
     * Shared instance; the protected constructor still allows subclasses.
     */
    static final NullConverter INSTANCE = new NullConverter();

    protected NullConverter() {
    }

    @Override
    public Class<?> getSupportedType() {
        return null;
    }

    @Override
    public long getDurationMillis(Object object) {
        return 0L;
    }

    @Override
    public void setInto(ReadWritableInterval writableInterval, Object object, Chronology chrono) {
        // The chronology is applied first, then start and end are both set to the same current
        // instant, giving an interval of zero length.
        writableInterval.setChronology(chrono);
        long now = DateTimeUtils.currentTimeMillis();
        writableInterval.setInterval(now, now);
    }

    @Override
    public void setInto(ReadWritablePeriod period, Object object, Chronology chrono) {
        // Setting a null period sets every field of the target period to zero.
        period.setPeriod((ReadablePeriod) null);
    }

}
