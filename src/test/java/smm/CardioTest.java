/*
 * Starts both card scanner wrappers on a started main activity, lets Robolectric record the
 * card.io activity each one starts, and feeds a result back with receiveResult. The Result event
 * lands in _scan_result through a child BA whose subs come from this class. The first wrapper
 * turns the result into a creditcardwrapper, uninitialised when the intent holds no card; the
 * second hands back the intent itself.
 */
package smm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import welderix.webeft.android.main;
import welderix.webeft.android.mainTest;

@RunWith(RobolectricTestRunner.class)
public class CardioTest {
	/**
	 * Whatever the last Result event carried; its type differs between the two wrappers.
	 */
	private Object result;
	private main app;

	public void _scan_result(Object result) {
		this.result = result;
	}

	private BA start() {
		app = mainTest.start();
		BA ba = new BA(app.activityBA, this, null, "test");
		ba.loadHtSubs(getClass());
		return ba;
	}

	private ShadowActivity.IntentForResult capture(boolean withCard) {
		BA ba = start();
		smm.cardio.cardiowrapper scanner = new smm.cardio.cardiowrapper();
		scanner.Initialize(ba, "Scan");
		// Asserted false in this test environment before the capture.
		assertFalse(scanner.canReadCardWithCamera());
		// The flags alternate true, false, starting with true, which is the pattern the loop in
		// the first test checks.
		scanner.Capture(ba, true, false, true, false, true, false, true);
		// The start is only recorded, not run; receiveResult below drives the result path.
		ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
		Intent data = new Intent();
		if (withCard)
			data.putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("4111111111111111", 7, 2031, "123", "94107", "Dana Levi"));
		shadowOf(app).receiveResult(started.intent, Activity.RESULT_OK, data);
		return started;
	}

	@Test
	public void captureStartsCardIoAndRaisesTheScannedCard() {
		Intent intent = capture(true).intent;
		assertEquals(CardIOActivity.class.getName(), intent.getComponent().getClassName());
		// In Capture's parameter order: requireCVV, usePaypalActionbarIcon, requireExpiries, scanExpiry, postalCode,
		// CardholderName, hideLogo.
		String[] extras = { CardIOActivity.EXTRA_REQUIRE_CVV, CardIOActivity.EXTRA_USE_PAYPAL_ACTIONBAR_ICON,
				CardIOActivity.EXTRA_REQUIRE_EXPIRY, CardIOActivity.EXTRA_SCAN_EXPIRY,
				CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME,
				CardIOActivity.EXTRA_HIDE_CARDIO_LOGO };
		for (int i = 0; i < extras.length; i++)
			assertEquals(extras[i], i % 2 == 0, intent.getBooleanExtra(extras[i], i % 2 != 0));
		smm.cardio.cardiowrapper.creditcardwrapper card = (smm.cardio.cardiowrapper.creditcardwrapper) result;
		assertEquals("4111111111111111", card.cardNumber());
		assertEquals(7, card.expiryMonth());
		assertEquals(2031, card.expiryYear());
		assertEquals("123", card.cvv());
		assertEquals("94107", card.postalCode());
		assertEquals("Dana Levi", card.cardholderName());
		// A constant exposed by the wrapper, not a value taken from the scanned card.
		assertEquals(15, card.EXPIRY_MAX_FUTURE_YEARS());
	}

	@Test
	public void aResultWithoutACardRaisesAnUninitialisedCard() {
		capture(false);
		assertFalse(((smm.cardio.cardiowrapper.creditcardwrapper) result).IsInitialized());
	}

	@Test
	public void secondVariantStartsCardIoAndRaisesTheResultIntent() {
		BA ba = start();
		smm.emotiv.cardiowrapper scanner = new smm.emotiv.cardiowrapper();
		scanner.Initialize(ba, "Scan");
		scanner.Capture(ba);
		ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(CardIOActivity.class.getName(), started.intent.getComponent().getClassName());
		Bundle extras = started.intent.getExtras();
		// Only these three options are passed; any further extra would change the count.
		assertEquals(3, extras.size());
		assertEquals(true, extras.get(CardIOActivity.EXTRA_REQUIRE_EXPIRY));
		assertEquals(false, extras.get(CardIOActivity.EXTRA_REQUIRE_CVV));
		assertEquals(false, extras.get(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE));
		Intent data = new Intent().putExtra("card", "4111");
		shadowOf(app).receiveResult(started.intent, Activity.RESULT_OK, data);
		// The same instance, so this wrapper passes the result intent through unchanged.
		assertSame(data, ((IntentWrapper) result).getObject());
	}
}
