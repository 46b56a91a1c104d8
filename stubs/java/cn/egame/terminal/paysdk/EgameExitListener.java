// Stand-in for the Egame (爱游戏) pay SDK's exit listener, written from this project's callers:
// EgamePay.exit confirms the exit through it.
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
    void onConfirmExit();
}
