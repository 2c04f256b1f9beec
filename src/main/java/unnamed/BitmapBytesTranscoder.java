/*
 * Glide transcoder that compresses a decoded Bitmap with the configured format and quality and
 * returns the encoded bytes as a resource.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

/**
 * 直接就是压缩bitmap并转化成byte[]的
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    private final Bitmap.CompressFormat format;
    private final int quality;

    /**
     * Defaults to JPEG at quality 100.
     */
    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesTranscoder(@NonNull Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> resource,
                                       @NonNull Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        resource.get().compress(format, quality, os);
        // The Bitmap resource is recycled right after compressing, because only the byte copy from
        // the stream is handed on; the Bitmap must not be used after this.
        resource.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
