/*
 * Static helper routines for an Android app built on the B4A runtime: device and app details,
 * sound and vibration, styled dialogs and HTML text, string utilities, encryption, intents for
 * browser, phone and email, and timed waits. Each public helper takes the caller's BA, and those
 * that start activities or need a context use its processBA when it is set. _process_globals
 * creates the shared wrapper fields and must run before _openviewintent, which reuses the shared
 * intentWrapper. _beepnotify and _beeptone ask _isringeron and _hasvibrator whether to beep or
 * call _vibrate. _delay and _waitseconds pass their waiting to the two nested resumable subs,
 * which yield with Sleep(0) until a deadline passes.
 */
package welderix.webeft.android;

import android.media.AudioManager;
import android.text.Layout;
import android.view.View;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.audio.Beeper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.net.SMTPWrapper;
import anywheresoftware.b4a.object.B4XEncryption;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

public class zeevutils {
	/**
	 * Single instance of the module. The static helpers below never read it, and both resumable
	 * subs are built with a null parent instead.
	 */
	private static zeevutils mostCurrent = new zeevutils();
	/**
	 * Shared intent reused on each _openviewintent call. It stays null until _process_globals has
	 * run.
	 */
	public static IntentWrapper intentWrapper = null;
	public static Phone.PhoneIntents phoneIntents = null;
	public static SMTPWrapper smtpWrapper = null;
	public static Phone.PhoneId phoneId = null;
	public static String textValue1 = "";
	public static String textValue2 = "";
	public static String textValue3 = "";
	public static Phone.PhoneVibrate phoneVibrate = null;
	public Common __c = null;
	public main _main = null;
	public dateutils _dateutils = null;
	public httputils _httputils = null;
	public httputilsservice _httputilsservice = null;
	public remarkedsubs _remarkedsubs = null;
	public starter _starter = null;
	public httputils2service _httputils2service = null;

	/**
	 * The module is used only through its static methods, so asking for a wrapped object always
	 * fails.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Beeps for 300 ms at 500 Hz when the ringer is in normal mode. Otherwise it vibrates for 250
	 * ms, or does nothing when the device has no vibrator.
	 */
	public static String _beepnotify(BA _ba) throws Exception {
		Beeper _beep = new Beeper();
		if (_isringeron(_ba)) {
			// the ringer is not in normal mode, so vibrate instead of beeping
			if (_hasvibrator(_ba)) {
				_vibrate(_ba, 250);
			}
		} else {
			_beep.Initialize(300, 500);
			_beep.Beep();
		}
		return "";
	}

	/**
	 * Same choice as _beepnotify, but the beep uses the caller's tone and duration.
	 * Beeper.Initialize takes the duration first and the frequency second, so the arguments are
	 * passed in reverse order.
	 */
	public static String _beeptone(BA _ba, int _tone, int _duration) throws Exception {
		Beeper _beep = new Beeper();
		if (_isringeron(_ba)) {
			if (_hasvibrator(_ba)) {
				_vibrate(_ba, 250);
			}
		} else {
			_beep.Initialize(_duration, _tone);
			_beep.Beep();
		}
		return "";
	}

	/**
	 * The argument is a package name. GetApplicationIntent returns an uninitialized intent when no
	 * launchable package matches, and that case gives false.
	 */
	public static boolean _isappinstalled(BA _ba, String _uri) throws Exception {
		PackageManagerWrapper _manager = new PackageManagerWrapper();
		if (_manager.GetApplicationIntent(_uri).IsInitialized()) {
			return true;
		}
		return false;
	}

	/**
	 * Dots become commas before splitting because Regex.Split takes a regular expression, where
	 * "." matches any character. Both strings need at least three numeric parts, or the array
	 * index throws. Example: current "1.2.3" against "1.3.0" returns true on the minor part;
	 * "1.2.3" against itself returns false.
	 */
	public static boolean _isnewerversion(BA _ba, String _version) throws Exception {
		String _current = B4AApplication.getVersionName().replace(".", ",");
		String[] _currentparts = Regex.Split(",", _current);
		int _currentmajor = (int) Double.parseDouble(_currentparts[0]);
		int _currentminor = (int) Double.parseDouble(_currentparts[1]);
		int _currentbuild = (int) Double.parseDouble(_currentparts[2]);
		String _other = _version.replace(".", ",");
		String[] _otherparts = Regex.Split(",", _other);
		int _othermajor = (int) Double.parseDouble(_otherparts[0]);
		int _otherminor = (int) Double.parseDouble(_otherparts[1]);
		int _otherbuild = (int) Double.parseDouble(_otherparts[2]);
		if (_othermajor > _currentmajor) {
			return true;
		}
		if (_othermajor < _currentmajor) {
			return false;
		}
		if (_otherminor > _currentminor) {
			return true;
		}
		// Reached only when the majors are equal and the other minor is not larger. A smaller
		// minor gives false even if its build is higher.
		return _otherminor == _currentminor && _otherbuild > _currentbuild;
	}

	/**
	 * Reverses _encryptstring: the decrypted bytes are read back as UTF-8 text.
	 */
	public static String _decryptstring(BA _ba, byte[] _data, String _password) throws Exception {
		byte[] _decrypted = new B4XEncryption().Decrypt(_data, _password);
		return Common.BytesToString(_decrypted, 0, _decrypted.length, "utf8");
	}

	/**
	 * The caller goes on as soon as the resumable sub first yields. The waiting happens inside
	 * ResumableSub_Delay, not in this method.
	 */
	public static void _delay(BA _ba, long _milliseconds) throws Exception {
		new ResumableSub_Delay(null, _ba, _milliseconds).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
	}

	/**
	 * Text is turned into UTF-8 bytes before encryption, so _decryptstring must be given the same
	 * password to recover it.
	 */
	public static byte[] _encryptstring(BA _ba, String _text, String _password) throws Exception {
		return new B4XEncryption().Encrypt(_text.getBytes("utf8"), _password);
	}

	/**
	 * Shows a modal dialog. The body and tail share one styled message and the title is built
	 * separately. Each justification is matched without regard to case.
	 */
	public static String _showstyledmessage(BA _ba, String _titletext, int _titlecolor, String _titlejust,
			int _titlesize, String _bodytext, int _bodycolor, String _bodyjust, int _bodysize, String _tailtext,
			int _tailcolor, String _tailjust, int _tailsize) throws Exception {
		CSBuilder _csb = new CSBuilder();
		// C = center, R = normal, L = left
		int _titlecase = BA.switchObjectToInt(_titlejust.toUpperCase(), "C", "R", "L");
		String _tailalign = "ALIGN_LEFT";
		String _titlealign = _titlecase != 0
				? _titlecase != 1 ? _titlecase != 2 ? "" : "ALIGN_LEFT" : "ALIGN_NORMAL" : "ALIGN_CENTER";
		int _bodycase = BA.switchObjectToInt(_bodyjust.toUpperCase(), "C", "R", "L");
		String _bodyalign = _bodycase != 0
				? _bodycase != 1 ? _bodycase != 2 ? "" : "ALIGN_LEFT" : "ALIGN_NORMAL" : "ALIGN_CENTER";
		int _tailcase = BA.switchObjectToInt(_tailjust.toUpperCase(), "C", "R", "L");
		if (_tailcase != 0) {
			if (_tailcase != 1) {
				if (_tailcase != 2) {
					_tailalign = "";
				}
			} else {
				_tailalign = "ALIGN_NORMAL";
			}
		} else {
			_tailalign = "ALIGN_CENTER";
		}
		// Two newlines put the tail text on its own paragraph below the body.
		String _tail = "\n\n" + _tailtext;
		// PopAll closes the body's spans, so the tail's size, alignment and colour start fresh.
		CSBuilder _bodybuilder = _csb.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class, _bodyalign));
		CSBuilder _tailbuilder = _bodybuilder.Typeface(TypefaceWrapper.getFONTAWESOME()).Color(_bodycolor).Size(_bodysize)
				.Append(BA.ObjectToCharSequence(_bodytext)).PopAll().Size(_tailsize)
				.Alignment(BA.getEnumFromString(Layout.Alignment.class, _tailalign));
		CharSequence _message = BA.ObjectToCharSequence(_tailbuilder.Typeface(TypefaceWrapper.getFONTAWESOME())
				.Color(_tailcolor).Append(BA.ObjectToCharSequence(_tail)).PopAll().getObject());
		// Initialize resets the shared builder. That is only possible here because the message was
		// already taken out with getObject above.
		CSBuilder _titlebuilder = _csb.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class, _titlealign));
		Common.Msgbox(_message,
				BA.ObjectToCharSequence(_titlebuilder.Typeface(TypefaceWrapper.getFONTAWESOME()).Color(_titlecolor)
						.Size(_titlesize).Append(BA.ObjectToCharSequence(_titletext)).PopAll().getObject()),
				_ba);
		return "";
	}

	/**
	 * Builds a random string of uppercase hex digits in groups of 8-4-4-4-12: 36 characters with
	 * dashes, or 32 with _nodashes.
	 */
	public static String _generateguid(BA _ba, boolean _nodashes) throws Exception {
		StringBuilderWrapper _sb = new StringBuilderWrapper();
		_sb.Initialize();
		// hex digits per group: 8-4-4-4-12
		Object[] _groups = new Object[5];
		_groups[0] = 8;
		_groups[1] = 4;
		_groups[2] = 4;
		_groups[3] = 4;
		_groups[4] = 12;
		for (int _g = 0; _g < 5; _g++) {
			int _count = (int) BA.ObjectToNumber(_groups[_g]);
			// A dash goes in before every group except the first, because only the first finds the
			// builder empty.
			if (_sb.getLength() > 0) {
				_sb.Append("-");
			}
			for (int _i = 1; _i <= _count; _i++) {
				// Rnd's upper bound is exclusive, so digits run 0 to 15. Adding 48 maps 0..9 to
				// '0'..'9', and adding 55 maps 10..15 to 'A'..'F'; for example, 12 + 55 = 67,
				// which is 'C'.
				int _c = Common.Rnd(0, 16);
				if (_c < 10) {
					_c += 48;
				} else {
					_c += 55;
				}
				_sb.Append(BA.ObjectToString(Common.Chr(_c)));
			}
		}
		String _guid = _sb.ToString();
		return _nodashes ? _guid.replace("-", "").trim() : _guid;
	}

	/**
	 * Sets the process-wide DateTime formats as a side effect, so later DateTime.Date or Time
	 * calls elsewhere also use dd/MM/yyyy and HH:mm.
	 */
	public static String _getcurrentdate(BA _ba) throws Exception {
		DateTime.setDateFormat("dd/MM/yyyy");
		DateTime.setTimeFormat("HH:mm");
		return DateTime.Date(DateTime.getNow());
	}

	/**
	 * The time is built from hour and minute numbers, not from the time format. Only the minute is
	 * zero-padded: 9 hours and 5 minutes gives "9:05".
	 */
	public static String _getcurrenttime(BA _ba) throws Exception {
		DateTime.setDateFormat("dd/MM/yyyy");
		DateTime.setTimeFormat("HH:mm");
		long _now = DateTime.getNow();
		String _sh = BA.NumberToString(DateTime.GetHour(_now));
		String _sm = BA.NumberToString(DateTime.GetMinute(_now));
		return _sh + ":" + (_sm.length() == 1 ? "0" + _sm : _sm);
	}

	/**
	 * Reads the android_id secure setting in upper case. If the read fails, the exception is
	 * logged and an empty string is returned.
	 */
	public static String _getdeviceid(BA _ba) throws Exception {
		String _output = "";
		Phone _p = new Phone();
		try {
			String _id = _p.GetSettings("android_id").toUpperCase();
			Common.LogImpl("427525133", "DeviceID: " + Common.SmartStringFormatter("", _id), 0);
			_output = _id;
		} catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
			Common.LogImpl("427525137", BA.ObjectToString(Common.LastException(_ba)), 0);
		}
		return _output;
	}

	public static String _getphonenumber(BA _ba) throws Exception {
		return Phone.PhoneId.GetLine1Number();
	}

	/**
	 * Runtime.freeMemory is reached through reflection. Bytes are divided by 1024 twice and
	 * truncated to whole megabytes: 268435456 bytes gives 256.
	 */
	public static int _getmemory_freemb(BA _ba) throws Exception {
		Reflection _r = new Reflection();
		_r.Target = _r.RunStaticMethod("java.lang.Runtime", "getRuntime", (Object[]) Common.Null,
				(String[]) Common.Null);
		return (int) ((BA.ObjectToNumber(_r.RunMethod("freeMemory")) / (double) 1024) / (double) 1024);
	}

	/**
	 * Same path as _getmemory_freemb, but reads maxMemory, the ceiling the heap may grow to.
	 */
	public static int _getmemory_maxmemory(BA _ba) throws Exception {
		Reflection _r = new Reflection();
		_r.Target = _r.RunStaticMethod("java.lang.Runtime", "getRuntime", (Object[]) Common.Null,
				(String[]) Common.Null);
		return (int) ((BA.ObjectToNumber(_r.RunMethod("maxMemory")) / (double) 1024) / (double) 1024);
	}

	/**
	 * Opens a server socket on port 8888 only to ask for the device IP, then closes it. Any
	 * failure, such as the port being taken, gives the loopback address.
	 */
	public static String _getlocalip(BA _ba) throws Exception {
		SocketWrapper.ServerSocketWrapper _socket = new SocketWrapper.ServerSocketWrapper();
		String _ip;
		try {
			_socket.Initialize(_ba.processBA == null ? _ba : _ba.processBA, 8888, "");
			_ip = _socket.GetMyIP();
			Common.LogImpl("428049415", _ip, 0);
			_socket.Close();
		} catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
			// local loopback address
			_ip = "127.0.0.1";
		}
		return _ip;
	}

	/**
	 * Same steps and result as _getdeviceid, with its own log tags.
	 */
	public static String _getandroidid(BA _ba) throws Exception {
		String _output = "";
		Phone _p = new Phone();
		try {
			String _id = _p.GetSettings("android_id").toUpperCase();
			Common.LogImpl("427656199", "DeviceID: " + Common.SmartStringFormatter("", _id), 0);
			_output = _id;
		} catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
			Common.LogImpl("427656204", BA.ObjectToString(Common.LastException(_ba)), 0);
		}
		return _output;
	}

	/**
	 * The key is matched without regard to case against TYPE, MANUFACTURER, MODEL or PRODUCT. Any
	 * other key, or a failing lookup, returns an empty string.
	 */
	public static String _getdeviceinfo(BA _ba, String _whatinfo) throws Exception {
		String _output = "";
		Phone _p = new Phone();
		try {
			switch (BA.switchObjectToInt(_whatinfo.toUpperCase(), "TYPE", "MANUFACTURER", "MODEL", "PRODUCT")) {
				case 0:
					_output = _p.GetPhoneType();
					break;
				case 1:
					_output = _p.getManufacturer();
					break;
				case 2:
					_output = _p.getModel();
					break;
				case 3:
					_output = _p.getProduct();
					break;
			}
		} catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
			Common.LogImpl("427721750", BA.ObjectToString(Common.LastException(_ba)), 0);
		}
		return _output;
	}

	public static String _getsimserial(BA _ba) throws Exception {
		return Phone.PhoneId.GetSimSerialNumber();
	}

	public static String _getappversionstring(BA _ba) throws Exception {
		return BA.NumberToString(B4AApplication.getVersionCode()) + " - " + B4AApplication.getVersionName();
	}

	public static int _getappversioncode(BA _ba) throws Exception {
		return B4AApplication.getVersionCode();
	}

	/**
	 * Returns the text between <tag> and </tag>. When _ignorcase is true, both strings are
	 * upper-cased first, so the result comes back in upper case too. Example: "<a>x</a>" with tag
	 * "a" gives "x".
	 */
	public static String _extracttagvalue(BA _ba, String _s, String _tag, boolean _ignorcase) throws Exception {
		String _output = "";
		if (!_s.equals("") && !_tag.equals("")) {
			if (_ignorcase) {
				_s = _s.toUpperCase();
				_tag = _tag.toUpperCase();
			}
			// Only the bare tag name is checked here. A missing or earlier closing tag makes
			// indexOf give -1 or an inverted range, the substring throws, and the catch leaves the
			// empty result.
			if (!_s.contains(_tag)) {
				return "";
			}
			String _s1 = "<" + _tag + ">";
			String _s2 = "</" + _tag + ">";
			try {
				_output = _s.substring(_s.indexOf(_s1) + _s1.length(), _s.indexOf(_s2));
			} catch (Exception e) {
				(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
			}
		}
		return _output;
	}

	/**
	 * Port 0 lets the system choose a free port, since the socket is only used to read addresses.
	 * A loopback IP means no network at all. Otherwise, either a connected mobile data state or a
	 * non-loopback Wi-Fi IP counts as online.
	 */
	public static boolean _isonline(BA _ba) throws Exception {
		Phone _p = new Phone();
		SocketWrapper.ServerSocketWrapper _ss = new SocketWrapper.ServerSocketWrapper();
		try {
			_ss.Initialize(_ba.processBA == null ? _ba : _ba.processBA, 0, "");
			if (_ss.GetMyIP().equals("127.0.0.1")) {
				return false;
			}
			return _p.GetDataState().equalsIgnoreCase("CONNECTED") || !_ss.GetMyWifiIP().equals("127.0.0.1");
		} catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
			return false;
		} finally {
			if (_ss.IsInitialized()) {
				_ss.Close();
			}
		}
	}

	/**
	 * Reads the runtime's static BA.debugMode flag through reflection.
	 */
	public static boolean _isdebugmode(BA _ba) throws Exception {
		return BA.ObjectToBoolean(new Reflection().GetStaticField("anywheresoftware.b4a.BA", "debugMode"));
	}

	/**
	 * The pattern lists only lowercase letters and the match is case-sensitive, so an address
	 * containing capitals returns false.
	 */
	public static boolean _isvalidemail(BA _ba, String _em) throws Exception {
		if (Regex.IsMatch("[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?",
				_em)) {
			return true;
		}
		return false;
	}

	// true when the ringer mode is not RINGER_MODE_NORMAL
	public static boolean _isringeron(BA _ba) throws Exception {
		return Phone.GetRingerMode() != AudioManager.RINGER_MODE_NORMAL;
	}

	/**
	 * True when WebEFT.RTD exists in the app's internal files directory.
	 */
	public static boolean _isrtdfilepresent(BA _ba) throws Exception {
		return File.Exists(File.getDirInternal(), "WebEFT.RTD");
	}

	/**
	 * Needs _process_globals first, since intentWrapper is null until then. Each call
	 * re-initializes the same shared intent.
	 */
	public static String _openviewintent(BA _ba, String _uri) throws Exception {
		intentWrapper.Initialize("android.intent.action.VIEW", _uri);
		Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba, intentWrapper.getObject());
		return "";
	}

	public static String _openbrowser(BA _ba, String _uri) throws Exception {
		Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba, Phone.PhoneIntents.OpenBrowser(_uri));
		return "";
	}

	/**
	 * Keeps each character that IsNumber accepts, in the original order: "a1-2b3" gives "123".
	 */
	public static String _getdigitsonly(BA _ba, String _text) throws Exception {
		StringBuilderWrapper _sb = new StringBuilderWrapper();
		_sb.Initialize();
		int _last = _text.length() - 1;
		for (int _i = 0; _i <= _last; _i++) {
			if (Common.IsNumber(BA.ObjectToString(_text.charAt(_i)))) {
				_sb.Append(BA.ObjectToString(_text.charAt(_i)));
			}
		}
		return _sb.ToString();
	}

	public static String _callphone(BA _ba, String _number) throws Exception {
		Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba, Phone.PhoneCalls.Call(_number));
		return "";
	}

	/**
	 * An activity or service context is needed for getSystemService. Before API 12, hasVibrator
	 * does not exist, so a vibrator is assumed.
	 */
	public static boolean _hasvibrator(BA _ba) throws Exception {
		JavaObject _vib = new JavaObject();
		_vib.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
		// Vibrator.hasVibrator is not available below API 12
		if (Phone.getSdkVersion() < 12) {
			return true;
		}
		return BA.ObjectToBoolean(_vib.RunMethodJO("getSystemService", new Object[]{"vibrator"})
				.RunMethod("hasVibrator", (Object[]) Common.Null));
	}

	public static String _vibrate(BA _ba, int _v1) throws Exception {
		if (!_hasvibrator(_ba)) {
			return "";
		}
		// 0 means the default of one second
		int _x = _v1 == 0 ? 1000 : _v1;
		Phone.PhoneVibrate.Vibrate(_ba.processBA != null ? _ba.processBA : _ba, _x);
		return "";
	}

	/**
	 * Loads the named file from the assets folder and starts playback. Events for the player use
	 * the prefix "MP".
	 */
	public static String _playassetaudio(BA _ba, String _filename) throws Exception {
		MediaPlayerWrapper _audiotest = new MediaPlayerWrapper();
		_audiotest.Initialize2(_ba.processBA != null ? _ba.processBA : _ba, "MP");
		_audiotest.Load(File.getDirAssets(), _filename);
		_audiotest.Play();
		return "";
	}

	/**
	 * Creates the shared wrapper fields and resets the text values. It must run before any helper
	 * that reads these fields.
	 */
	public static String _process_globals() throws Exception {
		intentWrapper = new IntentWrapper();
		phoneIntents = new Phone.PhoneIntents();
		smtpWrapper = new SMTPWrapper();
		phoneId = new Phone.PhoneId();
		textValue1 = "";
		textValue2 = "";
		textValue3 = "";
		phoneVibrate = new Phone.PhoneVibrate();
		return "";
	}

	/**
	 * CC and BCC are added even when empty. An attachment is added only for a non-empty path. The
	 * mail intent is wrapped in a chooser so the user picks the mail app.
	 */
	public static String _sendemail(BA _ba, String _to, String _cc, String _bcc, String _subject, String _body,
			String _attachment) throws Exception {
		Phone.Email _email = new Phone.Email();
		_email.To.Add(_to);
		_email.CC.Add(_cc);
		_email.BCC.Add(_bcc);
		_email.Subject = _subject;
		_email.Body = _body;
		if (!_attachment.equals("")) {
			_email.Attachments.Add(_attachment);
		}
		IntentWrapper _intent = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
				_email.GetIntent());
		_intent.WrapAsIntentChooser("Send feedback");
		Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba, _intent.getObject());
		return "";
	}

	/**
	 * Acts only on API 21 or higher; older versions leave the status bar untouched. The color is
	 * only drawn with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared.
	 */
	public static String _setstatusbarcolor(BA _ba, int _color, String _style) throws Exception {
		if (Phone.getSdkVersion() > 20) {
			JavaObject _context = new JavaObject();
			_context.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
			JavaObject _window = _context.RunMethodJO("getWindow", (Object[]) Common.Null);
			_window.RunMethod("addFlags", new Object[]{WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
			_window.RunMethod("clearFlags", new Object[]{WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});
			_window.RunMethod("setStatusBarColor", new Object[]{_color});
			JavaObject _decorview = _window.RunMethodJO("getDecorView", (Object[]) Common.Null);
			// For "LIGHT", the light-status-bar flag is ORed into the current visibility so other
			// UI flags are kept. Any other style sets visibility to 0, which clears all flags,
			// including the light one.
			if (_style.toUpperCase().equals("LIGHT")) {
				Object[] _args = new Object[1];
				_args[0] = Bit.Or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
						(int) BA.ObjectToNumber(_decorview.RunMethod("getSystemUiVisibility", (Object[]) Common.Null)));
				_decorview.RunMethod("setSystemUiVisibility", _args);
			} else {
				_decorview.RunMethod("setSystemUiVisibility", new Object[]{0});
			}
		}
		return "";
	}

	// pads with spaces to the given width; R and C pad on the left, L on the right
	public static String _padstring(BA _ba, String _text, String _just, int _width) throws Exception {
		StringBuilderWrapper _sb = new StringBuilderWrapper();
		_sb.Initialize();
		int _padding = _width - _text.length();
		if (_just.equals("C")) {
			// Centring pads the left side only, with half the gap: "abc" at width 10 has a gap of
			// 7, so 3 spaces go in front.
			_padding = _padding / 2;
		}
		int _last = _padding - 1;
		for (int _i = 0; _i <= _last; _i++) {
			_sb.Append(" ");
		}
		int _case = BA.switchObjectToInt(_just, "R", "L", "C");
		if (_case != 0) {
			if (_case != 1) {
				if (_case != 2) {
					return "";
				}
				return _sb.ToString() + _text;
			}
			return _text + _sb.ToString();
		}
		return _sb.ToString() + _text;
	}

	/**
	 * Returns the text from its first non-zero character: "00120" gives "120". All zeros or an
	 * empty string give "".
	 */
	public static String _trimleadingzeros(BA _ba, String _text) throws Exception {
		int _last = _text.length() - 1;
		int _next;
		for (int _i = 0; _i <= _last; _i = _next) {
			_next = _i + 1;
			if (!_text.substring(_i, _next).equals("0")) {
				return _text.substring(_i);
			}
		}
		return "";
	}

	/**
	 * Builds a new string on every character, so its cost grows with the square of the length.
	 * _reversestringfast gives the same result with one builder.
	 */
	public static String _reversestring(BA _ba, String _text) throws Exception {
		int _i = _text.length() - 1;
		String _result = "";
		for (; _i >= 0; _i--) {
			_result = _result + BA.ObjectToString(_text.charAt(_i));
		}
		return _result;
	}

	public static String _reversestringfast(BA _ba, String _text) throws Exception {
		StringBuilderWrapper _sb = new StringBuilderWrapper();
		_sb.Initialize();
		for (int _i = _text.length() - 1; _i >= 0; _i--) {
			_sb.Append(BA.ObjectToString(_text.charAt(_i)));
		}
		return _sb.ToString();
	}

	// builds an HTML page with a title, a body and a footer; ^^^ and ~~~ mark bold text
	public static String _buildhtmlpage(BA _ba, String _titletext, String _titlecolor, String _titlefont,
			String _titlealign, String _titlesize, String _bodytext, String _bodycolor, String _bodyfont,
			String _bodyalign, String _bodysize, String _footertext, String _footercolor, String _footerfont,
			String _footeralign, String _footersize) throws Exception {
		String _tsize = _titlesize.equals("") ? "125" : _titlesize;
		String _bsize = _bodysize.equals("") ? "100" : _bodysize;
		String _fsize = _footersize.equals("") ? "75" : _footersize;
		String _tcolor = _titlecolor.equals("") ? "tomato" : _titlecolor;
		String _bcolor = _bodycolor.equals("") ? "black" : _bodycolor;
		String _fcolor = _footercolor.equals("") ? "lightgray" : _footercolor;
		String _tfont = _titlefont.equals("") ? "calibri" : _titlefont;
		String _bfont = _bodyfont.equals("") ? "calibri" : _bodyfont;
		String _ffont = _footerfont.equals("") ? "calibri" : _footerfont;
		String _talign = _titlealign.equals("") ? "right" : _titlealign;
		String _balign = _bodyalign.equals("") ? "right" : _bodyalign;
		String _falign = _footeralign.equals("") ? "right" : _footeralign;
		String _titletag = "<h3 style='font-size:" + _tsize + "%;color:" + _tcolor + ";font-family:" + _tfont
				+ ";text-align:" + _talign + ";'>";
		String _bodytag = "<p style='font-size:" + _bsize + "%;font-family:" + _bfont + ";text-align:" + _balign
				+ ";color:" + _bcolor + "'>";
		String _footertag = "<p style='font-size:" + _fsize + "%;;color:" + _fcolor + ";font-family:" + _ffont
				+ ";text-align:" + _falign + ";'>";
		String _html = "<!DOCTYPE html><html><head><title>SelfPay</title></head><body>";
		if (!_titletext.equals("")) {
			// Apostrophes in the text become &#39; before the final quote swap, so only the tags'
			// own single quotes turn into double quotes. Example: "it's" stays readable as
			// it&#39;s.
			_html = "<!DOCTYPE html><html><head><title>SelfPay</title></head><body>" + _titletag + _titletext.replace("'", "&#39;") + "</h3>";
		}
		if (!_bodytext.equals("")) {
			// Only the body turns newlines into <br>. Title and footer text are inserted as given,
			// apart from apostrophes, which all three texts write as &#39;.
			_html = _html + _bodytag + _bodytext.replace("\n", "<br>").replace("'", "&#39;") + "</p>";
		}
		String _withfooter = (!_footertext.equals("") ? _html + _footertag + _footertext.replace("'", "&#39;") + "</p>" : _html) + "</body>";
		// the tags' single quotes become double quotes
		return (_withfooter + "</html>").replace("'", BA.ObjectToString(Character.valueOf(Common.Chr(34))))
				.replace("^^^", "<b>").replace("~~~", "</b>");
	}

	/**
	 * Like _delay, the caller goes on after the first yield. The wait itself happens in
	 * ResumableSub_Wait.
	 */
	public static void _waitseconds(BA _ba, int _s) throws Exception {
		new ResumableSub_Wait(null, _ba, _s).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
	}

	// zero values select the default size and color
	public static String _showmessage(BA _ba, String _titletext, int _titlesize, int _titlecolor, String _bodytext,
			int _bodysize, int _bodycolor) throws Exception {
		if (_titlesize == 0) {
			_titlesize = 30;
		}
		if (_bodysize == 0) {
			_bodysize = 14;
		}
		if (_titlecolor == 0) {
			_titlecolor = Colors.RGB(0, 128, 128);
		}
		if (_bodycolor == 0) {
			_bodycolor = Colors.Black;
		}
		CSBuilder _csb = new CSBuilder();
		CSBuilder _bodybuilder = _csb.Initialize()
				.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_NORMAL"));
		CharSequence _message = BA.ObjectToCharSequence(_bodybuilder.Typeface(TypefaceWrapper.getFONTAWESOME())
				.Color(_bodycolor).Size(_bodysize).Append(BA.ObjectToCharSequence(_bodytext)).PopAll().getObject());
		// The shared builder is reset only after the body message has been extracted, as in
		// _showstyledmessage.
		CSBuilder _titlebuilder = _csb.Initialize()
				.Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"));
		Common.Msgbox(_message,
				BA.ObjectToCharSequence(_titlebuilder.Typeface(TypefaceWrapper.getFONTAWESOME()).Color(_titlecolor)
						.Size(_titlesize).Append(BA.ObjectToCharSequence(_titletext)).PopAll().getObject()),
				_ba);
		return "";
	}

	/**
	 * State machine that waits until a deadline measured in whole seconds has passed. State 0 sets
	 * the deadline, state 1 tests it, state 3 yields with Sleep(0) and state 5 goes back to the
	 * test after a resume.
	 */
	public static class ResumableSub_Wait extends BA.ResumableSub {
		long _ti = 0L;
		zeevutils parent;
		BA _ba;
		int _seconds;

		public ResumableSub_Wait(zeevutils parent, BA _ba, int _seconds) {
			this.parent = parent;
			this._ba = _ba;
			this._seconds = _seconds;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				int state = this.state;
				if (state == -1) {
					return;
				}
				if (state != 0) {
					if (state != 1) {
						if (state != 3) {
							if (state != 4) {
								if (state != 5) {
									continue;
								}
								this.state = 1;
								continue;
							}
							this.state = -1;
							continue;
						}
						this.state = 1;
						// Sleep schedules a later resume. The state set after it, 5, is what that
						// resume reads, which sends control back to the deadline test.
						Common.Sleep(_ba, this, 0);
						this.state = 5;
						return;
					}
					this.state = 4;
					if (DateTime.getNow() < _ti) {
						this.state = 3;
					}
					continue;
				}
				this.state = 1;
				_ti = 0L;
				// _seconds * 1000 is computed in int, so values above 2147483 seconds wrap before
				// being added to the long time.
				_ti = DateTime.getNow() + _seconds * 1000;
			}
		}
	}

	/**
	 * State machine for a millisecond delay. It records the start and end times, then refreshes
	 * the current time and yields with Sleep(0) each pass until the end has passed.
	 */
	public static class ResumableSub_Delay extends BA.ResumableSub {
		long _nbegintime = 0L;
		long _nendtime = 0L;
		zeevutils parent;
		BA _ba;
		long _nmillisecond;

		public ResumableSub_Delay(zeevutils parent, BA _ba, long _nmillisecond) {
			this.parent = parent;
			this._ba = _ba;
			this._nmillisecond = _nmillisecond;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_nbegintime = 0L;
						_nendtime = 0L;
						_nendtime = DateTime.getNow() + _nmillisecond;
						_nbegintime = DateTime.getNow();
						continue;
					case 1:
						state = 8;
						// A zero or negative delay makes start not less than end on the first
						// test, so state 8 ends the sub at once without yielding.
						if (_nbegintime < _nendtime) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						_nbegintime = DateTime.getNow();
						continue;
					case 4:
						state = 7;
						// Once the current time is past the end, the sub returns without
						// scheduling another resume, which ends the wait.
						if (_nendtime < _nbegintime) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						return;
					case 7:
						state = 1;
						Common.Sleep(_ba, this, 0);
						state = 9;
						return;
					case 8:
						state = -1;
						continue;
					case 9:
						state = 1;
						continue;
					default:
						continue;
				}
			}
		}
	}
}
