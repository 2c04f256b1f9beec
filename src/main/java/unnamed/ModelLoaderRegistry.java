package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModelLoaderRegistry extends com.bumptech.glide.load.model.MultiModelLoaderFactory {

    private static final ModelLoader<Object, Object> emptyModelLoader = new NullModelLoader();
    private final MultiModelLoaderFactory multiModelLoaderFactory;

    private final List<LoaderEntry<?, ?>> entries = new ArrayList<>();

    private final Set<LoaderEntry<?, ?>> entriesInProgress = new HashSet<>();

    private static final MultiModelLoaderFactory defaultFactory = new MultiModelLoaderFactory();

    @SuppressWarnings("unchecked")
    @NonNull
    private static <Model, Data> ModelLoader<Model, Data> getEmptyModelLoader() {
        return (ModelLoader<Model, Data>) emptyModelLoader;
    }

    private final Pools.Pool<List<Throwable>> listPool;

    /**
     * Adds the factory after all {@link ModelLoaderFactory ModelLoaderFactories} already registered.
     *
     * @param modelClass The model class.
     * @param dataClass  The data class to obtain from the models.
     * @param factory    The factory to build {@link ModelLoader ModelLoaders} for the given types.
     * @param <Model>    The type of the model class.
     * @param <Data>     The type of the data class.
     * @see #prepend(Class, Class, ModelLoaderFactory)
     */
    synchronized <Model, Data> void append(@NonNull Class<Model> modelClass,
                                           @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        add(modelClass, dataClass, factory, /*append=*/ true);
    }

    /**
     * Adds the factory before all {@link ModelLoaderFactory ModelLoaderFactories} already registered.
     *
     * @param modelClass The model class.
     * @param dataClass  The data class to obtain from the models.
     * @param factory    The factory to build {@link ModelLoader ModelLoaders} for the given types.
     * @param <Model>    The type of the model class.
     * @param <Data>     The type of the data class.
     * @see #append(Class, Class, ModelLoaderFactory)
     */
    synchronized <Model, Data> void prepend(@NonNull Class<Model> modelClass,
                                            @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        add(modelClass, dataClass, factory, /*append=*/ false);
    }

    /**
     * Returns a {@link ModelLoader} for the given model and data classes.
     *
     * @param modelClass The model class.
     * @param dataClass  The data class.
     * @param <Model>    The type of the model class.
     * @param <Data>     The type of the data class.
     * @throws Registry.NoModelLoaderAvailableException if there is no
     *                                                  available {@link ModelLoader} for the given model and data classes.
     */
    @NonNull
    public synchronized <Model, Data> ModelLoader<Model, Data> build(
            @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            boolean ignoredAnyEntries = false;
            for (LoaderEntry<?, ?> entry : entries) {
                if (entriesInProgress.contains(entry)) {
                    ignoredAnyEntries = true;
                    continue;
                }
                if (entry.handles(modelClass, dataClass)) {
                    entriesInProgress.add(entry);
                    loaders.add(this.<Model, Data>build(entry));
                    entriesInProgress.remove(entry);
                }
            }
            if (loaders.size() > 1) {
                return multiModelLoaderFactory.build(loaders, listPool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else {
                // Avoid crashing if recursion results in no loaders available.
                if (ignoredAnyEntries) {
                    return getEmptyModelLoader();
                } else {
                    throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
                }
            }
        } catch (Throwable t) {
            entriesInProgress.clear();
            throw t;
        }
    }

    /**
     * Returns all {@link ModelLoader ModelLoaders} that handle the given model class.
     *
     * @param modelClass The model class.
     * @param <Model>    The type of the model class.
     */
    @NonNull
    @SuppressWarnings({"unchecked", "rawtypes"})
    synchronized <Model> List<ModelLoader<Model, ?>> getModelLoaders(
            @NonNull Class<Model> modelClass) {
        try {
            List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
            for (LoaderEntry<?, ?> entry : entries) {
                // Skip entries that are already being built.
                if (entriesInProgress.contains(entry)) {
                    continue;
                }
                if (entry.handlesModel(modelClass)) {
                    entriesInProgress.add(entry);
                    loaders.add((ModelLoader<Model, ?>) build(entry));
                    entriesInProgress.remove(entry);
                }
            }
            return loaders;
        } catch (Throwable t) {
            entriesInProgress.clear();
            throw t;
        }
    }

    /**
     * Returns all {@link Data} classes capable of being obtained from the given model class.
     *
     * @param modelClass The class that will be used to obtain the data class.
     */
    @NonNull
    synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (LoaderEntry<?, ?> entry : entries) {
            if (!result.contains(entry.dataClass) && entry.handlesModel(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    /**
     * Removes all {@link ModelLoaderFactory ModelLoaderFactories} for the given model and data
     * classes and appends the given factory.
     *
     * @param modelClass The model class.
     * @param dataClass  The data class.
     * @param factory    The factory to replace any existing factories.
     * @param <Model>    The type of the model class.
     * @param <Data>     The type of the data class.
     */
    @NonNull
    synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> replace(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removed =
                remove(modelClass, dataClass);
        append(modelClass, dataClass, factory);
        return removed;
    }

    /**
     * Returns the existing {@link ModelLoaderFactory ModelLoaderFactories} for the given model and
     * data classes, and removes them.
     *
     * @param modelClass The model class.
     * @param dataClass  The data class.
     * @param <Model>    The type of the model class.
     * @param <Data>     The type of the data class.
     */
    @NonNull
    synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> remove(
            @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> factories = new ArrayList<>();
        for (Iterator<LoaderEntry<?, ?>> iterator = entries.iterator(); iterator.hasNext(); ) {
            LoaderEntry<?, ?> entry = iterator.next();
            if (entry.handles(modelClass, dataClass)) {
                iterator.remove();
                factories.add(this.<Model, Data>getLoaderFactory(entry));
            }
        }
        return factories;
    }

    /**
     * Generics are relaxed since the entry's types only match the requested ones through
     * {@link LoaderEntry#handles(Class, Class)}.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    private <Model, Data> ModelLoader<Model, Data> build(@NonNull LoaderEntry<?, ?> entry) {
        return (ModelLoader<Model, Data>) Preconditions.checkNotNull(entry.factory.build(this));
    }

    /**
     * Like {@link #build(LoaderEntry)}, this method relaxes generic restrictions.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    private <Model, Data> ModelLoaderFactory<Model, Data> getLoaderFactory(
            @NonNull LoaderEntry<?, ?> entry) {
        return (ModelLoaderFactory<Model, Data>) entry.factory;
    }

    private <Model, Data> void add(
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass,
            @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory,
            boolean append) {
        LoaderEntry<Model, Data> entry = new LoaderEntry<>(modelClass, dataClass, factory);
        entries.add(append ? entries.size() : 0, entry);
    }

    @VisibleForTesting
    ModelLoaderRegistry(
            @NonNull Pools.Pool<List<Throwable>> throwableListPool,
            @NonNull MultiModelLoaderFactory multiModelLoaderFactory) {
        super(throwableListPool);
        this.listPool = throwableListPool;
        this.multiModelLoaderFactory = multiModelLoaderFactory;
    }

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
        this(throwableListPool, defaultFactory);
    }

    private static class LoaderEntry<Model, Data> {
        private final Class<Model> modelClass;
        final Class<Data> dataClass;

        final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public LoaderEntry(
                @NonNull Class<Model> modelClass,
                @NonNull Class<Data> dataClass,
                @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        /**
         * 给定的类是否为当前 modelClass 或其子类
         */
        public boolean handlesModel(@NonNull Class<?> modelClass) {
            return this.modelClass.isAssignableFrom(modelClass);
        }

        /**
         * 当前{@link LoaderEntry}的modelClass是model的父类 && 当前{@link LoaderEntry}的dataClass是resourceClass的父类
         */
        public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> resourceClass) {
            return handlesModel(modelClass) && dataClass.isAssignableFrom(resourceClass);
        }
    }

    /**
     * 创建{@link MultiModelLoader}的工厂
     */
    static class MultiModelLoaderFactory {
        @NonNull
        public <Model, Data> MultiModelLoader<Model, Data> build(
                @NonNull List<ModelLoader<Model, Data>> modelLoaders, @NonNull Pools.Pool<List<Throwable>> exceptionListPool) {
            return new MultiModelLoader<>(modelLoaders, exceptionListPool);
        }
    }

    private static class NullModelLoader implements ModelLoader<Object, Object> {

        @Override
        public boolean handles(@NonNull Object o) {
            return false;
        }

        @Nullable
        @Override
        public LoadData<Object> buildLoadData(@NonNull Object o, int width, int height,
                                  @NonNull Options options) {
            return null;
        }
    }

}
