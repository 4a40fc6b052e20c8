package com.zalvaren.healthreport.core.profile

/**
 * 服务器基础地址
 */
const val SERVER_API_ADDRESS = "http://"+"203.0.113.10:8080/"
const val UPDATE_SERVER_ADDRESS = "http://"+"203.0.113.10:8083/"
const val WEB_PAGE_DOMAIN = "http://" + "203.0.113.10:8888/"
const val USER_AGREEMENT_ADDRESS= "$WEB_PAGE_DOMAIN"+"user_agreement.htm"
const val USER_PRIVACY_ADDRESS="$WEB_PAGE_DOMAIN"+"user_privacy.htm"
const val USER_UNDERTAKING="$WEB_PAGE_DOMAIN"+"healthyPromise.htm"
