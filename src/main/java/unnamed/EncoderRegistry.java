package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps {@link ResourceDecoder}s grouped in named buckets, consulted in bucket order.
 */
public class EncoderRegistry {
    private final List<String> bucketOrder = new ArrayList<>();
    private final Map<String, List<Entry<?, ?>>> entries = new HashMap<>();

    /**
     * Returns every registered entry that accepts the given data class and produces a resource
     * assignable to the given class.
     *
     * <p>
     * Results are ordered by bucket, then by position within the bucket.
     * </p>
     *
     * @param resourceClass  The class of the data to handle.
     * @param transcodeClass The class the produced resource must be assignable to.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <T, R> List<ResourceDecoder<T, R>> getDecoders(
            @NonNull Class<T> resourceClass,
            @NonNull Class<R> transcodeClass) {
        List<ResourceDecoder<T, R>> decoders = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<Entry<?, ?>> entries = this.entries.get(bucket);
            if (entries == null) {
                continue;
            }
            for (Entry<?, ?> entry : entries) {
                if (entry.handles(resourceClass, transcodeClass)) {
                    decoders.add((ResourceDecoder<T, R>) entry.decoder);
                }
            }
        }

        return decoders;
    }

    /**
     * Returns the distinct resource classes of all matching entries, in bucket order.
     *
     * @param resourceClass  The class of the data to handle.
     * @param transcodeClass The class the produced resource must be assignable to.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <T, R> List<Class<R>> getResourceClasses(
            @NonNull Class<T> resourceClass,
            @NonNull Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        for (String bucket : bucketOrder) {
            List<Entry<?, ?>> entries = this.entries.get(bucket);
            if (entries == null) {
                continue;
            }
            for (Entry<?, ?> entry : entries) {
                if (entry.handles(resourceClass, transcodeClass)
                        && !transcodeClasses.contains((Class<R>) entry.resourceClass)) {
                    transcodeClasses.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return transcodeClasses;
    }

    /**
     * Adds the given entry to the end of the named bucket.
     *
     * @param resourceClass  The class of the data handled.
     * @param transcodeClass The resource class produced.
     * @param decoder        The entry to add.
     */
    public synchronized <T, R> void append(
            @NonNull String bucket,
            @NonNull ResourceDecoder<T, R> decoder,
            @NonNull Class<T> resourceClass,
            @NonNull Class<R> transcodeClass) {
        getOrCreateBucket(bucket).add(new Entry<>(resourceClass, transcodeClass, decoder));
    }

    /**
     * Adds the given entry to the front of the named bucket.
     *
     * @param resourceClass  The class of the data handled.
     * @param transcodeClass The resource class produced.
     * @param decoder        The entry to add.
     */
    public synchronized <T, R> void prepend(
            @NonNull String bucket,
            @NonNull ResourceDecoder<T, R> decoder,
            @NonNull Class<T> resourceClass,
            @NonNull Class<R> transcodeClass) {
        getOrCreateBucket(bucket).add(0, new Entry<>(resourceClass, transcodeClass, decoder));
    }

    /**
     * Set the bucket order for this {@link EncoderRegistry}. Buckets missing from the list
     * follow the listed ones in their previous order.
     *
     * @param bucketPriorityList a list of buckets in decreasing priority order
     */
    public synchronized void setBucketPriority(@NonNull List<String> bucketPriorityList) {
        List<String> previousBucketOrder = new ArrayList<>(this.bucketOrder);
        this.bucketOrder.clear();
        this.bucketOrder.addAll(bucketPriorityList);
        // add any buckets _not_ in the list to the end.
        for (String maybeMissingBucket : previousBucketOrder) {
            if (!bucketPriorityList.contains(maybeMissingBucket)) {
                this.bucketOrder.add(maybeMissingBucket);
            }
        }
    }

    @NonNull
    private synchronized List<Entry<?, ?>> getOrCreateBucket(@NonNull String bucket) {
        if (!bucketOrder.contains(bucket)) {
            bucketOrder.add(bucket);
        }
        List<Entry<?, ?>> entries = this.entries.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            this.entries.put(bucket, entries);
        }
        return entries;
    }

    private static class Entry<T, R> {
        private final Class<T> dataClass;
        final Class<R> resourceClass;
        final ResourceDecoder<T, R> decoder;

        public Entry(
                @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass,
                ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        public boolean handles(
                @NonNull Class<?> resourceClass,
                @NonNull Class<?> transcodeClass) {
            return dataClass.isAssignableFrom(resourceClass)
                    && transcodeClass.isAssignableFrom(this.resourceClass);
        }
    }
}
