/*
 * A plain holder for one config answer. Each value is a public field, and most have a getter that
 * returns the field unchanged. Nothing here parses, checks or defaults a value, so an int that was
 * never set reads 0 and a String reads null; any fallback lies with the reader. It is Serializable
 * and its fields are all ints or Strings, so an instance can be written out and read back whole.
 */
package com.comm.common_sdk.config.bean;

import java.io.Serializable;

/**
 * The values of the app's config answer: counts, intervals, days, hosts and lists (see ConfigHelper for each reader's fallback).
 */
public class TsGlobalEntity implements Serializable {
    /**
     * ablys has no getter and is read only through this public field. The same holds for aln, the
     * an* group, apau, apgu, aprft, and most fields from countdownSeconds on.
     */
    public int ablys;
    public int abso;
    public int acdb;
    public int acdt;
    /**
     * String fields such as acp28p are null until set, and their getters return that null as is. A
     * caller must therefore check before using the value.
     */
    public String acp28p;
    public int acran;
    public int afi3dfn;
    public int agpp;
    public int ahfq;
    public int ahm29p;
    /**
     * Names that look alike hold different types here: ahpp and ahppp2 are Strings, while ahpp2
     * and ahppp2c are ints. Check the declared type before adding a reader.
     */
    public String ahpp;
    public int ahpp2;
    public String ahppp2;
    public int ahppp2c;
    public int ahpt29;
    public int ajut3d;
    public int aln;
    /**
     * The an* values come in pairs of a name and the same name ending in hc (anap and anaphc, angc
     * and angchc, angs and angshc, anwt and anwthc). The class keeps them as independent ints and
     * links nothing between them.
     */
    public int anap;
    public int anaphc;
    public int angc;
    public int angchc;
    public int angs;
    public int angshc;
    public int anwt;
    public int anwthc;
    public int aormp;
    public String apau;
    /**
     * apdid, apdid15d, apdidc and apdidr are four separate ints, each with its own getter. Setting
     * one leaves the others unchanged.
     */
    public int apdid;
    public int apdid15d;
    public int apdidc;
    public int apdidr;
    public int apdp;
    public int apgdt;
    public int apgt;
    public String apgu;
    public int apht;
    public int apidl;
    public int apidl29;
    public int apnid;
    public String appEmail;
    /**
     * app_code, app_source and app_website keep their underscores in their getter names, for
     * example getApp_code.
     */
    public int app_code;
    public String app_source;
    public String app_website;
    public int appn;
    public int aprft;
    public int aprt;
    public int apso;
    public int apt3d1;
    public int apt3d2;
    public int apvfdt;
    public int apwrt;
    public int asdid;
    public int assc;
    public int astan;
    public int asten;
    public String asu;
    /**
     * The class converts no unit. A value such as countdownSeconds, freeDays or refreshInterval
     * reaches the reader exactly as it was set.
     */
    public int countdownSeconds;
    public int d45cd;
    public String dialogIds;
    public int dialogState;
    public int dialogUnlocalCityIntervalDays;
    public int freeDays;
    public int freeTimes;
    public int hcd;
    public int mode;
    public int oait;
    public int oddn;
    public int odt;
    public int oit;
    public int orap;
    public int payStyle;
    public int refreshInterval;
    public int remindPosition;
    public int ret;
    public int ridd;
    public int ridh;
    public int rrt;
    public int suspendedDialogIntervalDay;
    public int videoUnlockSeconds;

    /**
     * Each getter returns its field with no check or fallback, so a 0 or null here means the value
     * was never set or was set to exactly that.
     */
    public int getAbso() {
        return abso;
    }

    public int getAcdb() {
        return acdb;
    }

    public int getAcdt() {
        return acdt;
    }

    public String getAcp28p() {
        return acp28p;
    }

    public int getAcran() {
        return acran;
    }

    public int getAfi3dfn() {
        return afi3dfn;
    }

    public int getAgpp() {
        return agpp;
    }

    public int getAhfq() {
        return ahfq;
    }

    public int getAhm29p() {
        return ahm29p;
    }

    public String getAhpp() {
        return ahpp;
    }

    public int getAhpp2() {
        return ahpp2;
    }

    public String getAhppp2() {
        return ahppp2;
    }

    public int getAhppp2c() {
        return ahppp2c;
    }

    public int getAhpt29() {
        return ahpt29;
    }

    public int getAjut3d() {
        return ajut3d;
    }

    public int getAormp() {
        return aormp;
    }

    public int getApdid() {
        return apdid;
    }

    public int getApdid15d() {
        return apdid15d;
    }

    public int getApdidc() {
        return apdidc;
    }

    public int getApdidr() {
        return apdidr;
    }

    public int getApdp() {
        return apdp;
    }

    public int getApgdt() {
        return apgdt;
    }

    public int getApgt() {
        return apgt;
    }

    public int getApht() {
        return apht;
    }

    public int getApidl() {
        return apidl;
    }

    public int getApidl29() {
        return apidl29;
    }

    public int getApnid() {
        return apnid;
    }

    public String getAppEmail() {
        return appEmail;
    }

    public int getApp_code() {
        return app_code;
    }

    public String getApp_source() {
        return app_source;
    }

    public String getApp_website() {
        return app_website;
    }

    public int getAppn() {
        return appn;
    }

    public int getAprt() {
        return aprt;
    }

    public int getApso() {
        return apso;
    }

    public int getApt3d1() {
        return apt3d1;
    }

    public int getApt3d2() {
        return apt3d2;
    }

    public int getApvfdt() {
        return apvfdt;
    }

    public int getApwrt() {
        return apwrt;
    }

    public int getAsdid() {
        return asdid;
    }

    public int getAssc() {
        return assc;
    }

    public int getAstan() {
        return astan;
    }

    public int getAsten() {
        return asten;
    }

    public String getAsu() {
        return asu;
    }

    public int getD45cd() {
        return d45cd;
    }

    public int getHcd() {
        return hcd;
    }

    /**
     * ret, ridd, ridh, rrt and suspendedDialogIntervalDay are the last fields with getters. Fields
     * such as videoUnlockSeconds are read directly.
     */
    public int getRet() {
        return ret;
    }

    public int getRidd() {
        return ridd;
    }

    public int getRidh() {
        return ridh;
    }

    public int getRrt() {
        return rrt;
    }

    public int getSuspendedDialogIntervalDay() {
        return suspendedDialogIntervalDay;
    }
}
