/*
 * Declares a one-method callback that receives three int values and a View.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutListener {

    void onLayout(int phoneNums, int pinConfig, int z, View textView);
}
