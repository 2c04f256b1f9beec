/*
 * Checks small helpers under Robolectric: AES encryption with string key and IV, named timers
 * measured on Robolectric's clock, a line reader over byte streams, EventBus delivery driven only
 * by a subscriber index, and a Gson converter for OkHttp response bodies. Each test builds its own
 * objects, except the timers, which are reached by id through static TimerManager calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilitiesTest {

    @Test
    public void aesRoundTripsAndAWrongKeyDecryptsToNull() throws Exception {
        AesCipher aes = AesCipher.getInstance();
        String key = "0123456789abcdef", iv = "fedcba9876543210";
        // Key and IV are 16 characters each; the Chinese text checks that the named charset is
        // used for encoding.
        String sealed = aes.encrypt("天气 weather", "UTF-8", key, iv);
        assertNotEquals("天气 weather", sealed);
        assertEquals("天气 weather", aes.decrypt(sealed, "UTF-8", key, iv));
        // Decrypting with another key gives null instead of throwing.
        assertNull(aes.decrypt(sealed, "UTF-8", "fedcba9876543210", iv));
        // The same key and IV give the same cipher bytes, so decoding the sealed string and
        // hex-encoding it matches encryptToHex.
        assertEquals(HexUtils.toHexString(new Decoder.StringDecoder().decode(sealed)),
                aes.encryptToHex("天气 weather", "UTF-8", key, iv));
    }

    @Test
    public void timerIsStartedPausedResumedAndStoppedById() {
        // Robolectric's SystemClock.sleep advances the fake clock exactly and at once, so elapsed
        // times can be compared for equality.
        TimerManager.createTimer("60000");
        Timer timer = TimerManager.getTimer("60000");
        TimerManager.startTimer("60000");
        SystemClock.sleep(1000);
        TimerManager.pauseTimer("60000");
        SystemClock.sleep(500);
        // Time spent paused is not counted: 1000 ms running then 500 ms paused reads 1000.
        assertEquals(1000, timer.getElapsed());
        TimerManager.resumeTimer("60000");
        SystemClock.sleep(300);
        TimerManager.stopTimer("60000");
        SystemClock.sleep(500);
        // After resuming, another 300 ms counts, giving 1300; the time after stopping does not.
        assertEquals(1300, timer.getElapsed());
        TimerManager.startTimer("60000");
        SystemClock.sleep(70000);
        // After 70 s of sleep the test expects 60000, not 70000.
        assertEquals(60000, timer.getElapsed());
    }

    @Test
    public void lineReaderSplitsMixedLineEndsAlsoAcrossRefills() throws Exception {
        LineReader whole = new LineReader(new ByteArrayInputStream("a\r\nb\nc\r\n".getBytes()), Charsets.UTF_8);
        // CRLF and a bare LF both end a line, and neither is returned with it.
        assertEquals("a", whole.readLine());
        assertEquals("b", whole.readLine());
        assertEquals("c", whole.readLine());
        // A 3-byte buffer forces refills in the middle of lines: the first fill ends on "ab\r", so
        // the CR and its LF land in different fills.
        LineReader small = new LineReader(new ByteArrayInputStream("ab\r\nxy\nlast".getBytes()), 3, Charsets.UTF_8);
        assertEquals("ab", small.readLine());
        assertEquals("xy", small.readLine());
        // The trailing "last" has no line end, so the reader throws EOFException instead of
        // returning it.
        assertThrows(EOFException.class, small::readLine);
    }

    /**
     * The method carries no annotation, so only the index below tells EventBus to call onText.
     */
    public static class Subscriber {
        final List<String> received = new ArrayList<>();

        public void onText(String text) {
            received.add(text);
        }
    }

    @Test
    public void eventBusDeliversThroughTheIndexToAnUnannotatedMethod() {
        // The index describes Subscriber alone, with onText taking String events on the posting
        // thread; any other class gets null.
        EventBus bus = EventBus.builder().addIndex(type -> type == Subscriber.class
                ? new IndexedSubscriberInfo(type, false, new SubscriberMethodEntry[] {
                        new SubscriberMethodEntry("onText", String.class, ThreadMode.POSTING, 0, false)})
                : null).build();
        Subscriber subscriber = new Subscriber();
        bus.register(subscriber);
        bus.post("go_to_home_fragment");
        // An Integer matches no indexed method and is dropped, leaving one received string.
        bus.post(1);
        assertEquals(List.of("go_to_home_fragment"), subscriber.received);
    }

    static class Item {
        String name;
        int count;
    }

    @Test
    public void gsonConverterParsesTheBody() throws Exception {
        Gson gson = new Gson();
        // The converter reads the body through the adapter; the non-ASCII name checks that the
        // body is decoded as UTF-8.
        Item item = new GsonResponseConverter<>(gson, gson.getAdapter(Item.class)).convert(
                ResponseBody.create(MediaType.parse("application/json"), "{\"name\":\"晴\",\"count\":3}"));
        assertEquals("晴", item.name);
        assertEquals(3, item.count);
    }
}
