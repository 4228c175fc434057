/* Stand-in for SuperNova-Emoji's EmojiconEditText (not served): emoji are plain text here. */
package hani.momanii.supernova_emoji_library.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiconEditText extends AppCompatEditText {
    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
