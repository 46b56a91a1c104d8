/*
 * Plain public fields holding the credentials a login returns; nothing validates them.
 */
package com.billing.sdkplus.entity;

/**
 * 第三方平台登录后的用户凭证
 */
public class UserInfo {
	public String openId;
	public String accessToken;
	public String openKey;
	public String pf;
	public String pfKey;
}
