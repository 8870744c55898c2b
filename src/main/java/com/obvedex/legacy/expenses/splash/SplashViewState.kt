/*
 * Lists the three states the splash view model moves between.
 */
package com.obvedex.legacy.expenses.splash

enum class SplashViewState {
    IDLE,
    LOADING,
    ERROR_LOADING_PERMISSIONS
}
