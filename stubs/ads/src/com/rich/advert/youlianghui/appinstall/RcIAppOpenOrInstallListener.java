// Stand-in for the ad SDK's "open or install the downloaded app" listener.
package com.rich.advert.youlianghui.appinstall;

public interface RcIAppOpenOrInstallListener {
    void NoAppInstall(int result);

    void showOpenOrInstallApp();
}
