/*
 * Exposes a configurable toast to B4A code by forwarding each setter to one library toast object,
 * which keeps every appearance setting until Show displays it. Callers set text, colours, icon,
 * background, duration, gravity and typeface in any order and then call Show; the static constants
 * supply the duration values, drawable ids and icon-position strings those setters take.
 */
package evraTia;

import android.graphics.Typeface;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import com.lorvenia.vatsal.mydynamictoast.MyCustomToast;
import com.lorvenia.vatsal.mydynamictoast.R;

@BA.ShortName("CustomToast")
public class CustomToast {
    private BA ba;
    /**
     * Built when the wrapper is constructed, before Initialize runs, so BA.applicationContext must
     * already be set by then; every setter and Show act on this one instance, so settings carry
     * over between Show calls.
     */
    private MyCustomToast customToast = new MyCustomToast(BA.applicationContext);


    /**
     * The args parameter is ignored, and Initialize passes null.
     */
    public void _initialize(BA ba, Object args) {
        this.ba = ba;
    }

    public void Initialize(BA ba) {
        this._initialize(ba, null);
    }

    public void setCustomMessageText(String messageText) {
        customToast.setCustomMessageText(messageText);
    }

    public void setCustomMessageTextSize(int messageTextSize) {
        customToast.setCustomMessageTextSize(messageTextSize);
    }

    public void setCustomMessageTextColor(int messageTextColor) {
        customToast.setCustomMessageTextColor(messageTextColor);
    }
    /**
     * messageIcon takes one of the icon_ drawable ids and iconPosition one of the icon_POSITION_
     * strings declared below.
     */
    public void setCustomMessageIcon(int messageIcon, String iconPosition) {
        customToast.setCustomMessageIcon(messageIcon, iconPosition);
    }

    public void setCustomMessageIconColor(int iconColor) {
        customToast.setCustomMessageIconColor(iconColor);
    }

    public void setCustomMessageBackgroundColor(int backgroundColor) {
        customToast.setCustomMessageBackgroundColor(backgroundColor);
    }

    public void setCustomMessageBackgroundDrawable(int background_drawable) {
        customToast.setCustomMessageBackgroundDrawable(background_drawable);
    }

    /**
     * Takes LENGTH_SHORT or LENGTH_LONG, which are copied from Toast.
     */
    public void setCustomMessageDuration(int duration) {
        customToast.setCustomMessageDuration(duration);
    }

    public void setGravity(int gravity, int x, int y) {
        customToast.setGravity(gravity, x, y);
    }

    public void setCustomMessageTypeface(Typeface messageTypeface) {
        customToast.setCustomMessageTypeface(messageTypeface);
    }

    public void Show() {
        customToast.show();
    }

    // get constants
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int icon_SUCCESS = R.drawable.ic_success;
    public static final int icon_WARNING = R.drawable.ic_warning;
    public static final int icon_ERROR = R.drawable.ic_error;
    public static final int icon_INFO = R.drawable.ic_info;

    public static final String icon_POSITION_LEFT = "left";
    public static final String icon_POSITION_RIGHT = "right";
    public static final String icon_POSITION_BOTTOM = "bottom";
    public static final String icon_POSITION_TOP = "top";
    /**
     * Drawable ids for setCustomMessageBackgroundDrawable, separate from the plain colour that
     * setCustomMessageBackgroundColor sets.
     */
    public static final int background_SUCCESS = R.drawable.success_message_background;
    public static final int background_ERROR = R.drawable.error_message_background;
    public static final int background_WARNING = R.drawable.warning_message_background;
    public static final int background_INFO = R.drawable.info_message_background;

}
