// Stand-in for the Egame (爱游戏) pay SDK's pay listener, written from this project's callers:
// the three results the project's PayResultListener implements.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
    void payCancel(Map<String, String> params);

    void payFailed(Map<String, String> params, int errorCode);

    void paySuccess(Map<String, String> params);
}
