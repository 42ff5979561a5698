/*
 * Builds a B4A-style host activity that wires each library object to activityBA under an event
 * name, so results come back as calls to the static _name_event subs of this class. onCreate makes
 * processBA and fills its sub table from this class, then makes activityBA sharing that table,
 * sets an AbsoluteLayout as root and runs _activity_create once. onActivityResult forwards every
 * activity result to processBA, which is how the two card scans can raise their result events. The
 * statics are shared state: a host sets _storeurl before the activity is created and reads
 * _lbloptions and _menu after setup to drive taps.
 */
package b4a.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The libraries' example: a B4A host activity that initialises each library object with its BA
 * and an event name, calls each job once, and logs what reaches its event subs.
 */
@SuppressWarnings("deprecation")
public class libraries extends Activity {
	public static BA processBA;
	public static BA activityBA;
	public static anywheresoftware.b4a.objects.ActivityWrapper _activity;
	/** The store's details page, set by the host before the activity starts. */
	public static String _storeurl = "";
	public static de.torviro.AppVersion _appversion = null;
	public static evraTia.CustomToast _customtoast = null;
	public static mirorio.DynamicToast _dynamictoast = null;
	public static smm.cardio.cardiowrapper _cardscan = null;
	public static smm.emotiv.cardiowrapper _cardscan2 = null;
	public static com.rensavo.menuonviews.menuonanyview _menu = null;
	public static anywheresoftware.b4a.objects.LabelWrapper _lbloptions = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BA.applicationContext = getApplicationContext();
		BA.packageName = getPackageName();
		// processBA has no parent; loadHtSubs fills its sub table from this class, and activityBA
		// below is given that same table, so events raised through either BA find the subs here.
		processBA = new BA(null, libraries.class, null, "b4a.example.libraries");
		processBA.loadHtSubs(libraries.class);
		processBA.activity = this;
		activityBA = new BA(processBA, this, processBA.htSubs, "b4a.example.libraries");
		AbsoluteLayout layout = new AbsoluteLayout(this);
		setContentView(layout);
		// Wraps the root layout so that views can be added to it with AddView.
		_activity = (anywheresoftware.b4a.objects.ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), layout);
		// _activity_create declares a checked Exception, which onCreate cannot throw, so it is
		// rethrown unchecked.
		try {
			_activity_create(true);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Without this forward, the card scans started through activityBA would have no route back
		// to their result subs.
		processBA.onActivityResult(requestCode, resultCode, data);
	}

	public static String _activity_create(boolean _firsttime) throws Exception {
		_appversion = new de.torviro.AppVersion();
		_appversion.Initialize(activityBA, "AppVersion");
		// _storeurl is read at this moment, so a value set after the activity is created does not
		// reach this check.
		_appversion.setStoreUrl(_storeurl);
		// The version arrives later through _appversion_version, matching the event name
		// AppVersion given above.
		_appversion.CheckAppData("welderix.webeft.android", "en");
		_customtoast = new evraTia.CustomToast();
		_customtoast.Initialize(activityBA);
		_customtoast.setCustomMessageText("CustomToast: saved");
		_customtoast.setCustomMessageIcon(evraTia.CustomToast.icon_SUCCESS, evraTia.CustomToast.icon_POSITION_LEFT);
		_customtoast.setCustomMessageBackgroundDrawable(evraTia.CustomToast.background_SUCCESS);
		_customtoast.Show();
		_dynamictoast = new mirorio.DynamicToast();
		_dynamictoast.Initialize(activityBA);
		_dynamictoast.setWarningMessageToast("DynamicToast: low battery");
		_cardscan = new smm.cardio.cardiowrapper();
		_cardscan.Initialize(activityBA, "CardScan");
		Common.LogImpl("1", "canReadCardWithCamera: " + _cardscan.canReadCardWithCamera(), 0);
		// Seven flags in Capture's parameter order, as CardioTest lists them; the outcome comes
		// back through _cardscan_result.
		_cardscan.Capture(activityBA, true, true, false, true, true, false, true);
		_cardscan2 = new smm.emotiv.cardiowrapper();
		_cardscan2.Initialize(activityBA, "CardScan2");
		// This variant takes no options, and its result arrives as the raw intent in
		// _cardscan2_result.
		_cardscan2.Capture(activityBA);
		_lbloptions = new anywheresoftware.b4a.objects.LabelWrapper();
		// The event name lblOptions makes a tap on the label call _lbloptions_click.
		_lbloptions.Initialize(activityBA, "lblOptions");
		_lbloptions.setText(BA.ObjectToCharSequence("Options"));
		// Left 20, top 20, width 120 and height 40 inside the root layout.
		_activity.AddView((android.view.View) (_lbloptions.getObject()), (int) (20), (int) (20), (int) (120), (int) (40));
		_menu = new com.rensavo.menuonviews.menuonanyview();
		// The menu is anchored on the label, with this class as the owner whose subs its items
		// call.
		_menu._initialize(activityBA, _activity, libraries.class, (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _lbloptions.getObject()),
				Common.Colors.White, Common.Colors.Black, Common.Colors.Gray, true, true);
		// The event name Menu makes a tap on this item call _menu_click with the item's text.
		_menu._addmenuitem("Print receipt", "Menu");
		return "";
	}

	public static String _lbloptions_click() throws Exception {
		_menu._openmenu();
		return "";
	}

	public static String _appversion_version(String _version) throws Exception {
		Common.LogImpl("2", "AppVersion_Version: " + _version, 0);
		return "";
	}

	public static String _cardscan_result(smm.cardio.cardiowrapper.creditcardwrapper _card) throws Exception {
		// The card is uninitialised when the result holds no card, so the else branch logs that
		// case instead of reading empty fields.
		if (_card.IsInitialized()) {
			Common.LogImpl("3", "CardScan_Result: " + _card.cardNumber() + " " + _card.expiryMonth() + "/" + _card.expiryYear() + " " + _card.cardholderName(), 0);
		} else {
			Common.LogImpl("3", "CardScan_Result: no card", 0);
		}
		return "";
	}

	public static String _cardscan2_result(anywheresoftware.b4a.objects.IntentWrapper _data) throws Exception {
		Common.LogImpl("4", "CardScan2_Result: " + _data.getObject(), 0);
		return "";
	}

	public static String _menu_click(String _item) throws Exception {
		Common.LogImpl("5", "Menu_Click: " + _item, 0);
		return "";
	}
}
