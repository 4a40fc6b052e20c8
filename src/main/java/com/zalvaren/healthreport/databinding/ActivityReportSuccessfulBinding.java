/*
 * Exposes the report success screen's content layout, notice and setting icons and exit button,
 * and holds the ReportInfo the layout shows. Subclasses supply the views through the constructor
 * and decide how a new ReportInfo reaches the views.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.zalvaren.healthreport.domain.model.ReportInfo;

public abstract class ActivityReportSuccessfulBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ImageView ivNoticeMessage;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final MaterialButton mbExit;
    /**
     * Read by getM and during rebinding; it may be null.
     */
    @Bindable
    protected ReportInfo mM;

    protected ActivityReportSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clContent,
        ImageView ivNoticeMessage,
        ImageView ivSetting,
        MaterialButton mbExit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.ivNoticeMessage = ivNoticeMessage;
        this.ivSetting = ivSetting;
        this.mbExit = mbExit;
    }

    /**
     * Accepts null, as the annotation allows.
     */
    public abstract void setM(@Nullable ReportInfo M);

    @Nullable
    public ReportInfo getM() {
        return mM;
    }
}
