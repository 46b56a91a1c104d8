/*
 * Receives AppTache's initialization and update callbacks and only logs them under AstepChannel's
 * tag; nothing is sent to the billing callback.
 */
package com.billing.sdkplus.channel;

import com.astep.pay.IInitListener;
import com.billing.sdkplus.util.Logger;

final class AstepInitListener implements IInitListener {
	
	private AstepChannel channel;
	
	AstepInitListener(AstepChannel channel) {
		
	}
	
	@Override
	public void onInitFinish(int code, String msg) {
		// Code 0 is logged as failure and 1 as success; any other value falls through to a generic
		// unknown-error message.
		if (code == 0) {
			Logger.debug(AstepChannel.tag, "初始化失败！");
		} else if (code == 1) {
			Logger.debug(AstepChannel.tag, "初始化成功!");
		}else{
			Logger.debug(AstepChannel.tag, "未知异常，请联系开发！");
		}
	}

	@Override
	public boolean onUpdateEnd() {
		Logger.debug(AstepChannel.tag, "onUpdateEnd");
		return true;
	}

	@Override
	public boolean onUpdateStart() {
		Logger.debug(AstepChannel.tag, "onUpdateStart");
		return true;
	}

}
