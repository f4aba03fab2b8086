package com.service.surrounding.bean

import java.io.Serializable

/**
 * One place of the nearby list, parsed from the surrounding answer; its views read no field yet.
 */
class SurroundingEntity : Serializable
