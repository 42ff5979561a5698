/*
 * Shows preset error, warning, success and information toasts: each setter passes
 * BA.applicationContext and the message to the matching static library method and keeps no state,
 * so the stored BA plays no part in showing them.
 */
package mirorio;

import anywheresoftware.b4a.BA;

import com.lorvenia.vatsal.mydynamictoast.MyDynamicToast;

@BA.Author("Github: John Doe, Wrapped by: Alex Sample")
@BA.ShortName("DynamicToast")
@BA.Version(1.01F)
public class DynamicToast {
    private MyDynamicToast cv;
    private BA ba;

    /**
     * The args parameter is ignored, and Initialize passes null.
     */
    public void _initialize(BA ba, Object args) {
        this.ba = ba;

    }

    public void Initialize(BA ba) {
        this._initialize(ba, null);
    }

    public void setErrorMessageToast(String message) {
        MyDynamicToast.errorMessage(BA.applicationContext, message);
    }

    public void setWarningMessageToast(String message) {
        MyDynamicToast.warningMessage(BA.applicationContext, message);
    }

    public void setSuccessMessageToast(String message) {
        MyDynamicToast.successMessage(BA.applicationContext, message);
    }

    public void setInformationMessageToast(String message) {
        MyDynamicToast.informationMessage(BA.applicationContext, message);
    }


}
