/*
 * Receives the user's choice from PrivacyUtil's consent dialog, through onAgree or onDisagree.
 */
package lib.app.core.common.util;

public interface PrivacyCallback {
    void onAgree();

    void onDisagree();
}
