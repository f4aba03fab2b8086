package unnamed

/** A page that shows loaded data (the voice tab): the lifecycle that a request's subscription is bound to. */
interface BaseView
