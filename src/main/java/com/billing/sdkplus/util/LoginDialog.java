/*
 * Dialog whose layout and two buttons are found by name at runtime through getIdentifier. The host
 * app must therefore supply the sdkplus_login_dialog layout and the sdkplus_login_qq and
 * sdkplus_login_wx ids. Callers attach click listeners after construction.
 */
package com.billing.sdkplus.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 登录方式选择对话框：QQ登录或微信登录
 */
public class LoginDialog extends Dialog {
	private View qqButton;
	private View wxButton;

	public LoginDialog(Context context) {
		super(context);
		String packageName = context.getPackageName();
		setTitle("请选择登录方式");
		// setContentView must run before findViewById, which searches the layout inflated here.
		setContentView(context.getResources().getIdentifier("sdkplus_login_dialog", "layout", packageName));
		qqButton = findViewById(context.getResources().getIdentifier("sdkplus_login_qq", "id", packageName));
		wxButton = findViewById(context.getResources().getIdentifier("sdkplus_login_wx", "id", packageName));
	}

	public void setQqLoginListener(View.OnClickListener listener) {
		qqButton.setOnClickListener(listener);
	}

	public void setWxLoginListener(View.OnClickListener listener) {
		wxButton.setOnClickListener(listener);
	}
}
