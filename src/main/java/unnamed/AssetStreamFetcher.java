/*
 * Supplies asset contents as an InputStream for Glide's AssetPathFetcher base. The base class
 * calls loadResource to open the path through the AssetManager and later hands that same stream
 * back to close. getDataClass tells Glide that this fetcher produces InputStream data.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches an {@link InputStream} from a local asset path.
 *
 * @see AssetFileDescriptorFetcher
 */
public class AssetStreamFetcher extends AssetPathFetcher<InputStream> {

    public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    protected InputStream loadResource(AssetManager assetManager, String assetPath) throws IOException {
        return assetManager.open(assetPath);
    }

    @Override
    protected void close(InputStream object) throws IOException {
        object.close();
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
