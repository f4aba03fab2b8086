/*
 * Holds one key/value pair. Reading either lateinit field before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.common.webviewservice.entity

class OsJsAdConfig {
    lateinit var key: String
    lateinit var value: String
}
