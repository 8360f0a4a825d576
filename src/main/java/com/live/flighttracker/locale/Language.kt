/*
 * One language choice: display name, locale code, icon resource and a mutable checked flag.
 */
package com.live.flighttracker.locale

data class Language(
    val name: String,
    val code: String,
    val icon: Int,
    var selected: Boolean = false,
)
