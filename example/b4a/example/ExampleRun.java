package b4a.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.time.Duration;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import storestandin.DetailsPageServer;

/**
 * Runs the libraries' example (README: mvn -Pexample test) under Robolectric: starts the store
 * stand-in for AppVersion, answers both card scans with the example's own result, opens the menu
 * and taps its item, and prints what the event subs log.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
	@Test
	public void run() throws Exception {
		DetailsPageServer store = new DetailsPageServer("stubs/store-versions.properties");
		libraries._storeurl = store.getUrl();
		ShadowLog.stream = System.out;
		// Threads alive now are left out of the join below, so only threads started during the run
		// are waited for.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		libraries activity = Robolectric.buildActivity(libraries.class).setup().get();
		for (Toast toast : shadowOf(activity.getApplication()).getShownToasts())
			System.out.println("Toast shown: " + ((TextView) toast.getView().findViewById(com.lorvenia.vatsal.mydynamictoast.R.id.tv_msg)).getText());
		ShadowActivity.IntentForResult scan;
		// Every started-for-result intent gets the same card result until none are left, so both
		// scans are answered.
		while ((scan = shadowOf(activity).getNextStartedActivityForResult()) != null) {
			Intent result = new Intent();
			result.putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("5500000000000004", 11, 2030, "321", "10001", "Example Card"));
			// By request code: both scans start the same intent, which receiveResult can't tell apart.
			shadowOf(activity).callOnActivityResult(scan.requestCode, Activity.RESULT_OK, result);
		}
		libraries._lbloptions.getObject().performClick();
		((View) libraries._menu._cgmapmenudata.Get("Print receipt")).performClick();
		// Each new "Thread-" thread gets up to 30 seconds, so the store request can finish before
		// the looper runs.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(t) && t.getName().startsWith("Thread-"))
				t.join(30000);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		store.stop();
	}
}
