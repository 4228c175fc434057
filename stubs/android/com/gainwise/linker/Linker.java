/*
 * Stand-in for Linker (com.gainwise.linker, JitPack only): update() turns every occurrence of the
 * added strings in the TextView's text (ignoring case) into a clickable span in the link colour,
 * underlined or not, that reports the string to the listener.
 */
package com.gainwise.linker;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Linker {
    private final TextView textView;
    private final List<String> strings = new ArrayList<>();
    private int linkColor = Color.BLUE;
    private boolean underline = true;
    private LinkerListener listener;

    public Linker(TextView textView) {
        this.textView = textView;
    }

    public Linker addStrings(List<String> list) {
        strings.addAll(list);
        return this;
    }

    public Linker addStrings(String... list) {
        return addStrings(Arrays.asList(list));
    }

    public Linker setAllLinkColors(int color) {
        this.linkColor = color;
        return this;
    }

    public Linker setAllLinkUnderline(boolean underline) {
        this.underline = underline;
        return this;
    }

    public Linker setListener(LinkerListener listener) {
        this.listener = listener;
        return this;
    }

    public void update() {
        CharSequence text = textView.getText();
        SpannableString spannable = new SpannableString(text);
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        boolean linked = false;
        for (String string : strings) {
            if (string == null || string.isEmpty()) continue;
            String needle = string.toLowerCase(Locale.ROOT);
            for (int start = haystack.indexOf(needle); start >= 0; start = haystack.indexOf(needle, start + needle.length())) {
                String found = text.subSequence(start, start + needle.length()).toString();
                spannable.setSpan(new LinkSpan(found), start, start + needle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                linked = true;
            }
        }
        if (!linked) return;
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private final class LinkSpan extends ClickableSpan {
        private final String link;

        LinkSpan(String link) {
            this.link = link;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) listener.onLinkClick(link);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(linkColor);
            paint.setUnderlineText(underline);
        }
    }
}
