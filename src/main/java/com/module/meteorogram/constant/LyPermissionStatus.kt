/*
 * Lists the states a permission request can be in: not yet requested, granted, denied, and denied
 * with the never-ask-again choice.
 */
package com.module.meteorogram.constant

enum class LyPermissionStatus(name: String) {
    /**
     * 权限默认状态：未申请
     */
    XtPermissionNone("None"),
    /**
     * 权限申请成功
     */
    XtPermissionSuccess("Success"),
    /**
     * 权限申请失败
     */
    XtPermissionFailure("Failure"),
    /**
     * 权限申请失败 && 选择勾选了“未提示”
     */
    XtPermissionFailureWithAskNeverAgain("FailureWithAskNever");
}
