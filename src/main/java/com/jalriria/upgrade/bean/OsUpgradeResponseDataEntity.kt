/*
 * Holds one upgrade response: new version code and name, channel, download URL, change text and
 * retain text, plus integer flags for Wi-Fi only, background download hint, forced update, remind
 * cycles and retain. Every field is mutable and starts as null or 0, so a field the response never
 * set reads as null or 0.
 */
package com.jalriria.upgrade.bean

class OsUpgradeResponseDataEntity {
    var newVersionCode: String? = null
    var newVersionName: String? = null
    var channelId: String? = null
    var downloadUrl: String? = null
    var changeDesc: String? = null
    var isOnlyWifi = 0
    var backDownloadHint = 0
    var forcedUpdate = 0
    var remindCycle = 0
    var remindCycleDay: Long = 0
    var nextRemindCycle = 0
    var nextRemindCycleDay: Long = 0
    var isRetain = 0
    var retainDesc: String? = null
    var deviceType: String? = null
    var popup: String? = null
    var tag = 0

    /**
     * The text covers every field except remindCycleDay and nextRemindCycleDay, and it is labelled
     * UpgradeResponseDataEntity.
     */
    override fun toString(): String {
        return "UpgradeResponseDataEntity{" +
                ", newVersionCode='" + newVersionCode + '\'' +
                ", newVersionName='" + newVersionName + '\'' +
                ", channelId='" + channelId + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", changeDesc='" + changeDesc + '\'' +
                ", isOnlyWifi=" + isOnlyWifi +
                ", backDownloadHint=" + backDownloadHint +
                ", forcedUpdate=" + forcedUpdate +
                ", remindCycle=" + remindCycle +
                ", nextRemindCycle=" + nextRemindCycle +
                ", isRetain=" + isRetain +
                ", retainDesc='" + retainDesc + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", popup='" + popup + '\'' +
                ", tag=" + tag +
                '}'
    }
}
