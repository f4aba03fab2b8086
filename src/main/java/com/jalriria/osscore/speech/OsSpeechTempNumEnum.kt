/*
 * Maps the whole numbers 0 to 59 to constants, each carrying the number as id, a display text in
 * desc and a key string in value. A number is resolved back to its constant through a map keyed by
 * id. That map is filled once when the companion is initialised, before any lookup can run, and
 * both lookup functions read only that map.
 */
package com.jalriria.osscore.speech

import java.util.HashMap

/**
 * 说说枚举
 */
enum class OsSpeechTempNumEnum(val id: Int, val desc: String, val value: String) {
    /**0*/
    ZERO(0,"零","num_zero"),
    /**59*/
    FIFTY_NINE(59,"59","num_fiftyNine"),
    /**
     * After ZERO the constants run from 59 down to 1, so ordinal does not equal id (FIFTY_NINE has
     * ordinal 1); code that needs the number must read id, not ordinal.
     */
    FIFTY_EIGHT(58,"58","num_fiftyEight"),
    FIFTY_SEVEN(57,"57","num_fiftySeven"),
    FIFTY_SIX(56,"56","num_fiftySix"),
    FIFTY_FIVE(55,"55","num_fiftyFive"),
    FIFTY_FOUR(54,"54","num_fiftyFour"),
    FIFTY_THREE(53,"53","num_fiftyThree"),
    FIFTY_TWO(52,"52","num_fiftyTwo"),
    FIFTY_ONE(51,"51","num_fiftyOne"),
    FIFTY(50,"50","num_fifty"),
    FORTY_NINE(49,"49","num_fortyNine"),
    FORTY_EIGHT(48,"48","num_fortyEight"),
    FORTY_SEVEN(47,"47","num_fortySeven"),
    FORTY_SIX(46,"46","num_fortySix"),
    FORTY_FIVE(45,"45","num_fortyFive"),
    FORTY_FOUR(44,"44","num_fortyFour"),
    FORTY_THREE(43,"43","num_fortyThree"),
    FORTY_TWO(42,"42","num_fortyTwo"),
    FORTY_ONE(41,"41","num_fortyOne"),
    FORTY(40,"40","num_forty"),
    THIRTY_NINE(39,"39","num_thirtyNine"),
    THIRTY_EIGHT(38,"38","num_thirtyEight"),
    THIRTY_SEVEN(37,"37","num_thirtySeven"),
    THIRTY_SIX(36,"36","num_thirtySix"),
    THIRTY_FIVE(35,"35","num_thirtyFive"),
    THIRTY_FOUR(34,"34","num_thirtyFour"),
    THIRTY_THREE(33,"33","num_thirtyThree"),
    THIRTY_TWO(32,"32","num_thirtyTwo"),
    THIRTY_ONE(31,"31","num_thirtyOne"),
    THIRTY(30,"30","num_thirty"),
    TWENTY_NINE(29,"29","num_twentyNine"),
    TWENTY_EIGHT(28,"28","num_twentyEight"),
    TWENTY_SEVEN(27,"27","num_twentySeven"),
    TWENTY_SIX(26,"26","num_twentySix"),
    TWENTY_FIVE(25,"25","num_twentyFive"),
    TWENTY_FOUR(24,"24","num_twentyFour"),
    TWENTY_THREE(23,"23","num_twentyThree"),
    TWENTY_TWO(22,"22","num_twentyTwo"),
    TWENTY_ONE(21,"21","num_twentyOne"),
    TWENTY(20,"20","num_twenty"),
    /**19*/
    NINETEEN(19,"19","num_nineteen"),
    /**18*/
    EIGHTEEN(18,"18","num_eighteen"),
    /**17*/
    SEVENTEEN(17,"17","num_seventeen"),
    /**16*/
    SIXTEEN(16,"16","num_sixteen"),
    /**15*/
    FIFTEEN(15,"15","num_fifteen"),
    /**14*/
    FOURTEEN(14,"14","num_fourteen"),
    /**13*/
    THIRTEEN(13,"13","num_thirteen"),
    /**12*/
    TWELVE(12,"12","num_twelve"),
    /**11*/
    ELEVEN(11,"11","num_eleven"),
    TEN(10,"10","num_ten"),
    NINE(9,"9","num_nine"),
    EIGHT(8,"8","num_eight"),
    SEVEN(7,"7","num_seven"),
    SIX(6,"6","num_six"),
    FIVE(5,"5","num_five"),
    FOUR(4,"4","num_four"),
    THREE(3,"3","num_three"),
    TWO(2,"2","num_two"),
    ONE(1,"1","num_one");

    /**
     * byId is public and mutable, so an entry put or removed by any caller changes what both
     * lookups return.
     */
    companion object{
        //按数值索引的枚举表
        @JvmField
        val byId: MutableMap<Int, OsSpeechTempNumEnum> = HashMap(170)

        /**
         * Every id here is distinct, so each constant gets its own entry, 60 in all; a repeated id
         * would let the later constant replace the earlier one.
         */
        init {
            for (e in values()) {
                byId[e.id] = e
            }
        }

    //通过数值查找枚举
    fun findById(id:Int?)= if(id==null) null else byId[id]

    /**
     * Gives the same result as findById: byId(7) gives SEVEN, while byId(60), byId(-1) and
     * byId(null) all give null.
     */
    fun byId(id: Int?) = findById(id)
    }
}
