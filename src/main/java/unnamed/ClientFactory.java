package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ClientFactory {
    @NonNull
    ju create(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}
