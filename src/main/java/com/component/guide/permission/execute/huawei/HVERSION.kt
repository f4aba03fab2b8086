package com.component.guide.permission.execute.huawei

/**
 * Huawei / Honor system versions told apart by PermissionHelper.getHuaweiVersion (EMUI and
 * HarmonyOS); DEFAULT when none matches.
 */
enum class HVERSION() {
    DEFAULT(),
    V3(),
    V4_0(),
    V4_1(),
    V5(),
    V6(),
    V7(),
    V8(),
    V9(),
    V10(),
    EMUI4(),
    EMUI5(),
    EMUI8(),
    HARMONY_V2(),
    HARMONY_V2C(),
    HARMONY_V3(),
    HARMONY_V4(),
    HARMONY_V10()
}
