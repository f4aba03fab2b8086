/*
 * Root holding a list of Living groups, each tagged with its livingType.
 */
package com.module.livinindex.bean

data class FxLifeIndexRootBean(
    val living: List<Living>
)
