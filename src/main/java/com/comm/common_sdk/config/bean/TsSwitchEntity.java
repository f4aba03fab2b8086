/*
 * A plain holder of the switch values from one config answer. They are stored as public fields,
 * and many have a getter that returns the field unchanged. Each switch is an int, and nothing here
 * turns it into a yes or no; comparing it with 1 is left to each reader. showLocationPage alone is
 * a boolean. The class is Serializable and holds only primitives, so it can be stored and read
 * back whole.
 */
package com.comm.common_sdk.config.bean;

import java.io.Serializable;

/**
 * The switches of the app's config answer: a feature or ad place is on when its value is 1 (see ConfigHelper).
 */
public class TsSwitchEntity implements Serializable {
    /**
     * alipayPreferred and allPure have no getter. Like the other getterless fields (most of atb
     * through wechatPay, and several ao* names such as aoacip, aohaq, aojqt and aory), they are
     * read through the public field.
     */
    public int alipayPreferred;
    public int allPure;
    public int ao2345a;
    public int ao3da;
    public int ao3dm;
    /**
     * The fields are public and not final, so any code holding an instance can change a switch in
     * place, and every reader of that same instance then sees the new value.
     */
    public int aoacip;
    public int aoat;
    public int aob;
    public int aobd;
    public int aoct;
    public int aodz;
    public int aodzgc;
    public int aoe;
    public int aof;
    public int aoflp;
    public int aogcd;
    public int aogpa;
    public int aogt;
    public int aoh;
    public int aoh45d;
    public int aohaq;
    public int aohb;
    public int aohbr;
    public int aohhe;
    public int aohs;
    public int aohy;
    public int aojqt;
    public int aoldd;
    public int aolf;
    public int aolp2;
    public int aolt;
    public int aomcp;
    public int aome;
    public int aomht;
    public int aomop;
    public int aonyv;
    public int aoo;
    public int aooat;
    public int aoot;
    /**
     * aopdc2 and aopdr2 have no getters and stay independent of each other.
     */
    public int aopdc2;
    public int aopdr2;
    public int aopsm;
    public int aorl;
    public int aory;
    public int aos29p;
    public int aosa;
    public int aosap;
    public int aoscc;
    public int aosdc;
    public int aosde;
    public int aosdh;
    public int aoshh;
    /**
     * aosjp1, aosjp29, aosjp3 and aosjp5 are four independent switches. Their getters keep the
     * numeric suffixes, and nothing here makes one depend on another.
     */
    public int aosjp1;
    public int aosjp29;
    public int aosjp3;
    public int aosjp5;
    public int aosld;
    public int aosm;
    public int aospd;
    public int aosrm;
    public int aosrt;
    public int aossd;
    public int aosw;
    public int aosyj;
    public int aot;
    public int aotd;
    public int aotdd;
    public int aotn;
    public int aov;
    public int aovb;
    public int aovi;
    public int aovm;
    public int aoytys;
    public int aozb;
    public int atb;
    public int beforeAdDialog;
    public int blk;
    public int cln;
    public int confirmPage;
    public int goodsConfirm;
    public int huafei;
    public int nearby;
    public int news;
    /**
     * The only boolean field. It is false until set, and its getter follows the JavaBean form for
     * booleans, isShowLocationPage, not getShowLocationPage.
     */
    public boolean showLocationPage;
    public int singleGroup;
    public int surrounding;
    public int videoAd;
    public int weatherList;
    public int weatherVideo;
    public int wechatPay;

    /**
     * Each getter returns its int as is. A switch that was never set reads 0, which is not 1 and
     * so is not on.
     */
    public int getAo3da() {
        return ao3da;
    }

    public int getAo3dm() {
        return ao3dm;
    }

    public int getAoat() {
        return aoat;
    }

    public int getAob() {
        return aob;
    }

    public int getAobd() {
        return aobd;
    }

    public int getAoct() {
        return aoct;
    }

    public int getAodz() {
        return aodz;
    }

    public int getAodzgc() {
        return aodzgc;
    }

    public int getAoe() {
        return aoe;
    }

    public int getAof() {
        return aof;
    }

    public int getAoflp() {
        return aoflp;
    }

    public int getAogcd() {
        return aogcd;
    }

    public int getAogpa() {
        return aogpa;
    }

    public int getAogt() {
        return aogt;
    }

    public int getAoh() {
        return aoh;
    }

    public int getAoh45d() {
        return aoh45d;
    }

    public int getAohb() {
        return aohb;
    }

    public int getAohbr() {
        return aohbr;
    }

    public int getAohhe() {
        return aohhe;
    }

    public int getAohs() {
        return aohs;
    }

    public int getAohy() {
        return aohy;
    }

    public int getAoldd() {
        return aoldd;
    }

    public int getAolf() {
        return aolf;
    }

    public int getAolt() {
        return aolt;
    }

    public int getAomcp() {
        return aomcp;
    }

    public int getAome() {
        return aome;
    }

    public int getAomht() {
        return aomht;
    }

    public int getAomop() {
        return aomop;
    }

    public int getAopsm() {
        return aopsm;
    }

    public int getAorl() {
        return aorl;
    }

    public int getAos29p() {
        return aos29p;
    }

    public int getAosa() {
        return aosa;
    }

    public int getAosde() {
        return aosde;
    }

    public int getAosjp1() {
        return aosjp1;
    }

    public int getAosjp29() {
        return aosjp29;
    }

    public int getAosjp3() {
        return aosjp3;
    }

    public int getAosjp5() {
        return aosjp5;
    }

    public int getAosld() {
        return aosld;
    }

    public int getAosm() {
        return aosm;
    }

    public int getAospd() {
        return aospd;
    }

    public int getAosrm() {
        return aosrm;
    }

    public int getAosrt() {
        return aosrt;
    }

    public int getAossd() {
        return aossd;
    }

    public int getAosw() {
        return aosw;
    }

    public int getAosyj() {
        return aosyj;
    }

    public int getAot() {
        return aot;
    }

    public int getAotd() {
        return aotd;
    }

    public int getAotdd() {
        return aotdd;
    }

    public int getAotn() {
        return aotn;
    }

    public int getAov() {
        return aov;
    }

    public int getAovb() {
        return aovb;
    }

    public int getAovi() {
        return aovi;
    }

    public int getAovm() {
        return aovm;
    }

    public int getAozb() {
        return aozb;
    }

    public boolean isShowLocationPage() {
        return showLocationPage;
    }
}
