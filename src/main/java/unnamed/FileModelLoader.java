/*
 * A Glide ModelLoader that loads any File locally, with a FileOpener supplying the open and close
 * steps. The two factories bind the opener to a FileInputStream or to a read-only
 * ParcelFileDescriptor. Glide calls build on a factory, then buildLoadData on the loader, then
 * loadData and later cleanup on the FileFetcher. The fetcher keeps the opened data between
 * loadData and cleanup so that cleanup can close it. Every load reports a local data source.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileModelLoader<Data> implements ModelLoader<File, Data> {

    private static final String TAG = "FileLoader";
    private final FileModelLoader.FileOpener<Data> opener;

    public FileModelLoader(FileModelLoader.FileOpener<Data> opener) {
        this.opener = opener;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull File model, int width, int height,
                                          @NonNull Options options) {
        // The key wraps the File alone; width, height and options are not used.
        return new LoadData<>(new ObjectKey(model), new FileModelLoader.FileFetcher<>(model, opener));
    }

    @Override
    public boolean handles(@NonNull File model) {
        // Accepts every File whether or not it exists; a missing file shows up later as a load
        // failure in FileFetcher.
        return true;
    }

    /**
     * Stream variant: open returns a FileInputStream, and close closes it.
     */
    public static class FileStreamFactory extends FileModelLoader.FileLoaderFactory<InputStream> {
        public FileStreamFactory() {
            super(new FileModelLoader.FileOpener<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream open(File file) throws FileNotFoundException {
                    return new FileInputStream(file);
                }

                @Override
                public void close(InputStream inputStream) throws IOException {
                    inputStream.close();
                }
            });
        }
    }

    public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
        private final FileModelLoader.FileOpener<Data> opener;

        public FileLoaderFactory(FileModelLoader.FileOpener<Data> opener) {
            this.opener = opener;
        }

        /**
         * Each build returns a new loader that shares this factory's opener; teardown has nothing
         * to release.
         */
        @NonNull
        @Override
        public final ModelLoader<File, Data> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            return new FileModelLoader<>(opener);
        }

        @Override
        public final void teardown() {
        }
    }

    public static class ParcelFileDescriptorFactory
            extends FileModelLoader.FileLoaderFactory<ParcelFileDescriptor> {
        /**
         * Descriptor variant; files are opened read-only.
         */
        public ParcelFileDescriptorFactory() {
            super(new FileModelLoader.FileOpener<ParcelFileDescriptor>() {
                @Override
                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }

                @Override
                public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }

                @Override
                public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                    parcelFileDescriptor.close();
                }
            });
        }
    }

    /**
     * Strategy contract: open may throw FileNotFoundException, close releases what open returned,
     * and getDataClass names the data type for Glide's registry.
     */
    public interface FileOpener<Data> {
        Data open(File file) throws FileNotFoundException;

        void close(Data data) throws IOException;

        Class<Data> getDataClass();
    }

    private static final class FileFetcher<Data> implements DataFetcher<Data> {
        private final File file;
        private final FileModelLoader.FileOpener<Data> opener;
        /**
         * Set by loadData and kept until cleanup; it stays null when opening failed, so cleanup
         * then has nothing to close.
         */
        private Data data;

        FileFetcher(File file, FileModelLoader.FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        @Override
        public void loadData(@NonNull Priority priority,
                             @NonNull DataCallback<? super Data> callback) {
            // Only FileNotFoundException is turned into onLoadFailed, and it is logged only when
            // DEBUG logging is enabled for the tag.
            try {
                data = opener.open(file);
            } catch (FileNotFoundException e) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Failed to open file", e);
                }
                callback.onLoadFailed(e);
                return;
            }
            callback.onDataReady(data);
        }

        @Override
        public void cleanup() {
            if (data != null) {
                try {
                    opener.close(data);
                } catch (IOException e) {
                }
            }
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            return opener.getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
