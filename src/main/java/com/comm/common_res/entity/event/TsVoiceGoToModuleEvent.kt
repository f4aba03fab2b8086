/*
 * Holds one mutable, non-null module name string and has no behavior of its own.
 */
package com.comm.common_res.entity.event

class TsVoiceGoToModuleEvent(
    var moduleName: String
)
