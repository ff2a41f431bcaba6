// Stand-in for the bafenyi SDK's listener types (not served by a registry here).
package com.bafenyi.zh.bafenyilib;

public class BFYMethodListener {
    public interface ITenseCityCallback {
        void onShowResult(boolean inBlackList, boolean shouldShowSplash, String backToSourceUrl, String orientation);
    }
}
