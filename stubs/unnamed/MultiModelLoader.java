// Stand-in for Glide's MultiModelLoader, which is package-private in com.bumptech.glide.load.model and so
// cannot be built from ModelLoaderRegistry: asks every loader that handles the model, and fetches from each
// one in turn until one yields data.
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.ArrayList;
import java.util.List;

class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    private final List<ModelLoader<Model, Data>> modelLoaders;
    private final Pools.Pool<List<Throwable>> throwableListPool;

    MultiModelLoader(@NonNull List<ModelLoader<Model, Data>> modelLoaders,
                     @NonNull Pools.Pool<List<Throwable>> throwableListPool) {
        this.modelLoaders = modelLoaders;
        this.throwableListPool = throwableListPool;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        Key sourceKey = null;
        List<DataFetcher<Data>> fetchers = new ArrayList<>();
        for (ModelLoader<Model, Data> loader : modelLoaders) {
            if (!loader.handles(model)) {
                continue;
            }
            LoadData<Data> loadData = loader.buildLoadData(model, width, height, options);
            if (loadData != null) {
                // Keeps the source key of the first loader that builds load data, whereas Glide's
                // MultiModelLoader keeps the key of the last such loader.
                sourceKey = sourceKey == null ? loadData.sourceKey : sourceKey;
                fetchers.add(loadData.fetcher);
            }
        }
        // Glide's own class also returns null when no source key was collected; this stub only
        // checks that at least one fetcher was found.
        return fetchers.isEmpty() ? null : new LoadData<>(sourceKey, new MultiFetcher<>(fetchers, throwableListPool));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        for (ModelLoader<Model, Data> loader : modelLoaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    private static final class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        private final List<DataFetcher<Data>> fetchers;
        private final Pools.Pool<List<Throwable>> throwableListPool;
        private int current;
        private Priority priority;
        private DataCallback<? super Data> callback;
        private List<Throwable> exceptions;
        private volatile boolean cancelled;

        MultiFetcher(List<DataFetcher<Data>> fetchers, Pools.Pool<List<Throwable>> throwableListPool) {
            this.fetchers = fetchers;
            this.throwableListPool = throwableListPool;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            exceptions = throwableListPool.acquire();
            if (exceptions == null) {
                exceptions = new ArrayList<>();
            }
            current = 0;
            fetchers.get(0).loadData(priority, this);
        }

        @Override
        public void onDataReady(Data data) {
            if (data != null) {
                callback.onDataReady(data);
            } else {
                tryNext();
            }
        }

        @Override
        public void onLoadFailed(@NonNull Exception e) {
            exceptions.add(e);
            tryNext();
        }

        private void tryNext() {
            if (cancelled) {
                return;
            }
            if (++current < fetchers.size()) {
                fetchers.get(current).loadData(priority, this);
            } else {
                callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
            }
        }

        @Override
        public void cleanup() {
            if (exceptions != null) {
                exceptions.clear();
                throwableListPool.release(exceptions);
                exceptions = null;
            }
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cleanup();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            return fetchers.get(0).getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return fetchers.get(0).getDataSource();
        }
    }
}
