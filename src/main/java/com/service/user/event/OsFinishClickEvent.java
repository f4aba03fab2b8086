package com.service.user.event;

/** Posted when the shell asks the user pages to refresh the user's info. */
public class OsFinishClickEvent {
}
