/*
 * Exposes the login screen's views as final fields: the username, password and code inputs, the
 * code image, the password-visibility switch, the login button, the agreement checkbox and its
 * text, and the version label. A subclass finds these views and passes them in through the
 * constructor, which assigns each one once.
 */
package com.zalvaren.healthreport.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.zalvaren.healthreport.presentation.widget.AgreementTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final AgreementTextView agreementTextView;
    @NonNull
    public final CheckBox cbAgreementState;
    @NonNull
    public final ImageView codeImage;
    @NonNull
    public final EditText etvCode;
    @NonNull
    public final EditText etvPassword;
    @NonNull
    public final EditText etvUsername;
    @NonNull
    public final ImageView ivShowPasswordSwitch;
    @NonNull
    public final MaterialButton login;
    @NonNull
    public final TextView tvVersionName;

    /**
     * Parameters follow the alphabetical order of field names. ActivityLoginBindingImpl casts its
     * slots in this same order, so both lists must be edited together. Swapping two EditText
     * arguments would still compile but would wire username and password to the wrong fields.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AgreementTextView agreementTextView,
        CheckBox cbAgreementState,
        ImageView codeImage,
        EditText etvCode,
        EditText etvPassword,
        EditText etvUsername,
        ImageView ivShowPasswordSwitch,
        MaterialButton login,
        TextView tvVersionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementTextView = agreementTextView;
        this.cbAgreementState = cbAgreementState;
        this.codeImage = codeImage;
        this.etvCode = etvCode;
        this.etvPassword = etvPassword;
        this.etvUsername = etvUsername;
        this.ivShowPasswordSwitch = ivShowPasswordSwitch;
        this.login = login;
        this.tvVersionName = tvVersionName;
    }
}
