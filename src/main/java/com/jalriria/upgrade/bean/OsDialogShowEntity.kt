/*
 * Groups dialog display info with the yes and no state codes.
 */
package com.jalriria.upgrade.bean

class OsDialogShowEntity(
        var showInfoEntity: OsShowInfoEntity,
        var yesState: Int,
        var noState: Int
)
