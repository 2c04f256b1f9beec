package unnamed;

import java.util.Date;

/** Told of the date that the time picker's wheels show, each time they turn. */
public interface OnDateChangedListener {
    void onDateChanged(Date date);
}
