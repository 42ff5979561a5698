package de.torviro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storestandin.DetailsPageServer;
import welderix.webeft.android.main;
import welderix.webeft.android.mainTest;

@RunWith(RobolectricTestRunner.class)
public class AppVersionTest {
	private String version;
	/**
	 * The thread the event ran on, used to show that it was raised on the main thread.
	 */
	private Thread eventThread;

	public void _store_version(String version) {
		this.version = version;
		eventThread = Thread.currentThread();
	}

	/** Checks the package against the store stand-in and waits for the request's thread to end. */
	private void check(String packageName) throws Exception {
		main app = mainTest.start();
		BA ba = new BA(app.activityBA, this, null, "test");
		// Registers _store_version as the handler for the event name Store.
		ba.loadHtSubs(getClass());
		DetailsPageServer store = new DetailsPageServer("stubs/store-versions.properties");
		AppVersion appVersion = new AppVersion();
		appVersion.Initialize(ba, "Store");
		appVersion.setStoreUrl(store.getUrl());
		// A snapshot of live threads: those that appear after CheckAppData with a default Thread-
		// name are joined, up to 30 s each.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		appVersion.CheckAppData(packageName, "en");
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(t) && t.getName().startsWith("Thread-"))
				t.join(30000);
		}
		// Delivers the event that the finished request posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		store.stop();
	}

	@Test
	public void raisesTheListedVersionOnTheMainThread() throws Exception {
		check("welderix.webeft.android");
		assertEquals("1.2.0", version);
		assertEquals(Looper.getMainLooper().getThread(), eventThread);
	}

	@Test
	public void aPageWithoutAVersionOrThatCannotBeHadRaisesAnEmptyVersion() throws Exception {
		check("com.example.noversion");
		assertEquals("", version);
		// Cleared so that the second check must set it again; a leftover value would pass the next
		// assertion.
		version = null;
		check("com.example.unlisted");
		assertEquals("", version);
	}
}
