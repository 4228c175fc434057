/* Stand-in for SuperNova-Emoji's keyboard listener, under the name the app's code uses (not served). */
package hani.momanii.supernova_emoji_library.helper;

public interface b {
    void onKeyboardOpen(int keyBoardHeight);

    void onKeyboardClose();
}
