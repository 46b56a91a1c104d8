// Stand-in for the Linktech SMS payment SDK's ResourceTool, written from this project's callers
// (LinkSms3KActivity): the request code of the payment screen.
package com.linktech.linksmspayment.utiltools;

public final class ResourceTool {
    public static final int SDK_DATA_REQ = 1;

    private ResourceTool() {
    }
}
