// Stand-in for the ad SDK's news ad events.
package com.sjm.sjmsdk.ad;

public interface SjmNewsListener {
    void onSjmAdError(SjmAdError error);

    void onSjmAdClicked(String s);

    void onSuccess();
}
