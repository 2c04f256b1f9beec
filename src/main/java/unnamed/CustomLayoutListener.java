package unnamed;

import android.view.View;

/** Lets the caller of the time picker set up the views of its own picker layout. */
public interface CustomLayoutListener {
    void customLayout(View v);
}
