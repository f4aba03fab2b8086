package com.dallelor.main.modules.flash.entitys

/**
 * The hot splash's picture.
 */
data class LySplashEntity(var imageUrl: String? = null)
