/*
 * Attaches a headless PermissionFragment under the tag "permission" to an activity's or fragment's
 * FragmentManager, reusing one already there, and forwards permission requests to it. Each request
 * returns the LiveData that the fragment fills when the system reports the result; callers observe
 * that returned object, since every request replaces it.
 */
package com.soltevan.permission;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

/**
 * <p>动态权限的管理类</p>
 */
public class LivePermission {

    private volatile PermissionFragment mFragment;

    private static final String TAG = "permission";

    /**
     * 根据activity获取fragment
     */
    public LivePermission(AppCompatActivity activity) {
        mFragment = getInstance(activity.getSupportFragmentManager());
    }

    /**
     * 根据fragment的getChildFragmentManager获取fragment
     */
    public LivePermission(Fragment fragment) {
        mFragment = getInstance(fragment.getChildFragmentManager());
    }

    /**
     * 创建唯一mFragment，已存在时复用
     */
    private PermissionFragment getInstance(FragmentManager fragmentManager) {
        if (mFragment == null) {
            synchronized (this) {
                // Looking up by tag reuses a retained fragment instead of adding a second one;
                // commitNow attaches synchronously, so the fragment is ready before request runs.
                if (fragmentManager.findFragmentByTag(TAG) == null) {
                    mFragment = new PermissionFragment();
                    fragmentManager.beginTransaction().add(mFragment, TAG).commitNow();
                } else {
                    mFragment = (PermissionFragment) fragmentManager.findFragmentByTag(TAG);
                }
            }
        }
        return mFragment;
    }

    /**
     * 供外部调用的请求权限,将需要申请的权限作为数组传入
     */
    public LiveData<PermissionResult> request(String... permissions) {
        return requestArray(permissions);
    }

    /**
     * 请求需要请求的权限并返回结果
     */
    public LiveData<PermissionResult> requestArray(String[] permissions) {
        // Order matters: requestPermission swaps in a new LiveData, which getResultData then
        // returns.
        mFragment.requestPermission(permissions);
        return mFragment.getResultData();
    }
}
