/*
 * Covers image pipeline pieces: ModelLoaderRegistry with file, asset, URL and GlideUrl loaders,
 * EncoderRegistry's decoder ordering, BitmapBytesTranscoder, DrawableImageViewTarget's cross-fade,
 * BitmapCacheUtil's key helpers over an LruMemoryCache, and ImageViewDisplayAware. registry()
 * builds a fresh registry for each use. fetch() reads the callback's result as soon as loadData
 * returns, so it works only with fetchers that answer before returning. It then hands the test
 * either the data or the exception the fetcher failed with. URL loading is checked against a
 * loopback HttpServer that is started and stopped within the test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {

    private static ModelLoaderRegistry registry() {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        ModelLoaderRegistry registry = new ModelLoaderRegistry(new Pools.SimplePool<>(4));
        // Two entries for File give it two data classes, InputStream then ByteBuffer, in the order
        // they are appended.
        registry.append(File.class, InputStream.class, new FileModelLoader.FileStreamFactory());
        registry.append(File.class, ByteBuffer.class, new ByteBufferFileLoader.FileByteBufferFactory());
        registry.append(Uri.class, InputStream.class, new AssetUriLoader.AssetStreamFactory(assets));
        registry.append(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory());
        registry.append(URL.class, InputStream.class, new UrlModelLoader.UrlLoaderFactory());
        return registry;
    }

    /** Builds the load data of the model and returns what its fetcher yields, or throws what it failed with. */
    private static <M, D> D fetch(ModelLoader<M, D> loader, M model) throws Exception {
        DataFetcher<D> fetcher = loader.buildLoadData(model, 10, 10, new Options()).fetcher;
        // A one-slot array lets the anonymous callback store its result; the slot holds either the
        // data or the exception.
        Object[] result = new Object[1];
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<D>() {
            @Override
            public void onDataReady(D data) {
                result[0] = data;
            }

            @Override
            public void onLoadFailed(Exception e) {
                result[0] = e;
            }
        });
        // If loadData has not called back by now, the slot is still null and null is returned as
        // the data.
        if (result[0] instanceof Exception) {
            throw (Exception) result[0];
        }
        @SuppressWarnings("unchecked") D data = (D) result[0];
        return data;
    }

    private static byte[] read(InputStream in) throws Exception {
        // try-with-resources closes the given stream even if reading fails; the loop copies
        // 4096-byte chunks until read returns -1.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void registryPicksLoadersByModelAndDataClass() {
        ModelLoaderRegistry registry = registry();
        assertEquals(Arrays.asList(InputStream.class, ByteBuffer.class), registry.getDataClasses(File.class));
        assertEquals(2, registry.getModelLoaders(File.class).size());
        assertTrue(registry.build(File.class, ByteBuffer.class) instanceof ByteBufferFileLoader);
        assertTrue(registry.build(URL.class, InputStream.class) instanceof UrlModelLoader);
        try {
            // No loader is registered for String, so build throws NoModelLoaderAvailableException
            // before fail() is reached.
            registry.build(String.class, InputStream.class);
            fail();
        } catch (Registry.NoModelLoaderAvailableException expected) {
        }
        // remove returns the loaders it took out, here the single ByteBuffer loader, leaving
        // InputStream as File's only data class.
        assertEquals(1, registry.remove(File.class, ByteBuffer.class).size());
        assertEquals(Collections.singletonList(InputStream.class), registry.getDataClasses(File.class));
    }

    @Test
    public void decoderRegistryListsByBucketPriority() {
        EncoderRegistry registry = new EncoderRegistry();
        UnitBitmapDecoder first = new UnitBitmapDecoder();
        UnitBitmapDecoder second = new UnitBitmapDecoder();
        UnitBitmapDecoder third = new UnitBitmapDecoder();
        registry.append("a", first, Bitmap.class, Bitmap.class);
        registry.append("b", second, Bitmap.class, Bitmap.class);
        // prepend puts third ahead of first within bucket a, and with no priority set the buckets
        // keep the order a then b, giving third, first, second.
        registry.prepend("a", third, Bitmap.class, Bitmap.class);
        assertEquals(Arrays.asList(third, first, second), registry.getDecoders(Bitmap.class, Bitmap.class));
        // Giving bucket b priority moves second to the front, followed by bucket a's decoders in
        // their existing order.
        registry.setBucketPriority(Collections.singletonList("b"));
        assertEquals(Arrays.asList(second, third, first), registry.getDecoders(Bitmap.class, Bitmap.class));
        // Asking for resources assignable to Object yields Bitmap, the one registered resource
        // class, while Drawable data finds no decoders.
        assertEquals(Collections.singletonList(Bitmap.class), registry.getResourceClasses(Bitmap.class, Object.class));
        assertTrue(registry.getDecoders(Drawable.class, Bitmap.class).isEmpty());
    }

    @Test
    public void fileLoadersYieldTheFilesBytesAndFailOnAMissingFile() throws Exception {
        File file = File.createTempFile("img", ".bin");
        byte[] bytes = {1, 2, 3, 4, 5};
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        ModelLoaderRegistry registry = registry();
        // Both loaders must yield the same five bytes, once as a stream and once as a buffer
        // copied out by its remaining() count.
        assertArrayEquals(bytes, read(fetch(registry.build(File.class, InputStream.class), file)));
        ByteBuffer buffer = fetch(registry.build(File.class, ByteBuffer.class), file);
        byte[] fromBuffer = new byte[buffer.remaining()];
        buffer.get(fromBuffer);
        assertArrayEquals(bytes, fromBuffer);
        // The load data's source key must equal an ObjectKey built from the file itself.
        assertEquals(new ObjectKey(file), registry.build(File.class, InputStream.class)
                .buildLoadData(file, 1, 1, new Options()).sourceKey);
        // After deletion, the stream loader's fetcher must fail with FileNotFoundException, which
        // fetch rethrows.
        file.delete();
        try {
            fetch(registry.build(File.class, InputStream.class), file);
            fail();
        } catch (java.io.FileNotFoundException expected) {
        }
    }

    @Test
    public void assetUriLoaderOpensTheAssetAfterThePrefix() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        String path = "images/android-logo-mask.png";
        ModelLoader<Uri, InputStream> loader = registry().build(Uri.class, InputStream.class);
        Uri uri = Uri.parse("file:///android_asset/" + path);
        assertTrue(loader.handles(uri));
        assertFalse(loader.handles(Uri.parse("file:///sdcard/" + path)));
        // The fetched bytes must match the asset opened directly by the path that follows the
        // prefix.
        assertArrayEquals(read(assets.open(path)), read(fetch(loader, uri)));
    }

    @Test
    public void urlLoaderFetchesThroughTheGlideUrlLoader() throws Exception {
        // Port 0 picks a free loopback port, and a backlog of 0 leaves the queue length to the
        // system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] body = "image-bytes".getBytes("UTF-8");
        server.createContext("/a.png", exchange -> {
            // The exact body length is sent as the content length, so the client reads exactly
            // those bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            URL url = new URL("http", server.getAddress().getHostString(), server.getAddress().getPort(), "/a.png");
            assertArrayEquals(body, read(fetch(registry().build(URL.class, InputStream.class), url)));
        } finally {
            // stop(0) in finally shuts the server at once even if the fetch fails.
            server.stop(0);
        }
    }

    @Test
    public void bitmapIsTranscodedToCompressedBytes() {
        // A 4×3 red bitmap compressed as PNG at quality 100 must decode back with the same size
        // and color; PNG loses nothing.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Resource<byte[]> bytes = new BitmapBytesTranscoder(Bitmap.CompressFormat.PNG, 100)
                .transcode(new SimpleResource<>(bitmap), new Options());
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes.get(), 0, bytes.getSize());
        assertEquals(4, decoded.getWidth());
        assertEquals(3, decoded.getHeight());
        assertEquals(Color.RED, decoded.getPixel(1, 1));
    }

    @Test
    public void imageViewTargetCrossFadesFromTheCurrentDrawable() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        Drawable old = new ColorDrawable(Color.RED);
        Drawable next = new ColorDrawable(Color.BLUE);
        view.setImageDrawable(old);
        DrawableImageViewTarget target = new DrawableImageViewTarget(view);
        // With a transition, the target wraps the view's current drawable and the new one in a
        // TransitionDrawable, old first, and the true flag turns cross-fade on.
        target.onResourceReady(next, new DrawableCrossFadeTransition(300, true));
        TransitionDrawable shown = (TransitionDrawable) view.getDrawable();
        assertSame(old, shown.getDrawable(0));
        assertSame(next, shown.getDrawable(1));
        assertTrue(shown.isCrossFadeEnabled());

        // A null transition sets the drawable on the view directly.
        target.onResourceReady(old, null);
        assertSame(old, view.getDrawable());

        ImageView empty = new ImageView(RuntimeEnvironment.getApplication());
        // When the view has no drawable, a transparent ColorDrawable becomes the starting layer.
        new DrawableImageViewTarget(empty).onResourceReady(next, new DrawableCrossFadeTransition(300, false));
        TransitionDrawable fromNothing = (TransitionDrawable) empty.getDrawable();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) fromNothing.getDrawable(0)).getColor());
    }

    @Test
    public void memoryCacheKeyHelpersFindAndRemoveByUri() {
        LruMemoryCache cache = new LruMemoryCache(1 << 20);
        Bitmap small = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Bitmap large = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The key appends _ then the width and height to the URI, so a size of 20 by 10 gives
        // _2010.
        String key = BitmapCacheUtil.buildKey("http://a/1.png", new ImageSize(20, 10));
        assertEquals("http://a/1.png_2010", key);
        cache.put(key, small);
        cache.put(BitmapCacheUtil.buildKey("http://a/1.png", new ImageSize(40, 30)), large);
        cache.put(BitmapCacheUtil.buildKey("http://b/2.png", new ImageSize(20, 10)), small);

        assertEquals(2, BitmapCacheUtil.keysWithPrefix("http://a/1.png", cache).size());
        List<Bitmap> bitmaps = BitmapCacheUtil.bitmapsWithPrefix("http://a/1.png", cache);
        assertTrue(bitmaps.contains(small) && bitmaps.contains(large));
        // The comparator treats keys of the same URI with different sizes as equal, and keys of
        // different URIs as unequal.
        assertEquals(0, BitmapCacheUtil.prefixComparator().compare(key, "http://a/1.png_4030"));
        assertNotEquals(0, BitmapCacheUtil.prefixComparator().compare(key, "http://b/2.png_2010"));

        // Removing by prefix drops both sizes of the first URI and keeps only the other key.
        BitmapCacheUtil.removeWithPrefix("http://a/1.png", cache);
        assertEquals(Collections.singletonList("http://b/2.png_2010"), Arrays.asList(cache.keys().toArray()));
    }

    @Test
    public void imageViewAwareShowsTheBitmapAndFallsBackToMaxSize() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setMaxWidth(120);
        view.setMaxHeight(80);
        ImageViewDisplayAware aware = new ImageViewDisplayAware(view);
        // Before layout, the width and height fall back to the view's maximums, 120 and 80.
        assertEquals(120, aware.getWidth());
        assertEquals(80, aware.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The displayer must set the bitmap on the view wrapped in a BitmapDrawable.
        new ImageDisplayer2().display(bitmap, aware, LoadedFrom.NETWORK);
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }
}
