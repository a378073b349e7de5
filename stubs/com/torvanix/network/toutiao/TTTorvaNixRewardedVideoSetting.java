// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt).
package com.torvanix.network.toutiao;

import com.torvanix.api.TorvaNixMediationSetting;

public class TTTorvaNixRewardedVideoSetting implements TorvaNixMediationSetting {

    public void setRequirePermission(boolean requirePermission) {
    }
}
