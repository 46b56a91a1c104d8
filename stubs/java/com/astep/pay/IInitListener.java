// Stand-in for the Astep (乐易付) pay SDK's init listener, written from this project's callers:
// the methods the project's AstepInitListener implements.
package com.astep.pay;

public interface IInitListener {
    void onInitFinish(int code, String msg);

    boolean onUpdateEnd();

    boolean onUpdateStart();
}
