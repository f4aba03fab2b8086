package unnamed

/** A page that shows loaded data (the voice tab), with the loading and message calls of a page view; the lifecycle that a request's subscription is bound to. */
interface BaseView : LoadingView
