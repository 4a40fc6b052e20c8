/*
 * Location value holding an area code, place names, a street and coordinates as strings.
 */
package com.zalvaren.healthreport.domain.model

data class Location(
    val adCode: String,
    val province: String,
    val city: String,
    val district: String,
    val street: String,
    val longitude: String,
    val latitude: String
)
