// Stand-in for the Baidu content-union SDK's IBasicCPUData: the type of a feed item that the SDK itself supplies (never here); the news beans only carry it.
package com.baidu.mobads.sdk.api;

public interface IBasicCPUData {
}
