package com.tech.moodnote.event

/** Posted on EventBus once the user has logged out. */
class UserLogout
