package com.comm.widget.recyclerview

/** Expanded or collapsed state of a foldable list. */
interface TsChangeListener {
    enum class State {
        EXPANDED, COLLAPSED
    }
}
