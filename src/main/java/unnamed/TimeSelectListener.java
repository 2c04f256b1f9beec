package unnamed;

import android.view.View;

import java.util.Date;

/** Receives the date that the time picker returns. */
public interface TimeSelectListener {
    void onTimeSelect(Date date, View v);
}
