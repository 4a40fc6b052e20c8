/*
 * Holds typed references to the twelve views of the report form screen. Callers can reach the
 * submit button, the undertaking checkbox, the question list and the labels without looking them
 * up by id. Every field is final and set once by the constructor, which a subclass calls with
 * views it has already found in the inflated layout. This class holds no binding variables.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityFormBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnSubmit;
    @NonNull
    public final CheckBox cbAgreeUndertaking;
    @NonNull
    public final ImageView ivAttention;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final ImageView ivNoticeMessage;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final RecyclerView rvQuestionList;
    @NonNull
    public final TextView tvLocationDescription;
    @NonNull
    public final TextView tvReportWarning;
    @NonNull
    public final TextView tvStudentAreaName;
    @NonNull
    public final TextView tvStudentName;
    @NonNull
    public final TextView tvUndertaking;

    /**
     * Parameters come in alphabetical order of field name, not layout order, and the subclass
     * casts its array slots to match. Adding, removing or renaming a view means editing both lists
     * together. A mismatch shows up as a ClassCastException, or as a view of the same type landing
     * in the wrong field.
     */
    protected ActivityFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton btnSubmit,
        CheckBox cbAgreeUndertaking,
        ImageView ivAttention,
        ImageView ivBanner,
        ImageView ivNoticeMessage,
        ImageView ivSetting,
        RecyclerView rvQuestionList,
        TextView tvLocationDescription,
        TextView tvReportWarning,
        TextView tvStudentAreaName,
        TextView tvStudentName,
        TextView tvUndertaking) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.cbAgreeUndertaking = cbAgreeUndertaking;
        this.ivAttention = ivAttention;
        this.ivBanner = ivBanner;
        this.ivNoticeMessage = ivNoticeMessage;
        this.ivSetting = ivSetting;
        this.rvQuestionList = rvQuestionList;
        this.tvLocationDescription = tvLocationDescription;
        this.tvReportWarning = tvReportWarning;
        this.tvStudentAreaName = tvStudentAreaName;
        this.tvStudentName = tvStudentName;
        this.tvUndertaking = tvUndertaking;
    }
}
