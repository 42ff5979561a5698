package smm.cardio;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.lang.reflect.Field;

@BA.Author("Sam Example")
@BA.ShortName("cardiowrapper")
@BA.Version(0.01f)
public class cardiowrapper {
    static {
        // Loads the native decider and recognizer libraries once, when the class is first used.
        System.loadLibrary("cardioDecider");
        System.loadLibrary("cardioRecognizer");
    }

    private String eventName;
    private BA ba;
    /**
     * Static, so a later Capture replaces the pending listener of an earlier one.
     */
    private static IOnActivityResult resultListener;

    public void  Initialize(BA B4ABA, String EventName){
       _initialize(B4ABA, EventName);
    }
    public void  _initialize(BA B4ABA, String EventName){
        eventName = EventName.toLowerCase(BA.cul);
        ba = B4ABA;
    }

    public boolean canReadCardWithCamera() {
        return CardIOActivity.canReadCardWithCamera();
    }

    /**
     * Each flag fills the extra its name says.
     */
    public void Capture(final BA ba, boolean requireCVV, boolean usePaypalActionbarIcon, boolean requireExpiries, boolean scanExpiry, boolean postalCode, boolean CardholderName, boolean hideLogo) {
        // The intent uses the ba argument's activity, while startActivityForResult below uses the
        // stored this.ba.
        Intent scanIntent = new Intent(ba.activity, CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, requireExpiries);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, requireCVV);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, postalCode);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, CardholderName);
        scanIntent.putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, scanExpiry);
        scanIntent.putExtra(CardIOActivity.EXTRA_USE_PAYPAL_ACTIONBAR_ICON, usePaypalActionbarIcon);
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, hideLogo);
        resultListener = new IOnActivityResult() {
            @Override
            public void ResultArrived(int resultCode, Intent data) {
                // Clears the static slot so the finished listener is not kept.
                resultListener = null;
                CreditCard scanResult = null;
                creditcardwrapper cc = new creditcardwrapper();
                cc.Initialize(cardiowrapper.this.ba);
                // A missing result or extra leads to an event with an empty wrapper, so handlers
                // must check before reading fields.
                if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                    scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                    cc.setObject(scanResult);
                    cardiowrapper.this.ba.raiseEvent(this, eventName + "_result",  cc);
                }
                else {
                    // This wrapper is created without Initialize, so its wrapped object is unset.
                    cardiowrapper.this.ba.raiseEvent(this, eventName + "_result", new creditcardwrapper());
                }
            }
        };
        try {
            // A NullPointerException is recorded as the last exception instead of propagating.
            this.ba.startActivityForResult(resultListener, scanIntent);
        } catch (NullPointerException e) {
            this.ba.setLastException(e);
        }
        try {
            BA.SharedProcessBA sba = this.ba.sharedProcessBA;
            Class<?> cs = BA.SharedProcessBA.class;
            // Looks up the field and makes it accessible but never reads it; a missing field
            // becomes a RuntimeException.
            Field f = cs.getDeclaredField("onActivityResultCode");
            f.setAccessible(true);
        } catch (Exception e) {
            this.ba.setLastException(e);
            throw new RuntimeException(e);
        }

    }

    /**
     * Exposed as CreditCard; each getter reads a public field of the wrapped CreditCard.
     */
    @BA.ShortName("CreditCard")
    public class creditcardwrapper extends AbsObjectWrapper<CreditCard>  {

        private BA ba;
        private CreditCard card;

        public void  Initialize(BA ba){
            _initialize(ba);
        }

        public void  _initialize(BA ba){
            this.ba = ba;
            // card is never assigned, so this wraps null until setObject is called again.
            setObject(card);
        }

        /** Returns MM as an integer, for example January is 1, October is 10. */
        public int expiryMonth() {
            return getObject().expiryMonth;
        }

        /** Returns YYYY as an integer, for example the year 2021. */
        public int expiryYear() {
            return getObject().expiryYear;

        }

        /** Returns the card number. */
        public String cardNumber() { return getObject().cardNumber; }

        /** Returns a string containing full name of card holder if provided and user opted to enter it, or null. */
        public String cardholderName() { return getObject().cardholderName;  }

        /** Returns a string containing postal code if provided and user opted to enter it, or null. */
        public String postalCode() { return getObject().postalCode; }

        /** Returns a string containing CVV if provided and user opted to enter it, or null. */
        public String cvv() { return getObject().cvv; }

        /** Returns the maximum number of years an expiry date may lie in the future. */
        public int EXPIRY_MAX_FUTURE_YEARS() {
            // Call kept for its check on the wrapped object; the result is a fixed 15.
            getObject();
            return 15;
        }


    }

}
