// Stand-in for the ad SDK's splash ad callback (an ad network is not rebuilt).
package com.bfy.adlibrary.impl;

public interface SplashAdListener {
    void onClose();

    void onError(String code);
}
