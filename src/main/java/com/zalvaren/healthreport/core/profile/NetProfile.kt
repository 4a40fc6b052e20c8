/*
 * API requests, update checks and web pages share one host and differ only by port (8080, 8083 and
 * 8888); the three page links are file names appended to the web root.
 */
package com.zalvaren.healthreport.core.profile

/**
 * 服务器基础地址; the host is one setting, the system property healthreport.host
 */
val SERVER_HOST: String = System.getProperty("healthreport.host", "203.0.113.10")
val SERVER_API_ADDRESS = "http://"+"$SERVER_HOST:8080/"
val UPDATE_SERVER_ADDRESS = "http://"+"$SERVER_HOST:8083/"
val WEB_PAGE_DOMAIN = "http://" + "$SERVER_HOST:8888/"
val USER_AGREEMENT_ADDRESS= "$WEB_PAGE_DOMAIN"+"user_agreement.htm"
val USER_PRIVACY_ADDRESS="$WEB_PAGE_DOMAIN"+"user_privacy.htm"
val USER_UNDERTAKING="$WEB_PAGE_DOMAIN"+"healthyPromise.htm"
