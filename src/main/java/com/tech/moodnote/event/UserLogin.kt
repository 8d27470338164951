package com.tech.moodnote.event

/** Posted on EventBus once a user has logged in. */
class UserLogin
