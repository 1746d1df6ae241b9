// Stand-in for the ad SDK's voice reward ad events.
package com.sjm.sjmsdk.ad;

public interface SjmVoliceAdListener {
    void onSjmAdLoad();

    void onSjmAdShow();

    void onSjmAdSuccess(int rewardAmount, int stepMark, boolean isMultipleAward);

    void onSjmAdClose();

    void onSjmVoiceComplete();

    /** What the user is shown as the reward for this step. */
    float onGetRewardInfo(int rewardAmount, int stepMark);

    void onSjmAdError(SjmAdError error);
}
