// Stands in for com.tencent.qcloud.tim.uikit.config.GeneralConfig (TUIKit): general UI settings. The app keeps the defaults, so there is nothing to set.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
