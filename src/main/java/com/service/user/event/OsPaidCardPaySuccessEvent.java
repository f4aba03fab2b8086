package com.service.user.event;

/** Posted when the pay flow it names ends. */
public class OsPaidCardPaySuccessEvent {
}
