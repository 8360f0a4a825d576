// Stand-in for the AdMob SDK's RewardItem (not the real SDK): the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {

    int getAmount();

    String getType();
}
