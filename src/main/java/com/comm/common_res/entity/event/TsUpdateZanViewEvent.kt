/*
 * Holds one mutable, nullable string property named hashCode and has no behavior of its own.
 */
package com.comm.common_res.entity.event

class TsUpdateZanViewEvent(
    var hashCode: String?
)
