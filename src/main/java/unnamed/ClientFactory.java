/*
 * Builds a non-null RefreshHeader for a context and refresh layout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ClientFactory {
    @NonNull
    RefreshHeader create(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}
