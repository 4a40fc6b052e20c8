/*
 * Exposes the settings screen's back icon, logout entry and two agreement entries as final fields.
 * A subclass assigns them once through the constructor, in alphabetical order of field name.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvPrivateAgreement;
    @NonNull
    public final TextView tvUserAgreement;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack,
        TextView tvLogout,
        TextView tvPrivateAgreement,
        TextView tvUserAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvLogout = tvLogout;
        this.tvPrivateAgreement = tvPrivateAgreement;
        this.tvUserAgreement = tvUserAgreement;
    }
}
