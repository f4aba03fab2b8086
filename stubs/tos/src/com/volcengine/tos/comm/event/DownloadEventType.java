// Stand-in for the Volcengine TOS SDK's DownloadEventType: the steps of a file download the client reports.
package com.volcengine.tos.comm.event;

public enum DownloadEventType {
    DownloadEventCreateTempFileSucceed,
    DownloadEventCreateTempFileFailed,
    DownloadEventDownloadPartSucceed,
    DownloadEventDownloadPartFailed,
    DownloadEventDownloadPartAborted,
    DownloadEventRenameTempFileSucceed,
    DownloadEventRenameTempFileFailed
}
