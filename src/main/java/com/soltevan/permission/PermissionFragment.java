/*
 * Receives the system's permission callback and turns it into one PermissionResult set on a
 * LiveData. requestPermission creates a fresh LiveData and starts the request;
 * onRequestPermissionsResult later sorts the denied permissions and sets the value on whichever
 * LiveData is current at that time.
 */
package com.soltevan.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>申请权限结果fragment, 用于接收申请权限后的回调</p>
 */
public class PermissionFragment extends Fragment {

    private final int PERMISSION_REQUEST_CODE = 100;

    private MutableLiveData<PermissionResult> mResultData = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance across configuration changes keeps mResultData, so observers
        // still receive the result after a rotation.
        setRetainInstance(true);
    }

    /**
     * 申请权限，并创建新的结果LiveData
     *
     * @param permissions 需要申请的权限
     */
    public void requestPermission(String[] permissions) {
        // A new LiveData per request means observers of an earlier request never see this result,
        // and new observers do not get a stale value replayed.
        mResultData = new MutableLiveData<>();
        requestPermissions(permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * 请求权限回调，记录相应的权限的申请结果
     * @param requestCode 权限定义值
     * @param permissions 权限名组
     * @param grantResults 权限结果组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored, and the LiveData then gets no value.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            List<String> denyList = new ArrayList<>();
            List<String> rationaleList = new ArrayList<>();
            PermissionResult result = null;
            for (int i = 0 ; i < grantResults.length; i++ ) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // 被拒绝的权限：需要展示申请理由的放入rationaleList，否则放入denyList
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        rationaleList.add(permissions[i]);
                    } else {
                        denyList.add(permissions[i]);
                    }
                }
            }
            if (grantResults.length == 0) {
                // 请求被中断时结果为空：未授权，可再次申请
                result = PermissionResult.RATIONALE;
                result.setPermissions(Arrays.asList(permissions));
            } else if (denyList.isEmpty() && rationaleList.isEmpty()) {
                result = PermissionResult.GRANT;
                result.setPermissions(Arrays.asList(permissions));
            } else if (!rationaleList.isEmpty()) {
                result = PermissionResult.RATIONALE;
                result.setPermissions(rationaleList);
            } else if (!denyList.isEmpty()) {
                result = PermissionResult.DENY;
                result.setPermissions(denyList);
            }
            // The branches cover every case, so result is never null here.
            mResultData.setValue(result);
            return;
        }

    }

    public MutableLiveData<PermissionResult> getResultData() {
        return mResultData;
    }
}
