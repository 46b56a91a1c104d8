package com.billing.sdkplus.callback;

/**
 * 游戏实现的全局回调，接收SDK的所有结果
 */
public interface PlusCallback {
    /** status: "0"成功, "1"失败, "2"取消 */
    void doPayResult(String status, String price, String paycode);

    void doOtherPayResult(String status, String price, String paycode);

    /** status: "21"补单成功, "22"无补单或失败 */
    void checkPayResult(String status, String goodsId);

    void exitResult(boolean exit);

    void commonWidgetLoadResult(boolean music, boolean about, boolean more, boolean gift, boolean mall);

    /** status: "3"成功, "4"无效, "5"取消, "6"已使用; level为兑换等级 */
    void verifyResult(String status, String code, String level);
}
