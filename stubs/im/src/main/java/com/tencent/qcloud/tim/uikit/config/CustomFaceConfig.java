// Stands in for com.tencent.qcloud.tim.uikit.config.CustomFaceConfig (TUIKit): custom emoji groups. The app adds none, so there is nothing to set.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
