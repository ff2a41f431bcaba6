// Stand-in for the ad SDK's full-screen video callback (an ad network is not rebuilt).
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void onRewardSuccessShow();

    void OnClose();

    void error(boolean isReward, String code, int type);
}
