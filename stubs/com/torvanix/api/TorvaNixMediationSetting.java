// Stand-in for the TorvaNix ad SDK (an ad service, not rebuilt): a network's own settings.
package com.torvanix.api;

public interface TorvaNixMediationSetting {
}
