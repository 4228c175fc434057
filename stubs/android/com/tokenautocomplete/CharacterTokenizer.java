/*
 * Stand-in for TokenAutoComplete's CharacterTokenizer (see g.java): a token ends at any of the
 * split characters, and a finished token is followed by the separator and a space.
 */
package com.tokenautocomplete;

import android.widget.MultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

public class CharacterTokenizer implements MultiAutoCompleteTextView.Tokenizer {
    private final List<Character> splitChars;
    private final String separator;

    public CharacterTokenizer(List<Character> splitChars, String separator) {
        this.splitChars = new ArrayList<>(splitChars);
        this.separator = separator;
    }

    public boolean isSplitChar(char c) {
        return splitChars.contains(c);
    }

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        int i = cursor;
        while (i > 0 && !isSplitChar(text.charAt(i - 1))) i--;
        while (i < cursor && Character.isWhitespace(text.charAt(i))) i++;
        return i;
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        int i = cursor;
        while (i < text.length() && !isSplitChar(text.charAt(i))) i++;
        return i;
    }

    @Override
    public CharSequence terminateToken(CharSequence text) {
        return text + separator + " ";
    }
}
