/*
 * Stand-in for the native library "megjb" of the 和游戏 (cmgame) billing SDK, which can't be had
 * here. The SDK only loads it (System.loadLibrary("megjb")) before the channel starts; the Java
 * stand-in of GameInterface needs nothing from it.
 */
int megjb_loaded(void)
{
    return 1;
}
