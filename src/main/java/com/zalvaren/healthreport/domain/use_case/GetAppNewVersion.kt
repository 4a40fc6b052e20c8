package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.domain.AppCheckRepository
import com.zalvaren.healthreport.domain.model.VersionInfo

class GetAppNewVersion(
    private val repository: AppCheckRepository
) {
    /**
     * Returns the repository's version info; a failed request throws instead of returning null.
     */
    suspend operator fun invoke(): VersionInfo = repository.checkAppUpdate()
}
