/*
 * Supplies the shared FontConfig instance as a no-argument function.
 */
package com.component.modifycity.widget

import unnamed.FontConfig

internal object FontSizeHelperFactory : () -> FontConfig {
    override fun invoke(): FontConfig {
        return FontConfig.getInstance()
    }
}
