package unnamed

/** Handed to HelperFeedbackService.createFeedbackView by the page that shows the feedback view. */
interface FeedbackCallback
