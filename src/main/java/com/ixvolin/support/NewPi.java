/*
 * Callback contract of seven void operations; only newShowAd takes an argument.
 */
package com.ixvolin.support;

public interface NewPi {
    void newExit();
    void newRate();
    void newMore();
    void newPause();
    void newInter();
    void newVideo();
    void newShowAd(String placement);
}
