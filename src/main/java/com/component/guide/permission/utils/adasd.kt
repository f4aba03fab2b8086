/*
 * Declares a singleton object with no members and no behavior.
 */
package com.component.guide.permission.utils

object adasd
