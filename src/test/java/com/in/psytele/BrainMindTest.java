/*
 * Logs in as the doctor, opens the Brain & mind item from the drawer's menu, checks the title of
 * the screen that starts, then presses Up and checks that the screen finishes.
 */
package com.in.psytele;

import android.support.design.widget.NavigationView;

import com.in.psytele.activities.BrainMindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: the doctor's drawer opens the "Brain & mind" screen, which goes back up. */
@RunWith(ClinicTestRunner.class)
public class BrainMindTest {
    @Test
    public void drawerOpensBrainMindAndUpLeavesIt() {
        NavigationDrawer drawer = (NavigationDrawer) AppDriver.login("drasha", "doctor123");
        NavigationView menu = drawer.findViewById(R.id.navigation_view);
        // performIdentifierAction returns true only when an item with this id exists and its
        // action was handled, so an item that is missing or not wired up fails here.
        assertTrue(menu.getMenu().performIdentifierAction(R.id.menu_brainMind, 0));
        BrainMindActivity brainMind = AppDriver.next(drawer, BrainMindActivity.class);
        assertEquals("Brain & mind", brainMind.getSupportActionBar().getTitle());
        // android.R.id.home is the id the action bar reports for its Up arrow, so this click is
        // the same as a tap on that arrow.
        assertTrue(shadowOf(brainMind).clickMenuItem(android.R.id.home));
        assertTrue(brainMind.isFinishing());
    }
}
