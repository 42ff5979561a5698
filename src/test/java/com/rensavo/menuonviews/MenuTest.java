/*
 * Drives menuonanyview on a started main activity: each test anchors a TextView, builds a two-item
 * menu whose items call this test object's _mnu_click, then opens it and taps items. The
 * assertions check the panel's placement against the anchor, the item geometry, the deferred click
 * event, disabled items and a tap on the background. Item events are delivered only after the main
 * looper is idled, so tests idle before reading clicked.
 */
package com.rensavo.menuonviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welderix.webeft.android.mainTest.place;

import android.graphics.Color;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welderix.webeft.android.main;
import welderix.webeft.android.mainTest;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Set by _mnu_click; stays null until an enabled item's event is delivered.
	 */
	private String clicked;
	private main app;
	private View anchor;

	/**
	 * Found by name from the event name mnu, since the menu is initialised with this test as its
	 * owner.
	 */
	public String _mnu_click(String item) {
		clicked = item;
		return "";
	}

	/** A menu with two items on an 80 x 40 view at left, top; from the right or bottom edge when negative. */
	private menuonanyview menu(int left, int top) throws Exception {
		app = mainTest.start();
		anchor = new TextView(app);
		int width = app._activity.getWidth(), height = app._activity.getHeight();
		// Negative offsets count from the far edge: on a 320-wide activity, left -80 puts the
		// 80-wide anchor at 240, flush with the right edge.
		app._activity.AddView(anchor, left < 0 ? width + left : left, top < 0 ? height + top : top, 80, 40);
		ConcreteViewWrapper view = new ConcreteViewWrapper();
		view.setObject(anchor);
		menuonanyview menu = new menuonanyview();
		menu._initialize(app.activityBA, app._activity, this, view, Color.WHITE, Color.BLACK, Color.LTGRAY, true, true);
		menu._addmenuitem("Open", "mnu");
		menu._addmenuitem("Delete this receipt", "mnu");
		// Runs whatever is queued on the main looper now, before the test reads any positions.
		idle(Duration.ZERO);
		return menu;
	}

	private static void idle(Duration d) {
		shadowOf(Looper.getMainLooper()).idleFor(d);
	}

	private static int[] onScreen(View v) {
		int[] at = new int[2];
		// Window coordinates, against which the panel's left and top are compared.
		v.getLocationInWindow(at);
		return at;
	}

	private TextView item(menuonanyview menu, String name) {
		return (TextView) menu._cgmapmenudata.Get(name);
	}

	@Test
	public void anItemTapClosesTheMenuAndCallsTheOwnersSubWithItsText() throws Exception {
		menuonanyview menu = menu(100, 60);
		menu._openmenu();
		assertTrue(menu._menuisopen);
		// With the anchor at 100, 60 in the layout, the panel opens 40 to the right of and 40
		// below the anchor's window position.
		assertEquals(onScreen(anchor)[0] + 40, menu._cgpnlmenu.getLeft());
		assertEquals(onScreen(anchor)[1] + 40, menu._cgpnlmenu.getTop());
		AbsoluteLayout.LayoutParams first = place(item(menu, "Open")), second = place(item(menu, "Delete this receipt"));
		assertEquals(menu._cgmenuwidth, first.width);
		assertEquals(menu._cgmenuwidth, second.width);
		// Items stack with no gap, and the panel is exactly two items tall.
		assertEquals(first.y + menu._cgitemheight, second.y);
		assertEquals(second.y + menu._cgitemheight, menu._cgpnlmenu.getHeight());
		menu._vibrateonmenuclick = true;
		item(menu, "Delete this receipt").performClick();
		assertFalse(menu._menuisopen);
		// The tap closes the menu at once, but the sub call is deferred until the looper runs.
		assertNull(clicked);
		idle(Duration.ofMillis(600));
		assertEquals("Delete this receipt", clicked);
		assertEquals(View.GONE, menu._cgpnlmenu.getObject().getVisibility());
		assertEquals(50, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
	}

	@Test
	public void theMenuFlipsLeftAndAboveAtTheScreensEdges() throws Exception {
		// Puts the anchor in the bottom-right corner, leaving no room to the right of it or below
		// it.
		menuonanyview menu = menu(-80, -40);
		menu._openmenu();
		int[] at = onScreen(anchor);
		// Flipped left: the panel's right edge ends 40 past the anchor's x.
		assertEquals(at[0] - (menu._cgpnlmenu.getWidth() - 40), menu._cgpnlmenu.getLeft());
		// Flipped above: the panel's bottom edge meets the anchor's top.
		assertEquals(at[1] - menu._cgpnlmenu.getHeight(), menu._cgpnlmenu.getTop());
	}

	@Test
	public void disabledItemsAndMissingSubsCallNothingAndTheBackgroundCloses() throws Exception {
		menuonanyview menu = menu(100, 60);
		// The owner has no sub for the event name nosuch, so tapping Help raises nothing.
		menu._addmenuitem("Help", "nosuch");
		menu._disablemenuitem("Open");
		// A disabled item is greyed with Color.GRAY text.
		assertEquals(Color.GRAY, item(menu, "Open").getCurrentTextColor());
		menu._openmenu();
		item(menu, "Open").performClick();
		item(menu, "Help").performClick();
		idle(Duration.ofMillis(600));
		assertNull(clicked);
		// Neither tap closed the menu.
		assertTrue(menu._menuisopen);
		menu._enablemenuitem("Open");
		item(menu, "Open").performClick();
		idle(Duration.ofMillis(600));
		assertEquals("Open", clicked);
		menu._openmenu();
		// Tapping the background panel closes the menu without raising an item event.
		menu._cgpnlbg.getObject().performClick();
		assertFalse(menu._menuisopen);
	}
}
