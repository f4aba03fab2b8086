package unnamed;

import android.text.TextUtils;

import com.comm.common_sdk.config.bean.TsGlobalEntity;
import com.comm.common_sdk.config.bean.TsSwitchEntity;
import com.google.gson.Gson;

/**
 * Static accessors over the two config entities held by ConfigHolder. Switch flags count as
 * enabled only when equal to 1, so 0, 2 or a missing value all read as off. Several int getters
 * replace out-of-range values with a fixed fallback.
 */
public class ConfigHelper {
    public static boolean initialized = false;

    public static int getAngshc() {
        return getGlobalEntity().angshc;
    }

    public static boolean isAoacipEnabled() {
        return 1 == getSwitchEntity().aoacip;
    }

    public static boolean isAoviEnabled() {
        return 1 == getSwitchEntity().getAovi();
    }

    public static int getAnwthc() {
        return getGlobalEntity().anwthc;
    }

    public static boolean isAobdEnabled() {
        return 1 == getSwitchEntity().getAobd();
    }

    public static boolean isAotnEnabled() {
        return 1 == getSwitchEntity().getAotn();
    }

    public static boolean isLocalMode() {
        // The constant is the receiver of equals, so a null asu gives false instead of throwing.
        // The local, voice and mine checks can be true for at most one mode at a time.
        return "local".equals(getGlobalEntity().getAsu());
    }

    public static boolean isAodzEnabled() {
        return getSwitchEntity().getAodz() == 1;
    }

    public static boolean isAovmEnabled() {
        return 1 == getSwitchEntity().getAovm();
    }

    /**
     * Returns null when the field is absent. Otherwise it splits on commas: "a,b" gives ["a","b"],
     * and "" gives one empty element. String.split drops trailing empty parts, so "a,b," also
     * gives ["a","b"].
     */
    public static String[] getAhppList() {
        if (getGlobalEntity().getAhpp() == null) {
            return null;
        }
        return getGlobalEntity().getAhpp().split(",");
    }

    public static boolean isAodzgcEnabled() {
        return getSwitchEntity().getAodzgc() == 1;
    }

    public static boolean isAoytysEnabled() {
        return 1 == getSwitchEntity().aoytys;
    }

    /**
     * Same null and splitting rules as getAhppList.
     */
    public static String[] getAhppp2List() {
        if (getGlobalEntity().getAhppp2() == null) {
            return null;
        }
        return getGlobalEntity().getAhppp2().split(",");
    }

    /**
     * Never returns null. If ConfigHolder has no entity, this attempts one load and swallows any
     * failure. It then falls back to a fresh default entity, which is not stored. Each later call
     * will attempt the load again until one succeeds.
     */
    public static TsSwitchEntity getSwitchEntity() {
        TsSwitchEntity tsSwitchEntity = ConfigHolder.getInstance().getSwitchEntity();

        if (tsSwitchEntity == null) {
            try {
                loadConfig();
                tsSwitchEntity = ConfigHolder.getInstance().getSwitchEntity();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tsSwitchEntity == null) {
                tsSwitchEntity = new TsSwitchEntity();
            }
        }
        return tsSwitchEntity;
    }

    public static boolean isAozbEnabled() {
        return 1 == getSwitchEntity().getAozb();
    }

    public static int getAhppp2c2() {
        return getGlobalEntity().getAhppp2c();
    }

    public static boolean isAofEnabled() {
        return 1 == getSwitchEntity().getAof();
    }

    public static int getAppCode() {
        return getGlobalEntity().getApp_code();
    }

    public static int getAhpp22() {
        return getGlobalEntity().getAhpp2();
    }

    public static boolean isAogcdEnabled() {
        return 1 == getSwitchEntity().getAogcd();
    }

    /**
     * Clamped to a minimum of 1. For example, 0 or -5 gives 1.
     */
    public static int getApvfdt2() {
        if (getGlobalEntity().getApvfdt() <= 1) return 1;
        return getGlobalEntity().getApvfdt();
    }

    public static int getAhm29p2() {
        return getGlobalEntity().getAhm29p();
    }

    public static boolean isAogpaEnabled() {
        return 1 == getSwitchEntity().getAogpa();
    }

    public static int getApgt2() {
        return getGlobalEntity().getApgt();
    }

    public static int getAhpt292() {
        return getGlobalEntity().getAhpt29();
    }

    public static boolean isAoh45dEnabled() {
        return 1 == getSwitchEntity().getAoh45d();
    }

    public static int getApgdt2() {
        return getGlobalEntity().getApgdt();
    }

    public static int getAhfq2() {
        return getGlobalEntity().getAhfq();
    }

    public static boolean isAohaqEnabled() {
        return 1 == getSwitchEntity().aohaq;
    }

    public static boolean isVoiceMode() {
        return "voice".equals(getGlobalEntity().getAsu());
    }

    /**
     * Negative values become 0.
     */
    public static int getHcd2() {
        if (getGlobalEntity().getHcd() <= 0) return 0;
        return getGlobalEntity().getHcd();
    }

    public static boolean isAobEnabled() {
        return 1 == getSwitchEntity().getAob();
    }

    public static String getAppSource() {
        return getGlobalEntity().getApp_source();
    }

    /**
     * Negative values become 0.
     */
    public static int getD45cd2() {
        if (getGlobalEntity().getD45cd() <= 0) return 0;
        return getGlobalEntity().getD45cd();
    }

    public static boolean isAohbEnabled() {
        return 1 == getSwitchEntity().getAohb();
    }

    public static int getApwrt2() {
        return getGlobalEntity().getApwrt();
    }

    /**
     * Clamped to a minimum of 1.
     */
    public static int getRidh2() {
        if (getGlobalEntity().getRidh() <= 1) return 1;
        return getGlobalEntity().getRidh();
    }

    public static boolean isAohbrEnabled() {
        return 1 == getSwitchEntity().getAohbr();
    }

    public static String getAppWebsite() {
        return getGlobalEntity().getApp_website();
    }

    /**
     * Clamped to a minimum of 1.
     */
    public static int getRidd2() {
        if (getGlobalEntity().getRidd() <= 1) return 1;
        return getGlobalEntity().getRidd();
    }

    public static boolean isAohsEnabled() {
        return 1 == getSwitchEntity().getAohs();
    }

    public static boolean isAopdr2Enabled() {
        return 1 == getSwitchEntity().aopdr2;
    }

    public static boolean isBlk() {
        if (1 == getSwitchEntity().blk) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAohheEnabled() {
        return 1 == getSwitchEntity().getAohhe();
    }

    public static boolean isAosdeEnabled() {
        return 1 == getSwitchEntity().getAosde();
    }

    /**
     * True when atb is false; this is the inverse of the flag.
     */
    public static boolean isAtbDisabled() {
        return getSwitchEntity().atb == 0;
    }

    public static boolean isAohyEnabled() {
        return 1 == getSwitchEntity().getAohy();
    }

    public static boolean isAosrtEnabled() {
        return 1 == getSwitchEntity().getAosrt();
    }

    public static boolean isCln() {
        return getSwitchEntity().cln == 1;
    }

    public static boolean isAojqtEnabled() {
        return 1 == getSwitchEntity().aojqt;
    }

    public static boolean isAosrmEnabled() {
        return 1 == getSwitchEntity().getAosrm();
    }

    public static int getAjut3d() {
        return getGlobalEntity().getAjut3d();
    }

    public static boolean isAoldd() {
        return 1 == getSwitchEntity().getAoldd();
    }

    public static boolean isShowLocationPage2() {
        return getSwitchEntity().isShowLocationPage();
    }

    public static int getAln() {
        return getGlobalEntity().aln;
    }

    public static boolean isAolp2Enabled() {
        return 1 == getSwitchEntity().aolp2;
    }

    /**
     * Loading order: read the cached string, run it through StringCodec2.decode and then decrypt,
     * then parse it with Gson. An empty or null result from decrypt, a Gson failure, or a null
     * payload all throw before anything is written. A failed load therefore leaves both the cache
     * and ConfigHolder unchanged.
     */
    public static void loadConfig() throws Exception {

        Gson gson = new Gson();
        String apiResponseJson = ConfigCache.getInstance().getConfig();
        String decrypted = StringCodec2.decode(apiResponseJson);
        String temp = StringCodec2.decrypt(decrypted);
        if (TextUtils.isEmpty(temp)) throw new Exception("解密配置失败");
        ConfigPayload configPayload = null;
        try {
            configPayload = gson.fromJson(temp, ConfigPayload.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("解析配置失败");
        }
        if (configPayload == null) {
            throw new Exception("解析配置失败");
        }
        // Runs only after a successful parse, so a string that cannot be read back is never saved
        // to the cache.
        ConfigCache.getInstance().saveConfig(apiResponseJson);
        //缓存配置实体
        ConfigHolder.getInstance().setSwitchEntity(configPayload.switchEntity);
        // Both entities come from the same payload. One successful load fills the switch and
        // global entities together.
        ConfigHolder.getInstance().setGlobalEntity(configPayload.globalEntity);
    }

    public static int getApidl2() {
        return getGlobalEntity().getApidl();
    }

    public static boolean isAolfEnabled() {
        return 1 == getSwitchEntity().getAolf();
    }

    /**
     * Zero or negative gives 7.
     */
    public static int getApidl292() {
        if (getGlobalEntity().getApidl29() <= 0) return 7;
        return getGlobalEntity().getApidl29();
    }

    public static boolean isAoctEnabled() {
        return 1 == getSwitchEntity().getAoct();
    }

    public static boolean isAstenZero() {
        return getGlobalEntity().getAsten() == 0;
    }

    public static boolean isAosmEnabled() {
        return 1 == getSwitchEntity().getAosm();
    }

    public static int getAnap() {
        return getGlobalEntity().anap;
    }

    public static boolean isAomhtEnabled() {
        return 1 == getSwitchEntity().getAomht();
    }

    public static int getAngc() {
        return getGlobalEntity().angc;
    }

    public static boolean isAomeEnabled() {
        return 1 == getSwitchEntity().getAome();
    }

    public static int getAngs() {
        return getGlobalEntity().angs;
    }

    public static boolean isAomcpEnabled() {
        return 1 == getSwitchEntity().getAomcp();
    }

    public static int getAnwt() {
        return getGlobalEntity().anwt;
    }

    public static boolean isAomopEnabled() {
        return 1 == getSwitchEntity().getAomop();
    }

    public static String getApau() {
        return getGlobalEntity().apau;
    }

    public static int getApnid2() {
        return getGlobalEntity().getApnid();
    }

    public static boolean isAoeEnabled() {
        return 1 == getSwitchEntity().getAoe();
    }

    public static int getRet2() {
        return getGlobalEntity().getRet();
    }

    public static int getOait() {
        return getGlobalEntity().oait;
    }

    public static boolean isAohEnabled() {
        return 1 == getSwitchEntity().getAoh();
    }

    public static int getRrt2() {
        return getGlobalEntity().getRrt();
    }

    public static int getOddn() {
        return getGlobalEntity().oddn;
    }

    public static boolean isAovEnabled() {
        return 1 == getSwitchEntity().getAov();
    }

    public static boolean isAooEnabled() {
        return 1 == getSwitchEntity().aoo;
    }

    public static int getOdt() {
        return getGlobalEntity().odt;
    }

    public static boolean isAonyvEnabled() {
        return 1 == getSwitchEntity().aonyv;
    }

    public static boolean isAooatEnabled() {
        return 1 == getSwitchEntity().aooat;
    }

    public static int getOit() {
        return getGlobalEntity().oit;
    }

    public static boolean isAootEnabled() {
        return 1 == getSwitchEntity().aoot;
    }

    public static boolean isAopsmEnabled() {
        return 1 == getSwitchEntity().getAopsm();
    }

    public static int getOrap() {
        return getGlobalEntity().orap;
    }

    public static boolean isAoltEnabled() {
        return 1 == getSwitchEntity().getAolt();
    }

    public static int getAormp2() {
        return getGlobalEntity().getAormp();
    }

    public static int getApt3d12() {
        return getGlobalEntity().getApt3d1();
    }

    public static boolean isAopdc2Enabled() {
        return 1 == getSwitchEntity().aopdc2;
    }

    public static boolean isAosjp1Enabled() {
        return 1 == getSwitchEntity().getAosjp1();
    }

    public static int getApt3d22() {
        return getGlobalEntity().getApt3d2();
    }

    public static boolean isAoryEnabled() {
        return 1 == getSwitchEntity().aory;
    }

    public static boolean isAosjp29Enabled() {
        return 1 == getSwitchEntity().getAosjp29();
    }

    public static int getApso2() {
        return getGlobalEntity().getApso();
    }

    public static boolean isAorlEnabled() {
        return 1 == getSwitchEntity().getAorl();
    }

    public static boolean isAosjp3Enabled() {
        return 1 == getSwitchEntity().getAosjp3();
    }

    public static int getApdp2() {
        return getGlobalEntity().getApdp();
    }

    public static boolean isAoflpEnabled() {
        return 1 == getSwitchEntity().getAoflp();
    }

    public static boolean isAosjp5Enabled() {
        return 1 == getSwitchEntity().getAosjp5();
    }

    /**
     * Zero or negative gives 7.
     */
    public static int getApdid2() {
        if (getGlobalEntity().getApdid() <= 0) return 7;
        return getGlobalEntity().getApdid();
    }

    public static boolean isAogtEnabled() {
        return 1 == getSwitchEntity().getAogt();
    }

    public static String getAppEmail2() {
        return getGlobalEntity().getAppEmail();
    }

    public static int getApdid15d2() {
        return getGlobalEntity().getApdid15d();
    }

    public static boolean isAosccEnabled() {
        return 1 == getSwitchEntity().aoscc;
    }

    public static int getAbso2() {
        return getGlobalEntity().getAbso();
    }

    public static int getApdidc2() {
        return getGlobalEntity().getApdidc();
    }

    public static boolean isAoshhEnabled() {
        return 1 == getSwitchEntity().aoshh;
    }

    /**
     * Zero or negative gives 1.
     */
    public static int getAblys() {
        if (getGlobalEntity().ablys <= 0) return 1;
        return getGlobalEntity().ablys;
    }

    public static int getApdidr2() {
        return getGlobalEntity().getApdidr();
    }

    public static boolean isAosapEnabled() {
        return 1 == getSwitchEntity().aosap;
    }

    public static int getAcdb2() {
        return getGlobalEntity().getAcdb();
    }

    /**
     * Zero or negative gives 600.
     */
    public static int getAprft() {
        if (getGlobalEntity().aprft <= 0) return 600;
        return getGlobalEntity().aprft;
    }

    public static boolean isAosdcEnabled() {
        return 1 == getSwitchEntity().aosdc;
    }

    /**
     * Same null and splitting rules as getAhppList.
     */
    public static String[] getAcp28pList() {
        if (getGlobalEntity().getAcp28p() == null) {
            return null;
        }
        return getGlobalEntity().getAcp28p().split(",");
    }

    public static boolean isMineMode() {
        return "mine".equals(getGlobalEntity().getAsu());
    }

    public static boolean isAosdhEnabled() {
        return 1 == getSwitchEntity().aosdh;
    }

    public static int getAcran2() {
        return getGlobalEntity().getAcran();
    }

    public static int getApht2() {
        return getGlobalEntity().getApht();
    }

    public static boolean isAosldEnabled() {
        return 1 == getSwitchEntity().getAosld();
    }

    public static int getAprt2() {
        return getGlobalEntity().getAprt();
    }

    public static int getAppn2() {
        return getGlobalEntity().getAppn();
    }

    public static boolean isAospdEnabled() {
        return 1 == getSwitchEntity().getAospd();
    }

    /**
     * The config value is in seconds. For example, 30 becomes 30000 ms. Zero or negative gives 10
     * * 60 * 1000 = 600000 ms. The L suffix makes the product a long, so large values do not wrap
     * around.
     */
    public static long getAcdtMillis() {
        if (getGlobalEntity().getAcdt() <= 0) return 10 * 60 * 1000L;
        return getGlobalEntity().getAcdt() * 1000L;
    }

    /**
     * Values of 1 or less, including 1 itself, become 3. For example, 1 gives 3 and 2 gives 2.
     */
    public static int getAssc2() {
        if (getGlobalEntity().getAssc() <= 1) return 3;
        return getGlobalEntity().getAssc();
    }

    public static boolean isAossdEnabled() {
        return 1 == getSwitchEntity().getAossd();
    }

    public static int getAfi3dfn2() {
        return getGlobalEntity().getAfi3dfn();
    }

    /**
     * Zero or negative gives 7.
     */
    public static int getAsdid2() {
        if (getGlobalEntity().getAsdid() <= 0) return 7;
        return getGlobalEntity().getAsdid();
    }

    public static boolean isAosyjEnabled() {
        return 1 == getSwitchEntity().getAosyj();
    }

    public static boolean isAstanZero() {
        return getGlobalEntity().getAstan() == 0;
    }

    public static int getSuspendedDialogIntervalDay2() {
        return getGlobalEntity().getSuspendedDialogIntervalDay();
    }

    public static boolean isAosaEnabled() {
        return 1 == getSwitchEntity().getAosa();
    }

    /**
     * Same lazy load and fallback as getSwitchEntity. Every getter therefore sees default field
     * values when no config could be loaded.
     */
    public static TsGlobalEntity getGlobalEntity() {
        TsGlobalEntity tsGlobalEntity = ConfigHolder.getInstance().getGlobalEntity();

        if (tsGlobalEntity == null) {
            try {
                loadConfig();
                tsGlobalEntity = ConfigHolder.getInstance().getGlobalEntity();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tsGlobalEntity == null) {
                tsGlobalEntity = new TsGlobalEntity();
            }
        }
        return tsGlobalEntity;
    }

    public static boolean isAo2345aEnabled() {
        return 1 == getSwitchEntity().ao2345a;
    }

    public static boolean isAoswEnabled() {
        return 1 == getSwitchEntity().getAosw();
    }

    public static int getAgpp2() {
        return getGlobalEntity().getAgpp();
    }

    public static boolean isAos29pEnabled() {
        return 1 == getSwitchEntity().getAos29p();
    }

    public static boolean isAotdEnabled() {
        return 1 == getSwitchEntity().getAotd();
    }

    public static String getApgu() {
        return getGlobalEntity().apgu;
    }

    public static boolean isAo3daEnabled() {
        return 1 == getSwitchEntity().getAo3da();
    }

    public static boolean isAotddEnabled() {
        return 1 == getSwitchEntity().getAotdd();
    }

    public static int getAnaphc() {
        return getGlobalEntity().anaphc;
    }

    public static boolean isAo3dmEnabled() {
        return 1 == getSwitchEntity().getAo3dm();
    }

    public static boolean isAotEnabled() {
        return 1 == getSwitchEntity().getAot();
    }

    public static int getAngchc() {
        return getGlobalEntity().angchc;
    }

    public static boolean isAoatEnabled() {
        return 1 == getSwitchEntity().getAoat();
    }

    public static boolean isAovbEnabled() {
        return 1 == getSwitchEntity().getAovb();
    }

    public static boolean isAlipayPreferred() {
        return 1 == getSwitchEntity().alipayPreferred;
    }

    public static boolean isAllPureEnabled() {
        return 1 == getSwitchEntity().allPure;
    }

    public static boolean isBeforeAdDialogEnabled() {
        return 1 == getSwitchEntity().beforeAdDialog;
    }

    public static boolean isConfirmPageEnabled() {
        return 1 == getSwitchEntity().confirmPage;
    }

    public static boolean isEnabled() {
        return 1 == getSwitchEntity().huafei;
    }

    public static boolean isGoodsConfirmEnabled() {
        return 1 == getSwitchEntity().goodsConfirm;
    }

    public static boolean isNearbyEnabled() {
        return 1 == getSwitchEntity().nearby;
    }

    public static boolean isNewsEnabled() {
        return 1 == getSwitchEntity().news;
    }

    public static boolean isSingleGroupMode() {
        return 1 == getSwitchEntity().singleGroup;
    }

    public static boolean isSurroundingEnabled() {
        return 1 == getSwitchEntity().surrounding;
    }

    public static boolean isVideoAdEnabled() {
        return 1 == getSwitchEntity().videoAd;
    }

    public static boolean isWeatherListEnabled() {
        return 1 == getSwitchEntity().weatherList;
    }

    public static boolean isWeatherVideoEnabled() {
        return 1 == getSwitchEntity().weatherVideo;
    }

    public static boolean isWechatPayEnabled() {
        return 1 == getSwitchEntity().wechatPay;
    }

    public static int getCountdownSeconds() {
        return getGlobalEntity().countdownSeconds;
    }

    public static int getDialogState() {
        return getGlobalEntity().dialogState;
    }

    public static int getDialogUnlocalCityIntervalDays() {
        return getGlobalEntity().dialogUnlocalCityIntervalDays;
    }

    public static int getFreeDays() {
        return getGlobalEntity().freeDays;
    }

    public static int getFreeTimes() {
        return getGlobalEntity().freeTimes;
    }

    public static int getPayStyle() {
        return getGlobalEntity().payStyle;
    }

    public static int getRefreshInterval() {
        return getGlobalEntity().refreshInterval;
    }

    public static int getRemindPosition() {
        return getGlobalEntity().remindPosition;
    }

    public static int getVideoUnlockSeconds() {
        return getGlobalEntity().videoUnlockSeconds;
    }

    public static int mode() {
        return getGlobalEntity().mode;
    }

    /**
     * The home dialog ids in the order to offer them (comma-separated in the config); null when
     * absent.
     */
    public static java.util.List<String> getDialogIds() {
        String ids = getGlobalEntity().dialogIds;
        if (ids == null) {
            return null;
        }
        return java.util.Arrays.asList(ids.split(","));
    }
}
