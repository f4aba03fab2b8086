package unnamed

// 默认缩放比例
const val DEFAULT_SCALE = 0.75f
