/*
 * Enumerates the three outcomes with the permissions involved; each constant is a single shared
 * instance, so its list holds the latest result's names.
 */
package com.soltevan.permission;

import java.util.List;

/**
 * <p>相应的权限申请结果枚举</p>
 */
public enum  PermissionResult {

    /**
     * GRANT: 权限全在已授权
     * RATIONALE: 有权限未授权，但没有勾选‘不再询问’选项
     * DENY: 有权限拒绝授权，并勾选了‘不再询问’选项
     */
    GRANT,RATIONALE,DENY;

    private List<String> mPermissions;

    public List<String> getPermissions() {
        return mPermissions;
    }

    public void setPermissions(List<String> permissions) {
        mPermissions = permissions;
    }
}
