/*
 * Checks the main screen. Back opens a retention dialog that holds an ad and two buttons. Bus
 * events and tab clicks move the view pager. Closing or recreating the dialog releases its ad.
 * MainPagerAdapter gives a replaced page a new item id. Each test builds its own activity, and
 * idle() runs the main looper so posted events and fragment transactions take effect before each
 * check.
 */
package com.quavafen.template.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obraren.weather.activity.CalendarDetailActivity;
import com.quavafen.template.R;
import com.obraren.tool.core.bus.MessageBus;
import com.quavafen.template.databinding.ActivityMainBinding;
import com.quavafen.template.databinding.DialogDetainmentBinding;
import com.quavafen.template.module.main.adapter.MainPagerAdapter;
import com.quavafen.template.module.main.dialog.DetainmentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backShowsTheRetentionDialogWithItsAdAndTwoButtons() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back on the main screen does not close it: it shows the retention dialog, which the next
        // idle commits.
        main.onBackPressed();
        idle();
        DetainmentDialog dialog = (DetainmentDialog) main.getSupportFragmentManager().findFragmentByTag("detainment_dialog");
        assertNotNull(dialog);
        assertTrue(dialog.requireDialog().isShowing());
        DialogDetainmentBinding binding = dialog.binding;
        assertEquals("立即查看", binding.enterText.getText().toString());
        assertEquals("下次再看", binding.leaveText.getText().toString());
        // the retention banner is rendered through the app's own ad style
        TextView adTitle = binding.adContainer.findViewById(R.id.tv_title);
        // The ad title text is checked exactly as the banner renders it.
        assertEquals("Ad 24", adTitle.getText().toString());
        // the window holds the whole dialog, down to its last button
        assertTrue(binding.getRoot().getHeight() >= binding.leaveText.getBottom());
        // The ad container must also have a height, not just a place in the layout.
        assertTrue(binding.adContainer.getHeight() > 0);

        // The enter button starts the calendar detail screen.
        binding.enterText.performClick();
        assertEquals(CalendarDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The leave button dismisses the dialog and starts a home-category intent, which sends the
        // user to the launcher.
        binding.leaveText.performClick();
        idle();
        assertFalse(dialog.isAdded());
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void tabsComeFromTheirRoutesAndBusEventsSwitchThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = main.binding;
        assertEquals("看世界", ((TextView) binding.tabBar.getChildAt(0)).getText().toString());
        // Clicking the third tab selects page 2.
        binding.tabBar.getChildAt(2).performClick();
        assertEquals(2, binding.viewPager.getCurrentItem());
        // The bus event with 1 selects page 1 once the looper delivers it.
        MessageBus.post("go_to_glass_fragment", 1);
        idle();
        assertEquals(1, binding.viewPager.getCurrentItem());
    }

    @Test
    public void closingTheRetentionAdDismissesTheDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Shows the dialog directly through its companion, with no back press.
        DetainmentDialog dialog = DetainmentDialog.Companion.show(main);
        idle();
        dialog.binding.adContainer.findViewById(R.id.iv_ad_close).performClick();
        idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aRecreatedRetentionDialogLetsTheOldBannerGo() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        DetainmentDialog.Companion.show(controller.get());
        idle();
        // Keeps the first dialog's container so that it can still be checked after the activity is
        // rebuilt.
        FrameLayout oldBanner = ((DetainmentDialog) controller.get().getSupportFragmentManager().findFragmentByTag("detainment_dialog")).binding.adContainer;
        assertTrue(oldBanner.getChildCount() > 0);
        // recreate destroys and rebuilds the activity; the old container must then have no
        // children, so its banner view is released.
        controller.recreate();
        idle();
        assertEquals(0, oldBanner.getChildCount());
    }

    @Test
    public void aReplacedPageIsCreatedAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainPagerAdapter adapter = new MainPagerAdapter(main);
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        adapter.setFragments(Arrays.asList(first, new Fragment()));
        long oldId = adapter.getItemId(0);
        adapter.replaceFragment(0, second);
        // The old id is no longer contained, so FragmentStateAdapter drops the old fragment and
        // asks createFragment for the new one.
        assertFalse(adapter.containsItem(oldId));
        assertTrue(adapter.containsItem(adapter.getItemId(0)));
        assertSame(second, adapter.createFragment(0));
        // Replacing at an index past the end changes nothing, and the count stays 2.
        adapter.replaceFragment(5, first);
        assertEquals(2, adapter.getItemCount());
    }
}
