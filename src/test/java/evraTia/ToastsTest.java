/*
 * Shows toasts through the B4A wrappers CustomToast and DynamicToast and reads their views back
 * from Robolectric's toast shadows. Each test starts main before touching R ids. shownIcon checks
 * that at most one of the four icon views is visible and the rest are GONE, and resource maps a
 * drawable back to its resource id, so icons and backgrounds can be compared with R.drawable
 * values.
 */
package evraTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvenia.vatsal.mydynamictoast.R;

import mirorio.DynamicToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import welderix.webeft.android.main;
import welderix.webeft.android.mainTest;

@RunWith(RobolectricTestRunner.class)
public class ToastsTest {
	/** Left, right, top, bottom: read once the app has started, as R looks them up by name. */
	private static int[] icons() {
		return new int[] { R.id.iv_left_icon, R.id.iv_right_icon, R.id.iv_top_icon, R.id.iv_bottom_icon };
	}

	/**
	 * Only the most recent toast; the test that shows several reads the application's list
	 * instead.
	 */
	private static View latest() {
		return ShadowToast.getLatestToast().getView();
	}

	/** The icon that shows, checking that the others are hidden. */
	private static ImageView shownIcon(View toast) {
		// Stays null when no icon is visible, which the no-icon case asserts.
		ImageView shown = null;
		for (int id : icons()) {
			ImageView icon = toast.findViewById(id);
			// An icon that is neither VISIBLE nor GONE, e.g. INVISIBLE, fails the check in the
			// else branch.
			if (icon.getVisibility() == View.VISIBLE)
				shown = icon;
			else
				assertEquals(View.GONE, icon.getVisibility());
		}
		return shown;
	}

	private static int resource(android.graphics.drawable.Drawable d) {
		// The resource id Robolectric recorded when this drawable was loaded.
		return shadowOf(d).getCreatedFromResId();
	}

	@Test
	public void customToastShowsEverySetting() {
		main app = mainTest.start();
		CustomToast toast = new CustomToast();
		toast.Initialize(app.activityBA);
		toast.setCustomMessageText("Payment approved");
		toast.setCustomMessageTextSize(20);
		toast.setCustomMessageTextColor(Color.YELLOW);
		toast.setCustomMessageTypeface(Typeface.MONOSPACE);
		toast.setCustomMessageIcon(CustomToast.icon_SUCCESS, CustomToast.icon_POSITION_TOP);
		toast.setCustomMessageIconColor(Color.RED);
		toast.setCustomMessageBackgroundColor(Color.BLUE);
		toast.setCustomMessageDuration(CustomToast.LENGTH_LONG);
		toast.setGravity(Gravity.TOP, 5, 10);
		toast.Show();

		Toast shown = ShadowToast.getLatestToast();
		TextView message = latest().findViewById(R.id.tv_msg);
		assertEquals("Payment approved", message.getText().toString());
		// 20 sp at the default mdpi density is 20 px.
		assertEquals(20f, message.getTextSize(), 0.01f);
		assertEquals(Color.YELLOW, message.getCurrentTextColor());
		assertEquals(Typeface.MONOSPACE, message.getTypeface());
		ImageView icon = shownIcon(latest());
		assertEquals(R.id.iv_top_icon, icon.getId());
		assertEquals(R.drawable.ic_success, resource(icon.getDrawable()));
		// The tint is compared as a SRC_ATOP PorterDuff filter of the given colour.
		assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
		// A colour background shows up as a ColorDrawable on parent_layout.
		assertEquals(Color.BLUE, ((ColorDrawable) latest().findViewById(R.id.parent_layout).getBackground()).getColor());
		assertEquals(Toast.LENGTH_LONG, shown.getDuration());
		assertEquals(Gravity.TOP, shown.getGravity());
		assertEquals(5, shown.getXOffset());
		assertEquals(10, shown.getYOffset());
	}

	@Test
	public void theIconShowsOnlyAtItsSideAndTheLastBackgroundWins() {
		main app = mainTest.start();
		CustomToast toast = new CustomToast();
		toast.Initialize(app.activityBA);
		// No icon is set yet, so all four icon views must be GONE.
		toast.Show();
		assertNull(shownIcon(latest()));
		String[] sides = { CustomToast.icon_POSITION_LEFT, CustomToast.icon_POSITION_RIGHT, CustomToast.icon_POSITION_TOP,
				CustomToast.icon_POSITION_BOTTOM };
		// sides follows the same left, right, top, bottom order as icons(), so step i must show
		// icons()[i].
		for (int i = 0; i < sides.length; i++) {
			toast.setCustomMessageIcon(CustomToast.icon_WARNING, sides[i]);
			toast.Show();
			assertEquals(icons()[i], shownIcon(latest()).getId());
		}
		toast.setCustomMessageBackgroundColor(Color.GREEN);
		// The drawable, set after the colour, wins and clears it.
		toast.setCustomMessageBackgroundDrawable(CustomToast.background_ERROR);
		toast.Show();
		assertEquals(R.drawable.error_message_background, resource(latest().findViewById(R.id.parent_layout).getBackground()));
		// A colour set after the drawable wins in turn.
		toast.setCustomMessageBackgroundColor(Color.GREEN);
		toast.Show();
		assertEquals(Color.GREEN, ((ColorDrawable) latest().findViewById(R.id.parent_layout).getBackground()).getColor());
	}

	@Test
	public void dynamicToastsShowTheirKind() {
		main app = mainTest.start();
		DynamicToast toasts = new DynamicToast();
		toasts.Initialize(app.activityBA);
		// Four calls show four toasts in this order, read back by index below.
		toasts.setErrorMessageToast("error");
		toasts.setWarningMessageToast("warning");
		toasts.setSuccessMessageToast("success");
		toasts.setInformationMessageToast("information");
		int[][] kinds = { { R.drawable.ic_error, R.drawable.error_message_background },
				{ R.drawable.ic_warning, R.drawable.warning_message_background },
				{ R.drawable.ic_success, R.drawable.success_message_background },
				{ R.drawable.ic_info, R.drawable.info_message_background } };
		String[] texts = { "error", "warning", "success", "information" };
		for (int i = 0; i < kinds.length; i++) {
			// Toasts come back in the order shown, so index i pairs with kinds[i] and texts[i].
			View toast = shadowOf(app.getApplication()).getShownToasts().get(i).getView();
			assertEquals(texts[i], ((TextView) toast.findViewById(R.id.tv_msg)).getText().toString());
			ImageView icon = shownIcon(toast);
			assertEquals(R.id.iv_left_icon, icon.getId());
			assertEquals(kinds[i][0], resource(icon.getDrawable()));
			assertEquals(kinds[i][1], resource(toast.findViewById(R.id.parent_layout).getBackground()));
		}
	}
}
