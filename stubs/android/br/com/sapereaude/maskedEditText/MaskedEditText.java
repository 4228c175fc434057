/* Stand-in for MaskedEditText (com.github.pinball83:masked-edittext, not served): a plain EditText. */
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {
    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
