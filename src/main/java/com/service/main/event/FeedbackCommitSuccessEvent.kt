package com.service.main.event

/** Posted when sending a feedback has ended (sent or failed). */
class FeedbackCommitSuccessEvent
