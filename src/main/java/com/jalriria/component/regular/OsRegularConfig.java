/*
 * Holds the one configuration that every regular dialog reads. The Application resolves strings,
 * dimensions, colours, the app label and the version. The bean supplies texts and colour resource
 * ids. withApplication must run before any getter that uses the application, since each of them
 * dereferences it. show replaces the bean for all later reads.
 */
package com.jalriria.component.regular;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.core.content.ContextCompat;

import com.jalriria.component.regular.bean.OsRegularBean;

/**
 * The regular dialogs' configuration: the application, and the texts and colour resources that
 * PermissionDialogHelper gives it once at start (withApplication(app).show(bean)).
 */
public class OsRegularConfig {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final OsRegularConfig instance = new OsRegularConfig();

    private Application application;
    private OsRegularBean regularBean = new OsRegularBean();

    public static OsRegularConfig getInstance() {
        return instance;
    }

    public OsRegularConfig withApplication(Application application) {
        this.application = application;
        return this;
    }

    /** Takes the bean's texts and colours for every later dialog. */
    public OsRegularConfig show(OsRegularBean bean) {
        if (bean != null) {
            // A null bean keeps the current one, so regularBean is never null.
            regularBean = bean;
        }
        return this;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public String getString(int resId) {
        return application.getString(resId);
    }

    public String getStringById(int resId) {
        return getString(resId);
    }

    public float getDimension(int resId) {
        return application.getResources().getDimension(resId);
    }

    private int color(int resId) {
        // A colour field left at 0 gives colour 0 instead of a resource lookup.
        return resId == 0 ? 0 : ContextCompat.getColor(application, resId);
    }

    public int getHighlightColor() {
        return color(regularBean.highLightColor);
    }

    public int getNormalColor() {
        return color(regularBean.normalColor);
    }

    public int getPressedColor() {
        return color(regularBean.pressColor);
    }

    public int getLinkColor() {
        return color(regularBean.themeColor);
    }

    /**
     * Tips read the same highLightColor resource as getHighlightColor, so the two always match.
     */
    public int getTipsColor() {
        return color(regularBean.highLightColor);
    }

    public String getAppName() {
        // loadLabel returns a CharSequence, and String.valueOf turns it into plain text.
        return String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager()));
    }

    public String getAppVersion() {
        // If the package lookup throws, the version is an empty string.
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * companyName defaults to empty in the bean, but permissionName has no default and can be
     * null.
     */
    public String getCompanyName() {
        return regularBean.companyName;
    }

    public String getPolicyName() {
        return regularBean.permissionName;
    }
}
