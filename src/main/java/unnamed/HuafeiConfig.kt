package unnamed

/**
 * The top-up ("huafei") switches of the app's switch config: the same values AppConfig3 holds,
 * read by the same key rule (isAosjp29Enabled -> "aosjp29"); isEnabled is the key "huafei".
 */
object HuafeiConfig {

    @JvmStatic
    fun isAoacipEnabled(): Boolean = AppConfig3.bool("aoacip")

    @JvmStatic
    fun isAoeEnabled(): Boolean = AppConfig3.bool("aoe")

    @JvmStatic
    fun isAofEnabled(): Boolean = AppConfig3.bool("aof")

    @JvmStatic
    fun isAoflpEnabled(): Boolean = AppConfig3.bool("aoflp")

    @JvmStatic
    fun isAogcdEnabled(): Boolean = AppConfig3.bool("aogcd")

    @JvmStatic
    fun isAogpaEnabled(): Boolean = AppConfig3.bool("aogpa")

    @JvmStatic
    fun isAohEnabled(): Boolean = AppConfig3.bool("aoh")

    val isAohEnabled: Boolean
        @JvmName("aohValue") get() = isAohEnabled()

    @JvmStatic
    fun isAohheEnabled(): Boolean = AppConfig3.bool("aohhe")

    @JvmStatic
    fun isAopdr2Enabled(): Boolean = AppConfig3.bool("aopdr2")

    @JvmStatic
    fun isAosaEnabled(): Boolean = AppConfig3.bool("aosa")

    @JvmStatic
    fun isAosccEnabled(): Boolean = AppConfig3.bool("aoscc")

    @JvmStatic
    fun isAosdeEnabled(): Boolean = AppConfig3.bool("aosde")

    @JvmStatic
    fun isAosjp1Enabled(): Boolean = AppConfig3.bool("aosjp1")

    @JvmStatic
    fun isAosjp29Enabled(): Boolean = AppConfig3.bool("aosjp29")

    @JvmStatic
    fun isAosjp3Enabled(): Boolean = AppConfig3.bool("aosjp3")

    @JvmStatic
    fun isAosjp5Enabled(): Boolean = AppConfig3.bool("aosjp5")

    @JvmStatic
    fun isAoswEnabled(): Boolean = AppConfig3.bool("aosw")

    @JvmStatic
    fun isAosyjEnabled(): Boolean = AppConfig3.bool("aosyj")

    @JvmStatic
    fun isAstanZero(): Boolean = AppConfig3.bool("astanZero")

    @JvmStatic
    fun isAstenZero(): Boolean = AppConfig3.bool("astenZero")

    @JvmStatic
    fun isAtbDisabled(): Boolean = AppConfig3.bool("atbDisabled")

    val isAtbDisabled: Boolean
        @JvmName("atbDisabledValue") get() = isAtbDisabled()

    @JvmStatic
    fun isBlk(): Boolean = AppConfig3.bool("blk")

    val isBlk: Boolean
        @JvmName("blkValue") get() = isBlk()

    @JvmStatic
    fun isCln(): Boolean = AppConfig3.bool("cln")

    val isCln: Boolean
        @JvmName("clnValue") get() = isCln()

    @JvmStatic
    fun isConfirmPageEnabled(): Boolean = AppConfig3.bool("confirmPage")

    @JvmStatic
    fun isEnabled(): Boolean = AppConfig3.bool("huafei")

    @JvmStatic
    fun isNearbyEnabled(): Boolean = AppConfig3.bool("nearby")

    @JvmStatic
    fun isWeatherListEnabled(): Boolean = AppConfig3.bool("weatherList")

    @JvmStatic
    fun getAhm29p2(): Int = AppConfig3.int("ahm29p2")

    @JvmStatic
    fun getApgdt2(): Int = AppConfig3.int("apgdt2")

    @JvmStatic
    fun getApgt2(): Int = AppConfig3.int("apgt2")

    @JvmStatic
    fun getAssc2(): Int = AppConfig3.int("assc2")

    @JvmStatic
    fun getRrt2(): Int = AppConfig3.int("rrt2")

    /** Order of the top-up dialogs: 0 introduction first, 1 activity first. */
    @JvmStatic
    fun mode(): Int = AppConfig3.int("mode")

    @JvmStatic
    fun getAcdtMillis(): Long = AppConfig3.long("acdtMillis")

    val acdtMillis: Long
        @JvmName("acdtMillisValue") get() = getAcdtMillis()
}
