/*
 * Static facade that forwards each call to one shared NewPi held in newHome; init must run first,
 * since until then every forwarder silently does nothing.
 */
package com.ixvolin.support;

public class Splant {

    private static final boolean DEBUG = false;
    private static final String TAG = "DEGBUG_TEST";
    /**
     * Public, so other code can also replace or clear the target directly, bypassing init.
     */
    public static NewPi newHome = null;

    public static void init(NewPi home){
        newHome = home;
    }
    public static void newExit() {
        if (newHome!=null)
        newHome.newExit();
    }
    public static void newRate() {
        if (newHome!=null)
        newHome.newRate();
    }
    public static void newMore() {
        if (newHome!=null)
        newHome.newMore();
    }
    public static void newPause() {
        if (newHome!=null)
        newHome.newPause();

    }
    public static void newInter() {
        if (newHome!=null)
        newHome.newInter();

    }
    public static void newVideo() {
        if (newHome!=null)
        newHome.newVideo();
    }
    /**
     * The placement string is passed through unchanged, null included.
     */
    public static void newShowAd(String placement) {
        if (newHome!=null)
        newHome.newShowAd(placement);
    }
}
