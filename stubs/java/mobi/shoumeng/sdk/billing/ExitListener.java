// Stand-in for the callback type that BillingPlus hands to BillingSDK.onExit (its BaiduSdkExitCallback):
// told when the player confirmed leaving the game.
package mobi.shoumeng.sdk.billing;

public interface ExitListener {
    void onConfirmExit();
}
