package de.torviro;

import anywheresoftware.b4a.BA;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

@BA.Version(1.00f)
@BA.ShortName("AppVersion")
@BA.Author("Jane Roe (wrapper)")
public class AppVersion {
    private BA ba;
    private String eventName;
    private String packagename;
    // The store's details page; a run on a machine without the store points it elsewhere.
    private String storeUrl = "https://play.google.com/store/apps/details";

    public void Initialize(BA B4ABA, String EventName) {
        // Event names are lower-cased with BA.cul so raised names match the handler, as in version
        // events named eventname_version.
        eventName = EventName.toLowerCase(BA.cul);
        ba = B4ABA;
    }

    public void setStoreUrl(String url) {
        storeUrl = url;
    }

    /**
     * Runs the request on a new thread so the network call stays off the calling thread.
     */
    public void CheckAppData(final String packagename, final String lang){
        new Thread(new Runnable() {
            public void run() {
                // Connect to play store and get package info
                try {
                    // The package name and language are concatenated into the query string as
                    // given, with a 30000 ms timeout.
                    Document doc = Jsoup.connect(storeUrl + "?id=" + packagename + "&hl=" + lang)
                            .timeout(30000)
                            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                            .referrer("http://www.google.com")
                            .get();

                    // Takes the own text of the first element with itemprop softwareVersion; a page
                    // without one gives an empty version.
                    Element found = doc.select("div[itemprop=softwareVersion]").first();
                    String version = found == null ? "" : found.ownText();
                    // Raised through raiseEventFromDifferentThread because this runs on the worker
                    // thread.
                    ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_" + "version", true, new Object[]{version});
                } catch (IOException e) {
                    // A failed fetch raises the event with an empty version.
                    e.printStackTrace();
                    ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_" + "version", true, new Object[]{""});
                }
            }
        }).start();
    }


}
