package com.service.feedback.event

/** Posted when the user has seen the replies to their feedback, so unread marks are cleared. */
class FeedbackReplyClearEvent
