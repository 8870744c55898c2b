package com.obvedex.identity

/**
 * Marks an activity that is never locked and does not count towards the time in the background.
 */
interface IdentityUnlockedActivity
