/*
 * Robolectric tests of the zeevutils subs, called as static methods with the activity's BA first.
 * JUnit makes a new instance per test, so each test gets its own main from mainTest.start. The
 * tests either compare returned values or drive shadowed Android services (audio, vibrator,
 * telephony, settings, media player, dialogs, started intents) and read back what the sub did,
 * with sound captured through an AudioTrack data listener.
 */
package welderix.webeft.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.AEADBadTagException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class zeevutilsTest {
	private main app = mainTest.start();
	private BA ba = app.activityBA;

	private TelephonyManager telephony() {
		return (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** Sign changes of 16-bit little-endian PCM: twice the pitch per second of sound. */
	private static int crossings(byte[] pcm) {
		int count = 0;
		// Each 16-bit sample is rebuilt from its high byte, which the shift keeps signed, and its
		// low byte masked to 0..255, then compared in sign with the sample before; zero counts as
		// positive. Example: bytes 10 00 then F0 FF give 16 and -16, one crossing.
		for (int i = 2; i + 1 < pcm.length; i += 2) {
			if ((((pcm[i + 1] << 8) | (pcm[i] & 0xff)) >= 0) != (((pcm[i - 1] << 8) | (pcm[i - 2] & 0xff)) >= 0))
				count++;
		}
		return count;
	}

	@Test
	public void alertsBeepWithTheRingerOnAndVibrateWithItOff() throws Exception {
		final ByteArrayOutputStream played = new ByteArrayOutputStream();
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.write(data, 0, data.length));
		// In the activity's starting ringer mode isringeron answers false and beepnotify plays a
		// tone; once the mode is silent it answers true and beepnotify vibrates for 250 ms with no
		// sound written.
		assertFalse(zeevutils._isringeron(ba));
		zeevutils._beepnotify(ba);
		// 8000 samples a second for 300 ms is 2400 two-byte samples, 4800 bytes: a 300 ms tone.
		assertEquals(8000 * 300 / 1000 * 2, played.size());
		// 500 Hz over 0.3 s is 150 cycles with two sign changes each: 300 crossings, give or take
		// 2.
		assertEquals(2 * 500 * 0.3, crossings(played.toByteArray()), 2);
		played.reset();
		zeevutils._beeptone(ba, 1000, 200);
		assertEquals(8000 * 200 / 1000 * 2, played.size());
		assertEquals(2 * 1000 * 0.2, crossings(played.toByteArray()), 2);

		Vibrator vibrator = app.getSystemService(Vibrator.class);
		assertTrue(zeevutils._hasvibrator(ba));
		// A duration of 0 is expected to give a 1000 ms vibration.
		zeevutils._vibrate(ba, 0);
		assertEquals(1000, shadowOf(vibrator).getMilliseconds());
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
		assertTrue(zeevutils._isringeron(ba));
		played.reset();
		zeevutils._beepnotify(ba);
		assertEquals(250, shadowOf(vibrator).getMilliseconds());
		assertEquals(0, played.size());
	}

	@Test
	public void versionsComeFromThePackage() throws Exception {
		assertEquals("1 - 1.0.0", zeevutils._getappversionstring(ba));
		assertEquals(1, zeevutils._getappversioncode(ba));
		assertTrue(zeevutils._isnewerversion(ba, "1.0.1"));
		assertFalse(zeevutils._isnewerversion(ba, "1.0.0"));
		assertTrue(zeevutils._isappinstalled(ba, app.getPackageName()));
		assertFalse(zeevutils._isappinstalled(ba, "com.example.notinstalled"));
		assertFalse(zeevutils._isdebugmode(ba));
	}

	@Test
	public void versionCompareLetsMinorAndBuildDecideOnlyUnderAnEqualMajor() throws Exception {
		// Against the installed 1.0.0: a higher major, or a higher minor under the same major, is
		// newer, while 0.5.0 and 0.0.9 stay older despite their larger minor or build part.
		assertTrue(zeevutils._isnewerversion(ba, "2.0.0"));
		assertTrue(zeevutils._isnewerversion(ba, "1.1.0"));
		assertFalse(zeevutils._isnewerversion(ba, "0.5.0"));
		assertFalse(zeevutils._isnewerversion(ba, "0.0.9"));
	}

	@Test
	public void encryptedTextDecryptsWithItsPassword() throws Exception {
		byte[] secret = zeevutils._encryptstring(ba, "PIN 4321 אישור", "s3cret");
		// The ciphertext must not show the digits, and the same password restores the whole text,
		// Hebrew letters included.
		assertFalse(new String(secret, "UTF-8").contains("4321"));
		assertEquals("PIN 4321 אישור", zeevutils._decryptstring(ba, secret, "s3cret"));
	}

	/**
	 * A wrong password fails the AEAD authentication tag instead of yielding wrong text.
	 */
	@Test(expected = AEADBadTagException.class)
	public void decryptingWithAnotherPasswordFails() throws Exception {
		zeevutils._decryptstring(ba, zeevutils._encryptstring(ba, "PIN 4321", "s3cret"), "guess");
	}

	@Test
	public void waitsReturnAtOnceAndEndOnTheMainLoopWhenTheTimeHasPassed() throws Exception {
		long start = System.currentTimeMillis();
		// Neither wait blocks, so both return within 200 ms; idling the main looper runs what they
		// posted, after which the clock should be at least 1000 ms on with nothing left queued.
		zeevutils._delay(ba, 200);
		zeevutils._waitseconds(ba, 1);
		assertTrue(System.currentTimeMillis() - start < 200);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(System.currentTimeMillis() - start >= 1000);
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
	}

	private static int spanColor(CharSequence text) {
		return ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor();
	}

	@Test
	public void dialogsShowTheirStyledTitleAndMessage() throws Exception {
		// With every colour and size argument 0, the title is expected in Color.rgb(0, 128, 128)
		// at size 30 and the message in black.
		zeevutils._showmessage(ba, "Receipt", 0, 0, "Paid in full", 0, 0);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Receipt", dialog.getTitle().toString());
		assertEquals(Color.rgb(0, 128, 128), spanColor(dialog.getTitle()));
		assertEquals(30, ((Spanned) dialog.getTitle()).getSpans(0, 1, AbsoluteSizeSpan.class)[0].getSize());
		assertEquals("Paid in full", dialog.getMessage().toString());
		assertEquals(Color.BLACK, spanColor(dialog.getMessage()));

		zeevutils._showstyledmessage(ba, "Title", Color.RED, "c", 20, "Body", Color.BLUE, "l", 14, "Tail", Color.GREEN, "r", 10);
		Spanned message = (Spanned) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
		assertEquals("Body\n\nTail", message.toString());
		assertEquals(Color.GREEN, message.getSpans(6, 10, ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(1, message.getSpans(0, 4, ForegroundColorSpan.class).length);
		assertEquals(Color.RED, spanColor(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
	}

	@Test
	public void deviceSubsAnswerFromAndroid() throws Exception {
		// false gives the dashed 8-4-4-4-12 form, true the 32 digits without dashes.
		assertTrue(zeevutils._generateguid(ba, false).matches("[0-9A-F]{8}(-[0-9A-F]{4}){3}-[0-9A-F]{12}"));
		assertTrue(zeevutils._generateguid(ba, true).matches("[0-9A-F]{32}"));
		// No android_id in the secure settings means an empty device id; once one is stored, both
		// subs return it upper-cased.
		assertEquals("", zeevutils._getdeviceid(ba));
		Settings.Secure.putString(app.getContentResolver(), "android_id", "9774d56d682e549c");
		assertEquals("9774D56D682E549C", zeevutils._getdeviceid(ba));
		assertEquals("9774D56D682E549C", zeevutils._getandroidid(ba));
		shadowOf(telephony()).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		shadowOf(telephony()).setLine1Number("0501234567");
		shadowOf(telephony()).setSimSerialNumber("8997201");
		assertEquals("CDMA", zeevutils._getdeviceinfo(ba, "type"));
		assertEquals(Build.MODEL, zeevutils._getdeviceinfo(ba, "Model"));
		// An unknown info key gives an empty string.
		assertEquals("", zeevutils._getdeviceinfo(ba, "colour"));
		assertEquals("0501234567", zeevutils._getphonenumber(ba));
		assertEquals("8997201", zeevutils._getsimserial(ba));
		assertEquals(Runtime.getRuntime().maxMemory() / 1048576, zeevutils._getmemory_maxmemory(ba));
		assertTrue(zeevutils._getmemory_freemb(ba) <= zeevutils._getmemory_maxmemory(ba));
		String ip = zeevutils._getlocalip(ba);
		assertNotNull(NetworkInterface.getByInetAddress(InetAddress.getByName(ip)));
		shadowOf(telephony()).setDataState(TelephonyManager.DATA_CONNECTED);
		// With data connected, isonline is expected true unless the local address is the loopback
		// 127.0.0.1.
		assertEquals(!ip.equals("127.0.0.1"), zeevutils._isonline(ba));
	}

	@Test
	public void textSubsComputeFromTheirInput() throws Exception {
		assertEquals("42", zeevutils._extracttagvalue(ba, "<amount>42</amount>", "amount", false));
		// With true, "status" still finds <Status> and the value comes back upper-cased.
		assertEquals("OK", zeevutils._extracttagvalue(ba, "<Status>ok</Status>", "status", true));
		assertTrue(zeevutils._isvalidemail(ba, "dana.levi@example.co.il"));
		assertFalse(zeevutils._isvalidemail(ba, "Dana@Example.com"));
		assertEquals("123", zeevutils._getdigitsonly(ba, "a1-2b3"));
		// At width 5, "R" pads before the text and "L" after it, while "C" is expected to give one
		// leading space and none trailing.
		assertEquals("   ab", zeevutils._padstring(ba, "ab", "R", 5));
		assertEquals("ab   ", zeevutils._padstring(ba, "ab", "L", 5));
		assertEquals(" ab", zeevutils._padstring(ba, "ab", "C", 5));
		// All leading zeros go, so "000" becomes empty rather than "0".
		assertEquals("42", zeevutils._trimleadingzeros(ba, "0042"));
		assertEquals("", zeevutils._trimleadingzeros(ba, "000"));
		assertEquals("cba", zeevutils._reversestring(ba, "abc"));
		assertEquals("cba", zeevutils._reversestringfast(ba, "abc"));
		// Of the 15 text arguments, the 1st becomes the heading, the 6th the main paragraph and
		// the 11th the small gray one; a newline turns into <br>, ^^^ into <b> and ~~~ into </b>.
		assertEquals("<!DOCTYPE html><html><head><title>SelfPay</title></head><body>"
				+ "<h3 style=\"font-size:125%;color:tomato;font-family:calibri;text-align:right;\">Hi</h3>"
				+ "<p style=\"font-size:100%;font-family:calibri;text-align:right;color:black\">a<br><b>b</b></p>"
				+ "<p style=\"font-size:75%;;color:lightgray;font-family:calibri;text-align:right;\">c</p></body></html>",
				zeevutils._buildhtmlpage(ba, "Hi", "", "", "", "", "a\n^^^b~~~", "", "", "", "", "c", "", "", "", ""));
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), zeevutils._getcurrentdate(ba));
		// Time is H:mm on the 24-hour clock, with no leading zero on the hour.
		assertTrue(zeevutils._getcurrenttime(ba).matches("([0-9]|1[0-9]|2[0-3]):[0-5][0-9]"));
	}

	@Test
	public void extractTagValueGivesNothingForAMissingOrReversedTag() throws Exception {
		// Nothing comes back for an absent tag, a closing tag before the opening one, or a tag
		// never closed.
		assertEquals("", zeevutils._extracttagvalue(ba, "<amount>42</amount>", "total", false));
		assertEquals("", zeevutils._extracttagvalue(ba, "</amount>42<amount>", "amount", false));
		assertEquals("", zeevutils._extracttagvalue(ba, "<amount>42", "amount", false));
	}

	@Test
	public void intentsStartAndTheScreenTakesTheColour() throws Exception {
		// getNextStartedActivity pops the oldest started intent, so each check reads the one the
		// sub just before it started.
		zeevutils._openviewintent(ba, "https://example.com/receipt");
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/receipt", view.getDataString());
		zeevutils._openbrowser(ba, "https://example.com");
		assertEquals("https://example.com", shadowOf(app).getNextStartedActivity().getDataString());
		zeevutils._callphone(ba, "035551234");
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:035551234", call.getDataString());
		zeevutils._sendemail(ba, "a@example.com", "", "", "Receipt", "Body", "");
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("a@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Receipt", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		final MediaPlayer[] player = new MediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
		// Any source gets a 100 ms length and no preparation delay, so the captured player can be
		// prepared and is expected to reach STARTED.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		zeevutils._playassetaudio(ba, "tone.wav");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());

		zeevutils._setstatusbarcolor(ba, Color.RED, "light");
		assertEquals(Color.RED, app.getWindow().getStatusBarColor());
		// With "light", bit 8192 of the decor view's system UI visibility is expected to be set.
		assertEquals(8192, app.getWindow().getDecorView().getSystemUiVisibility() & 8192);
	}

	@Test
	public void theRtdFileIsFoundInTheInternalFolder() throws Exception {
		// The file is looked for in the app's internal files folder: absent at first, found once
		// an empty WebEFT.RTD exists.
		assertFalse(zeevutils._isrtdfilepresent(ba));
		assertTrue(new File(app.getFilesDir(), "WebEFT.RTD").createNewFile());
		assertTrue(zeevutils._isrtdfilepresent(ba));
	}
}
