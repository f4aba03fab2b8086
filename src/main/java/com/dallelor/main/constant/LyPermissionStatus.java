/*
 * Four permission-request outcomes, each with a label set by the constructor and returned by
 * getName; mName is public and not final.
 */
package com.dallelor.main.constant;

public enum LyPermissionStatus {
    PermissionNone("None"),
    PermissionSuccess("Success"),
    PermissionFailure("Failure"),
    PermissionFailureWithAskNeverAgain("FailureWithAskNever");

    LyPermissionStatus(String name) {
        this.mName = name;
    }

    public String mName = "";

    public String getName() {
        return mName;
    }

}
