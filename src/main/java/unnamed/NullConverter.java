package unnamed;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;

class NullConverter extends BaseConverter
        implements InstantTypeConverter, PartialTypeConverter, DurationTypeConverter, PeriodTypeConverter, IntervalTypeConverter {
    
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
    public void setIntoInterval(org.joda.time.h object, Object period, Chronology chrono) {
        object.setChronology(chrono);
        long now = DateTimeUtils.currentTimeMillis();
        object.setInterval(now, now);
    }

    @Override
    public void setIntoPeriod(org.joda.time.i object, Object period, Chronology chrono) {
        object.setPeriod((org.joda.time.o) null);
    }

}
