/*
 * Implements the city-editing service that is reached through the router, connecting it to this
 * app's screens, location cache and weather plugin. Both dialog methods first run a
 * location-permission check through PermissionDialogHelper. When that check returns through
 * onSettingBack, they replace the shared locationHelper field with a new LyLocationHelper, request
 * a fix, push the result into WeatherForecastPlugin and finish the caller. Refusals and failed
 * fixes reach the finisher only when it also implements LocationFailedFinisher. The remaining
 * methods forward to LbsCache, AttentionCityManager, EventBus or activity launches.
 */
package com.dallelor.main.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_res.entity.event.TsExitEvent;
import com.comm.common_res.entity.event.TsLocationCityChangeEvent;
import com.zalrilor.locationservice.bean.OsLocationCityInfo;
import com.dallelor.main.app.LyMainApp;
import com.dallelor.main.helper.LyLocationHelper;
import com.dallelor.main.main.activity.LyMainActivity;
import com.dallelor.main.modules.feedback.mvp.ui.activity.LyFeedBackActivity;
import com.dallelor.main.plugs.WeatherForecastPlugin;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.editcity.EditCityServerDelegateSub;

import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.ActivityFinisher;
import unnamed.AttentionCityManager;
import unnamed.DialogCallback;
import unnamed.LbsCache;
import unnamed.LocationFailedFinisher;
import androidx.annotation.Nullable;
import unnamed.PermissionDialogHelper;

@Route(path = "/weatherModule/moduleImplPath")
public class LyEdSubCityServiceImpl implements EditCityServerDelegateSub {
    /**
     * Holds the helper most recently created by either dialog method. It stays null until some
     * onSettingBack has run. Each new helper replaces the old one only after the old one's dialogs
     * are dismissed.
     */
    public LyLocationHelper locationHelper;

    public LyEdSubCityServiceImpl() {
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void openCityEditor(Context context) {
        // A null context returns silently, because starting an activity needs one.
        if (context == null) return;
        Intent intent = new Intent(context, LyFeedBackActivity.class);
        context.startActivity(intent);
    }



    @Override
    public void closeDrawer() {
        // Each cached location field (coordinates, area code, district, detail address, city) is
        // overwritten with an empty string rather than removed.
        LbsCache.saveLat("");
        LbsCache.saveLon("");
        LbsCache.saveAreaCode("");
        LbsCache.saveDistrict("");
        LbsCache.saveDetailAddress("");
        LbsCache.saveCity("");
    }

    @Override
    public void resetCityState() {

        // The guard is needed because no helper exists until a dialog method has reached
        // onSettingBack.
        if (locationHelper != null) {
            locationHelper.dismissDialogs();
        }
    }

    @Override
    public Context getAppContext() {
        return LyMainApp.getContext();
    }

    @Override
    public void removeAttentionCity(AttentionCityEntity cityEntity) {
        // The entity argument is not passed on; AttentionCityManager is only told that a removal
        // happened.
        AttentionCityManager.INSTANCE.onCityRemoved();
    }

    @Override
    public void updateCityAlias(String cityCode, String pCityCode) {
        // Broadcasts both codes as a TsLocationCityChangeEvent on the default EventBus for
        // subscribers to handle; nothing is stored here.
        EventBus.getDefault().post(new TsLocationCityChangeEvent(cityCode, pCityCode));
    }

    @Override
    public void showCityPickerDialog(FragmentActivity activity, ActivityFinisher finisher, String cityCode) {
        // The permission check receives cityCode as its last argument. The callbacks below decide
        // what happens for each outcome of the check.
        PermissionDialogHelper.getInstance().checkLocationWithWeather(activity, new DialogCallback() {
            @Override
            public void onSettingBack() {

                // Dismisses the previous helper's dialogs before the field is overwritten, so
                // those dialogs are not left open with nothing referencing them.
                if (locationHelper != null) {
                    locationHelper.dismissDialogs();
                }

                locationHelper = new LyLocationHelper(activity, new LyLocationHelper.LocationListener() {
                    @Override
                    public void onLocationSuccess(@Nullable OsLocationCityInfo results) {
                        if (results != null) {
                            // Marks a non-null result as a reset before it reaches the plugin. A
                            // null result skips the mark but is still forwarded.
                            results.setReset(true);
                        }
                        // Unlike showAddCityDialog, this path calls updateLocation with no source
                        // code.
                        WeatherForecastPlugin.INSTANCE.updateLocation(results);

                        // When finisher is null the calling screen stays open after a successful
                        // fix.
                        if (finisher != null) {
                            finisher.finishActivity();
                        }
                    }

                    @Override
                    public void onLocationFailed() {
                        // Failure is reported only when finisher also implements
                        // LocationFailedFinisher; a plain ActivityFinisher or null gets nothing.
                        // The string is the reason message for this case.
                        if (finisher instanceof LocationFailedFinisher) {
                            ((LocationFailedFinisher) finisher).onLocationFailed("定位权限同意但失败");
                        }
                    }

                    @Override
                    public void onLocationStart(@Nullable String from) {
                    }

                    @Override
                    public void onLocationStatus(@Nullable String from) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // The fix is requested only after the listener is attached and the field is set,
                // so the result reaches the callbacks above and resetCityState can dismiss this
                // helper.
                locationHelper.requestLocation();
            }


            @Override
            public void onDenied(List<String> list) {
                // Denied permission goes through the same instanceof check, with its own reason
                // message.
                if (finisher instanceof LocationFailedFinisher) {
                    ((LocationFailedFinisher) finisher).onLocationFailed("定位权限不同意");
                }
            }

            @Override
            public void onNeverAskAgain(List<String> list) {
                // Permanent denial is reported the same way, with a separate message.
                if (finisher instanceof LocationFailedFinisher) {
                    ((LocationFailedFinisher) finisher).onLocationFailed("定位权限永久拒绝");
                }
            }

            @Override
            public void onNegativeClick(View OnClick) {
                // A negative-button click is also passed to a LocationFailedFinisher, with its own
                // message.
                if (finisher instanceof LocationFailedFinisher) {
                    ((LocationFailedFinisher) finisher).onLocationFailed("点击拒绝按钮（应该不会触发）");
                }
            }

            @Override
            public void onPositiveClick(View view) {
            }

        }, cityCode);
    }

    @Override
    public void showAddCityDialog(FragmentActivity activity, ActivityFinisher finisher, String cityCode, String pCityCode) {
        // Follows the same flow as showCityPickerDialog with two differences: the permission check
        // receives pCityCode, and a successful fix is forwarded together with cityCode.
        PermissionDialogHelper.getInstance().checkLocationWithWeather(activity, new DialogCallback() {
            @Override
            public void onSettingBack() {
                if (locationHelper != null) {
                    locationHelper.dismissDialogs();
                }

                locationHelper = new LyLocationHelper(activity, new LyLocationHelper.LocationListener() {
                    @Override
                    public void onLocationSuccess(@Nullable OsLocationCityInfo results) {
                        if (results != null) {
                            results.setReset(true);
                        }
                        // The cityCode from the outer call is captured by this listener and handed
                        // to updateLocationWithSource along with the result.
                        WeatherForecastPlugin.INSTANCE.updateLocationWithSource(results, cityCode);

                        if (finisher != null) {
                            finisher.finishActivity();
                        }
                    }

                    @Override
                    public void onLocationFailed() {
                        if (finisher instanceof LocationFailedFinisher) {
                            ((LocationFailedFinisher) finisher).onLocationFailed("定位权限同意但失败");
                        }
                    }

                    @Override
                    public void onLocationStart(@Nullable String from) {
                    }

                    @Override
                    public void onLocationStatus(@Nullable String from) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                locationHelper.requestLocation();
            }

            @Override
            public void onNeverAskAgain(List<String> list) {
                if (finisher instanceof LocationFailedFinisher) {
                    ((LocationFailedFinisher) finisher).onLocationFailed("定位权限永久拒绝");
                }
            }

            @Override
            public void onDenied(List<String> list) {
                if (finisher instanceof LocationFailedFinisher) {
                    ((LocationFailedFinisher) finisher).onLocationFailed("定位权限不同意");
                }
            }

            @Override
            public void onNegativeClick(View OnClick) {
                if (finisher instanceof LocationFailedFinisher) {
                    ((LocationFailedFinisher) finisher).onLocationFailed("点击拒绝按钮（应该不会触发）");
                }
            }

            @Override
            public void onPositiveClick(View view) {
            }

        }, pCityCode);
    }

    @Override
    public String getSelectedCityCode() {
        // Both getters read straight from WeatherForecastPlugin on every call; nothing is cached
        // in this class.
        return WeatherForecastPlugin.INSTANCE.getSelectedCityCode();
    }

    @Override
    public String getDefaultCityName() {
        return WeatherForecastPlugin.INSTANCE.getDefaultCityName();
    }

    @Override
    public void showCitySearch(Context context) {
    }

    @Override
    public void dismissEditDialog(Context context) {
        if (context == null) return;
        // Reuses the caller's context to open LyMainActivity; a null context exits above before
        // anything is launched or posted.
        Intent intent = new Intent(context, LyMainActivity.class);
        context.startActivity(intent);
        // TsExitEvent is posted only after the main activity launch has been requested.
        EventBus.getDefault().post(new TsExitEvent());
    }

    @Override
    public void refreshCityData() {
    }
}
