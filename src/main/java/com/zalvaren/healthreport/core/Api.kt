package com.zalvaren.healthreport.core

// 利用授权码获取用户数据
const val API_USER_LOGIN = "androidLogin"

// 获取图形验证码
const val API_GET_IMAGE_CODE = "captchaImage"

//提交健康上报表单
const val API_POST_FORM = "health/msg"

//验证是否存在已填报未审核的上报
const val API_CHECK_REPORT_STATE = "health/msg/getReportStatus"

//获取最新更新信息
const val API_APP_CHECK_UPDATE = "appUpdate"

//登出
const val API_LOGOUT = "logout"

//是否存在未读通知公告
const val API_HAS_UNREAD_NOTICE_MESSAGE = "push/msg/getUnreadPushMsg"

//获取通知公告列表
const val API_NOTICE_MESSAGE_LIST = "push/msg/getPushMsglist"

//设置通知公告已读
const val API_READ_NOTICE_MESSAGE = "push/msg/updatePushMsgReadStatus"

//取消考试
const val API_GIVE_UP_EXAM = "giveUpExam"
