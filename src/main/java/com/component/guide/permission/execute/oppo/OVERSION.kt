/*
 * Version tags whose value picks which OPPO guide screens appear.
 */
package com.component.guide.permission.execute.oppo

enum class OVERSION() {
    DEFAULT(),
    VA(),
    VC()
}
