package unnamed

/** @suppress */
abstract class CancelHandler() : CancelHandlerBase(), JobHandle
