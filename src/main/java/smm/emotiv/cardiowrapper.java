/*
 * Launches the card-scanning activity with expiry required and CVV and postal code not required,
 * and reports its result as a B4A event. Initialize must run first, because Capture starts the
 * activity through the stored BA and the event name uses the stored prefix. A listener kept in a
 * static field clears itself, then raises eventName_result with the returned intent wrapped.
 */
package smm.emotiv;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;
import anywheresoftware.b4a.objects.IntentWrapper;

import io.card.payment.CardIOActivity;

import java.lang.reflect.Field;

@BA.Author("Sam Example")
@BA.ShortName("cardiowrapper")
@BA.Version(0.01f)
public class cardiowrapper implements IOnActivityResult {
    private String eventName;
    private BA ba;
    private static IOnActivityResult resultListener;

    public void  Initialize(BA B4ABA, String EventName){
       _initialize(B4ABA, EventName);
    }
    public void  _initialize(BA B4ABA, String EventName){
        eventName = EventName.toLowerCase(BA.cul);
        ba = B4ABA;
        BA.Log("Initialized");
    }

    public void Capture(final BA ba) {
        BA.Log(BA.ObjectToString(CardIOActivity.class));
        // The intent is built from the activity of the BA passed in, but started through the BA
        // stored by Initialize.
        Intent scanIntent = new Intent(ba.activity, CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);

        resultListener = new IOnActivityResult() {
            @Override
            public void ResultArrived(int resultCode, Intent data) {
                BA.Log("resultCode: " + resultCode);
                IntentWrapper ir = new IntentWrapper();
                ir.setObject(data);
                resultListener = null;
                cardiowrapper.this.ba.raiseEvent(this, eventName + "_result", ir);
            }
        };
        try {
            // A NullPointerException here is only logged, so Capture still goes on to the field
            // lookup.
            this.ba.startActivityForResult(resultListener, scanIntent);
        } catch (NullPointerException e) {
            BA.Log("from lib NullPointerException");
        }

        BA.Log("before BA.SharedProcessBA sba");
        BA.SharedProcessBA sba = this.ba.sharedProcessBA;
        BA.Log("after BA.SharedProcessBA sba");
        try {
            Class<?> cs = BA.SharedProcessBA.class;
            // If the field is absent, the exception reaches Capture's caller as a
            // RuntimeException.
            Field f = cs.getDeclaredField("onActivityResultCode");
            BA.Log("after Field f");
            f.setAccessible(true);
            BA.Log("after  f.setAccessible");
            BA.Log("after  requestCode = f.getInt(sba) - 1");
        } catch (Exception e) {
            BA.Log("exception throw RuntimeException(e)");
            throw new RuntimeException(e);
        }

    }

    @Override
    public void ResultArrived(int i, Intent intent) {
    BA.Log("ResultArrived");
    }
}
