// Stand-in for the Joy7 SDK's OnPayProcessListener, written from this project's callers
// (Joy73PayListener): the pay result callback.
package mobi.joy7.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int resultCode);
}
