package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.domain.AppCheckRepository
import com.zalvaren.healthreport.domain.model.VersionInfo

class GetAppNewVersion(
    private val repository: AppCheckRepository
) {
    /**
     * A null from the repository is returned as is, and callers must handle it.
     */
    suspend operator fun invoke(): VersionInfo? = repository.checkAppUpdate()
}
