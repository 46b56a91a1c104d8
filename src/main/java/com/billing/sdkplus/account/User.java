/*
 * Serializable record of one account's identity, credentials and device details. It is cached
 * locally as a single object and passed to account callbacks. UserManager fills it field by field
 * before a register or login request, and the tasks later add the server uid or a confirmed phone
 * before saving it. equals and hashCode both cover all ten fields and treat null as a value. Two
 * users are therefore equal only when every field matches, password included.
 */
package com.billing.sdkplus.account;

import java.io.Serializable;

/**
 * 用户信息实体
 */
public final class User implements Serializable {
	
	/**
	 * Java serialization checks this id when a stored User is read back, so changing it makes
	 * objects written earlier unreadable.
	 */
	private static final long serialVersionUID = -8135287399357176050L;

	/**
	 * userId：用户id
	 * userName：用户名
	 * phone：手机号码
	 * password：用户密码
	 * score：用户分数
	 * rank：用户等级
	 * mobileCode：设备码
	 * gameId：游戏id
	 * channelId：渠道号
	 * operate：运营商
	 */
	public String userId;
	private String userName;
	private String phone;
	private String password;
	private String score;
	private String rank;
	private String mobileCode;
	private String gameId;
	private String channelId;
	private String operate;
	
	/**
	 * These three getters are private, so outside code can set score, rank and phone but reads
	 * them only through toString or equals.
	 */
	private String getScore(){
		return this.score;
	}
	private String getRank(){
		return this.rank;
	}
	private String getPhone(){
		return this.phone;
	}
	public final String getUserId() {
		return userId;
	}
	/**
	 * LoginTask sets this from the server's uid after a response with code "0".
	 */
	public final void setUserId(String userId) {
		this.userId = userId;
	}
	public final String getUserName() {
		return userName;
	}
	public final void setUserName(String userName) {
		this.userName = userName;
	}
	public final String getPassword() {
		return password;
	}
	public final void setPassword(String password) {
		this.password = password;
	}
	public final String getMobileCode() {
		return mobileCode;
	}
	public final void setScore(String score) {
		this.score = score;
	}
	public final String getGameId() {
		return gameId;
	}
	public final void setRank(String rank) {
		this.rank = rank;
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		User other = (User) obj;
		// Each field is compared null-safely: two nulls match, while null against a value does
		// not.
		if (channelId == null) {
			if (other.channelId != null)
				return false;
		} else if (!channelId.equals(other.channelId))
			return false;
		if (gameId == null) {
			if (other.gameId != null)
				return false;
		} else if (!gameId.equals(other.gameId))
			return false;
		if (mobileCode == null) {
			if (other.mobileCode != null)
				return false;
		} else if (!mobileCode.equals(other.mobileCode))
			return false;
		if (operate == null) {
			if (other.operate != null)
				return false;
		} else if (!operate.equals(other.operate))
			return false;
		if (phone == null) {
			if (other.phone != null)
				return false;
		} else if (!phone.equals(other.phone))
			return false;
		if (password == null) {
			if (other.password != null)
				return false;
		} else if (!password.equals(other.password))
			return false;
		if (rank == null) {
			if (other.rank != null)
				return false;
		} else if (!rank.equals(other.rank))
			return false;
		if (score == null) {
			if (other.score != null)
				return false;
		} else if (!score.equals(other.score))
			return false;
		if (userId == null) {
			if (other.userId != null)
				return false;
		} else if (!userId.equals(other.userId))
			return false;
		if (userName == null) {
			if (other.userName != null)
				return false;
		} else if (!userName.equals(other.userName))
			return false;
		return true;
	}
	public final String getChannelId() {
		return channelId;
	}
	public final void setMobileCode(String mobileCode) {
		this.mobileCode = mobileCode;
	}
	public final String getOperate() {
		return operate;
	}
	public final void setGameId(String gameId) {
		this.gameId = gameId;
	}
	public final void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	
	@Override
	public final int hashCode() {
		// Folds the same ten fields that equals checks, in a fixed order, so equal users give
		// equal hashes, and a null field adds 0. With every field null, the result is 1 multiplied
		// by 31 ten times, wrapping on int overflow.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((channelId == null) ? 0 : channelId.hashCode());
		result = prime * result + ((gameId == null) ? 0 : gameId.hashCode());
		result = prime * result + ((mobileCode == null) ? 0 : mobileCode.hashCode());
		result = prime * result + ((operate == null) ? 0 : operate.hashCode());
		result = prime * result + ((phone == null) ? 0 : phone.hashCode());
		result = prime * result + ((password == null) ? 0 : password.hashCode());
		result = prime * result + ((rank == null) ? 0 : rank.hashCode());
		result = prime * result + ((score == null) ? 0 : score.hashCode());
		result = prime * result + ((userId == null) ? 0 : userId.hashCode());
		result = prime * result + ((userName == null) ? 0 : userName.hashCode());
		return result;
	}
	public final void setOperate(String operate) {
		this.operate = operate;
	}
	public final void setPhone(String phone) {
		this.phone = phone;
	}
	
	@Override
	public final String toString() {
		// Fields print in declaration order. The prefix is the same text UserManager uses as its
		// cache key.
		return "KWUser" + " [userId=" + userId + ", userName=" + userName + ", phone=" + phone + ", pwd=" + password + ", score=" + score + ", rank=" + rank + ", mobileCode=" + mobileCode + ", gameId=" + gameId + ", channelId=" + channelId + ", operate=" + operate + "]";
	}
}
