/*
 * Requires implementers to expose a mutable ad position and refresh flag.
 */
package com.comm.common_res.entity

interface TsADInterface {

    var adPosition:String?

    var refresh:Boolean
}
