/*
 * Wraps a Boolean lambda as the app bar navigate-up listener, returning its result.
 */
package com.zalrevia.jp.memberapp

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListener(private val function: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener
{
    override fun onNavigateUp() = this.function()
}
