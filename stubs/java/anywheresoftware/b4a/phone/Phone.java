// Stand-in for the B4A Phone library: the members that the project calls, answered by Android.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class Phone {
	private static TelephonyManager telephony() {
		return (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String GetSettings(String name) {
		return Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
	}

	public String GetPhoneType() {
		switch (telephony().getPhoneType()) {
		case TelephonyManager.PHONE_TYPE_GSM:
			return "GSM";
		case TelephonyManager.PHONE_TYPE_CDMA:
			return "CDMA";
		default:
			return "NONE";
		}
	}

	public String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public String getModel() {
		return Build.MODEL;
	}

	public String getProduct() {
		return Build.PRODUCT;
	}

	public String GetDataState() {
		switch (telephony().getDataState()) {
		case TelephonyManager.DATA_CONNECTED:
			return "CONNECTED";
		case TelephonyManager.DATA_CONNECTING:
			return "CONNECTING";
		case TelephonyManager.DATA_SUSPENDED:
			return "SUSPENDED";
		default:
			return "DISCONNECTED";
		}
	}

	/** AudioManager's RINGER_MODE_SILENT (0), _VIBRATE (1) or _NORMAL (2). */
	public static int GetRingerMode() {
		return ((AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static class PhoneIntents {
		public static Intent OpenBrowser(String uri) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		}
	}

	@SuppressWarnings({ "deprecation", "MissingPermission" })
	public static class PhoneId {
		public static String GetLine1Number() {
			return telephony().getLine1Number();
		}

		public static String GetSimSerialNumber() {
			return telephony().getSimSerialNumber();
		}
	}

	public static class PhoneVibrate {
		@SuppressWarnings("deprecation")
		public static void Vibrate(BA ba, long milliseconds) {
			((Vibrator) BA.applicationContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
		}
	}

	public static class PhoneCalls {
		public static Intent Call(String number) {
			return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(number)));
		}
	}

	/** An e-mail intent; attachments are file paths. */
	public static class Email {
		public List To = newList(), CC = newList(), BCC = newList(), Attachments = newList();
		public String Subject = "", Body = "";

		private static List newList() {
			List list = new List();
			list.Initialize();
			return list;
		}

		private static String[] strings(List list) {
			return list.getObject().toArray(new String[0]);
		}

		public Intent GetIntent() {
			Intent intent = new Intent(Attachments.getObject().isEmpty() ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
			intent.setType("message/rfc822");
			intent.putExtra(Intent.EXTRA_EMAIL, strings(To));
			intent.putExtra(Intent.EXTRA_CC, strings(CC));
			intent.putExtra(Intent.EXTRA_BCC, strings(BCC));
			intent.putExtra(Intent.EXTRA_SUBJECT, Subject);
			intent.putExtra(Intent.EXTRA_TEXT, Body);
			if (!Attachments.getObject().isEmpty()) {
				ArrayList<Uri> uris = new ArrayList<Uri>();
				for (String path : strings(Attachments))
					uris.add(Uri.fromFile(new java.io.File(path)));
				intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
			}
			return intent;
		}
	}
}
