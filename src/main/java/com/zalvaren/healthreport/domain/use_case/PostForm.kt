/*
 * Turns an address, coordinates and answered questions into a report submission, derives region
 * codes from one area code, and returns the repository's ReportInfo.
 */
package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.domain.FormRepository
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion
import com.zalvaren.healthreport.domain.model.ReportInfo

/**
 * 提交表单模型
 *
 * 依赖:
 *
 *   1.FormRepository
 *
 */
class PostForm(
    private val formRepository: FormRepository
) {
    suspend operator fun invoke(
        adCode: String,
        province: String,
        city: String,
        district: String,
        street: String,
        longitude: String,
        latitude: String,
        questionList: List<PostgraduateQuestion>,
    ): ReportInfo {

        // Region codes are prefixes of adCode: "110105" gives province "11", city "1101" and
        // district "110105". An adCode shorter than six characters makes substring throw. In
        // questionMap, a repeated paramKey keeps the last answer.
        return formRepository.postForm(
            provinceCode = adCode.substring(0, 2),
            provinceName = province,
            cityCode = adCode.substring(0, 4),
            cityName = city,
            districtCode = adCode.substring(0, 6),
            districtName = district,
            street = street,
            longitude = longitude,
            latitude = latitude,
            questionMap = questionList.associate { it.paramKey to it.answer },
        )

    }
}
