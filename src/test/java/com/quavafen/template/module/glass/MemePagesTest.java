/*
 * Drives the meme list fragments against a local BackendServer that serves JSON pages and a GIF
 * from a temporary folder. Each test hosts one fragment in a bare FragmentActivity and polls the
 * main looper until network answers reach the adapter. It then refreshes, loads more or clicks
 * buttons inside rows, and checks the started intents, toasts and saved files. A test can rewrite
 * the list file mid-run, so later requests get the new answer.
 */
package com.quavafen.template.module.glass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tool.core.bus.MessageBus;
import com.obraren.tool.network.UserSessionHolder;
import com.quavafen.template.R;
import com.quavafen.template.module.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MemePagesTest {
    /**
     * Serves as the root of the server's files, so the GIF stored at memes/a.gif is fetched as
     * host plus /memes/a.gif.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendServer server;
    private String memeUrl;
    private FragmentActivity activity;

    /** The backend answers each meme page with two memes, GIFs it serves itself. */
    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(0, data.getRoot());
        server.start();
        // Points the app's requests at this server.
        UserSessionHolder.setHost(server.getHost());
        memeUrl = server.getHost() + "/memes/a.gif";
        File gif = new File(data.getRoot(), "memes/a.gif");
        gif.getParentFile().mkdirs();
        Files.write(gif.toPath(), "GIF89a-meme".getBytes(StandardCharsets.UTF_8));
        File page = new File(data.getRoot(), "tool-activity-service/api/lazyWallPaper/new/list.json");
        page.getParentFile().mkdirs();
        String record = "{\"sourceUrl\":\"" + memeUrl + "\"}";
        // Each page holds the same record twice, so one load gives two rows and a load-more makes
        // four.
        Files.write(page.toPath(), ("{\"current\":1,\"records\":[" + record + "," + record + "]}").getBytes(StandardCharsets.UTF_8));
        // The bare activity leaves the added fragment's view as the only content under
        // android.R.id.content.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stopBackend() {
        // Each test starts its own server in startBackend, so each one is stopped here.
        server.stop();
    }

    @Test
    public void memePageLoadsThenMoreAppendAndRefreshReplaces() {
        RecyclerView list = show(new MemeFragment());
        // Loading runs off the main thread, so the count is polled rather than asserted right
        // after the commit.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The next step waits until load-more has ended before it refreshes, so the two do not
        // overlap.
        waitFor(() -> !refresh.isLoading());

        // a refresh gives the first page again, with no blank cell before it
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        // The count is two, not four: the refresh replaces the rows with the first page and adds
        // no extra blank cell.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aMemeWithoutPictureTakesNoButtonsFromTheMemeBefore() throws Exception {
        RecyclerView list = show(new MemeFragment());
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        clickInRow(list, 0, R.id.ll_share);
        // The first served meme has a picture, so its share button starts an activity.
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // the first record of the next answer has no picture
        File page = new File(data.getRoot(), "tool-activity-service/api/lazyWallPaper/new/list.json");
        // The first record is an empty object with no sourceUrl.
        Files.write(page.toPath(), ("{\"current\":1,\"records\":[{},{\"sourceUrl\":\"" + memeUrl + "\"}]}").getBytes(StandardCharsets.UTF_8));
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        waitFor(() -> !refresh.isRefreshing());
        clickInRow(list, 0, R.id.ll_share);
        // Row 0 is now the pictureless record, so its share button must start nothing, even if
        // RecyclerView hands it the holder the earlier meme used.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void savingAGifReportsAFailedCopyThenSaves() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView list = show(new MagnifyGlassFragment());
        // The magnifier fragment shows three rows for the two served records; row 1 is used below
        // as a meme row.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Pictures is a file, so the copy has nowhere to go
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        // createNewFile makes Pictures a plain file, so no folder can be made under it and the
        // save is expected to fail with the failure toast.
        assertTrue(pictures.createNewFile());
        clickInRow(list, 1, R.id.ll_save);
        waitFor(() -> "表情包保存失败".equals(ShadowToast.getTextOfLatestToast()));

        // With the file gone, the same save succeeds and writes exactly one big<digits>.gif under
        // Pictures/CameraX-Image, holding the served bytes.
        assertTrue(pictures.delete());
        clickInRow(list, 1, R.id.ll_save);
        waitFor(() -> "已保存到手机相册".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(pictures, "CameraX-Image").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("big\\d+\\.gif"));
        assertArrayEquals("GIF89a-meme".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void fakeTabLoadsMemesAndSharesOneToWeChat() {
        RecyclerView list = show(new MagnifyGlassFakeFragment());
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        clickInRow(list, 2, R.id.ll_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share intent goes to a fixed package and carries the meme's URL as text, not the
        // file.
        assertEquals("com.tencent.mm", share.getPackage());
        assertEquals(memeUrl, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void magnifierTabJoinsTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bus event is delivered through the main looper, so idling runs it before the
        // fragments are searched.
        MessageBus.post("go_to_glass_fragment", true);
        shadowOf(Looper.getMainLooper()).idle();
        MagnifyGlassFragment glass = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MagnifyGlassFragment) glass = (MagnifyGlassFragment) page;
        }
        assertNotNull(glass);
        // The magnifier page must be among the main screen's fragments and resumed, not just
        // created.
        assertTrue(glass.isResumed());
    }

    private RecyclerView show(Fragment fragment) {
        // commitNow attaches the fragment at once, so its recycler view can be found on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity.findViewById(R.id.recycler_view);
    }

    private void clickInRow(RecyclerView list, int position, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // A fixed 1080 by 4000 measure and layout makes the recycler view bind rows; before any
        // layout, findViewHolderForAdapterPosition finds no holder.
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        row.itemView.findViewById(viewId).performClick();
    }

    /** Runs the main thread until the condition holds; answers and downloads arrive from other threads. */
    private static void waitFor(BooleanSupplier condition) {
        // The limit is ten seconds with 20 ms sleeps, which let background threads hand their
        // results to the main looper. The timeout message carries the latest toast to show what
        // the app reported.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; toast " + ShadowToast.getTextOfLatestToast());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
