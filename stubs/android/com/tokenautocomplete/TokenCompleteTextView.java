/*
 * Stand-in for TokenAutoComplete's TokenCompleteTextView (com.splitwise:tokenautocomplete 3.0.2
 * is built on the unserved support library): an auto-complete field whose finished entries become
 * tokens. Each token is the text "object + separator" covered by a span that draws the subclass's
 * view for the object. Typing a split character, picking a suggestion or leaving the field turns
 * the typed text into a token; deleting into a token removes it whole. Tapping a token selects it
 * (Select, SelectDeselect) or deletes it (Delete); Delete/Backspace removes a selected token.
 */
package com.tokenautocomplete;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class TokenCompleteTextView<T> extends AppCompatAutoCompleteTextView {
    public enum TokenClickStyle { None, Delete, Select, SelectDeselect }

    /**
     * No tokenizer is set by default in this stub, unlike TokenAutoComplete, which starts with a
     * CharacterTokenizer splitting on commas and semicolons; until setTokenizer is called,
     * enoughToFilter always returns false and a token's text ends in a plain space.
     */
    private MultiAutoCompleteTextView.Tokenizer tokenizer;
    private g listener;
    private TokenClickStyle tokenClickStyle = TokenClickStyle.None;
    private boolean preventFreeFormText = true;
    private boolean performBestGuess = true;
    private boolean allowCollapse = true;
    private T selectedObject;
    private boolean internalEdit;
    private final List<TokenSpan> removing = new ArrayList<>();
    private int completeAt = -1;

    public TokenCompleteTextView(Context context) {
        super(context);
        init();
    }

    public TokenCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TokenCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** The view drawn for a token. */
    protected abstract View getViewForObject(T object);

    /** The object made from free text when no suggestion is taken. */
    protected abstract T defaultObject(String completionText);

    public void setTokenizer(MultiAutoCompleteTextView.Tokenizer tokenizer) {
        this.tokenizer = tokenizer;
    }

    public void setTokenListener(g listener) {
        this.listener = listener;
    }

    public TokenClickStyle getTokenClickStyle() {
        return tokenClickStyle;
    }

    public void setTokenClickStyle(TokenClickStyle style) {
        this.tokenClickStyle = style;
    }

    public void performBestGuess(boolean guess) {
        this.performBestGuess = guess;
    }

    public void preventFreeFormText(boolean prevent) {
        this.preventFreeFormText = prevent;
    }

    /** Collapsing unfocused tokens into "+N" is not drawn by this stand-in; the flag is kept. */
    public void allowCollapse(boolean allow) {
        this.allowCollapse = allow;
    }

    public List<T> getObjects() {
        List<T> objects = new ArrayList<>();
        for (TokenSpan span : spans()) objects.add(span.token);
        return objects;
    }

    public void addObjectSync(T object) {
        int at = freeStart();
        insertToken(object, at, at);
    }

    public void removeObjectSync(T object) {
        for (TokenSpan span : spans()) {
            if (Objects.equals(span.token, object)) removeToken(span);
        }
    }

    public void removeObjectAsync(T object) {
        post(() -> removeObjectSync(object));
    }

    @Override
    public boolean enoughToFilter() {
        return tokenizer != null && currentCompletionText().length() >= getThreshold();
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        super.performFiltering(currentCompletionText(), keyCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected CharSequence convertSelectionToString(Object selectedItem) {
        selectedObject = (T) selectedItem;
        return selectedItem == null ? "" : selectedItem.toString();
    }

    @Override
    protected void replaceText(CharSequence text) {
        clearComposingText();
        T object = selectedObject != null ? selectedObject : defaultObject(text.toString());
        selectedObject = null;
        insertToken(object, freeStart(), getText().length());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void performCompletion() {
        if (getListSelection() != ListView.INVALID_POSITION && isPopupShowing()) {
            super.performCompletion();
            return;
        }
        String typed = currentCompletionText();
        if (typed.isEmpty()) return;
        ListAdapter adapter = getAdapter();
        T object = null;
        if (performBestGuess && adapter != null && adapter.getCount() > 0) {
            object = (T) adapter.getItem(0);
        } else if (!preventFreeFormText) {
            object = defaultObject(typed);
        }
        if (object != null) {
            insertToken(object, freeStart(), getText().length());
        } else {
            if (listener != null) listener.a(defaultObject(typed));
            setEdited(() -> getText().delete(freeStart(), getText().length()));
        }
        dismissDropDown();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused) performCompletion();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && tokenClickStyle != TokenClickStyle.None) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            for (TokenSpan span : spans()) {
                Editable text = getText();
                if (offset >= text.getSpanStart(span) && offset < text.getSpanEnd(span)) {
                    clickToken(span);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            for (TokenSpan span : spans()) {
                if (span.view.isSelected()) {
                    removeToken(span);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (internalEdit || count == 0 || !(s instanceof Spanned)) return;
                Spanned spanned = (Spanned) s;
                for (TokenSpan span : spanned.getSpans(start, start + count, TokenSpan.class)) {
                    if (spanned.getSpanStart(span) < start + count && spanned.getSpanEnd(span) > start) removing.add(span);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!internalEdit && count == 1 && tokenizer instanceof CharacterTokenizer
                        && ((CharacterTokenizer) tokenizer).isSplitChar(s.charAt(start))) {
                    completeAt = start;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (internalEdit) return;
                List<TokenSpan> gone = new ArrayList<>(removing);
                removing.clear();
                for (TokenSpan span : gone) removeToken(span);
                int at = completeAt;
                completeAt = -1;
                if (at >= 0 && at < s.length() && at >= freeStart()) {
                    setEdited(() -> s.delete(at, at + 1));
                    performCompletion();
                }
            }
        });
    }

    private void setEdited(Runnable edit) {
        internalEdit = true;
        try {
            edit.run();
        } finally {
            internalEdit = false;
        }
    }

    private List<TokenSpan> spans() {
        Editable text = getText();
        TokenSpan[] found = text.getSpans(0, text.length(), TokenSpan.class);
        Arrays.sort(found, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        return Arrays.asList(found);
    }

    private int freeStart() {
        int start = 0;
        for (TokenSpan span : spans()) start = Math.max(start, getText().getSpanEnd(span));
        return start;
    }

    private String currentCompletionText() {
        Editable text = getText();
        int from = freeStart();
        int end = Math.max(from, Math.min(getSelectionEnd() < 0 ? text.length() : getSelectionEnd(), text.length()));
        if (tokenizer != null) from = Math.max(from, tokenizer.findTokenStart(text, end));
        return text.subSequence(from, end).toString().trim();
    }

    private void insertToken(T object, int start, int end) {
        CharSequence tokenText = tokenizer != null ? tokenizer.terminateToken(String.valueOf(object)) : object + " ";
        TokenSpan span = new TokenSpan(object, getViewForObject(object));
        setEdited(() -> {
            Editable text = getText();
            text.replace(start, end, tokenText);
            text.setSpan(span, start, start + tokenText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        });
        setSelection(getText().length());
        if (listener != null) listener.b(object);
    }

    private void removeToken(TokenSpan span) {
        Editable text = getText();
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        setEdited(() -> {
            text.removeSpan(span);
            if (start >= 0 && end > start) text.delete(start, end);
        });
        if (listener != null) listener.c(span.token);
    }

    private void clickToken(TokenSpan span) {
        if (tokenClickStyle == TokenClickStyle.Delete) {
            removeToken(span);
            return;
        }
        boolean select = !span.view.isSelected() || tokenClickStyle == TokenClickStyle.Select;
        for (TokenSpan other : spans()) other.view.setSelected(false);
        span.view.setSelected(select);
        invalidate();
    }

    private final class TokenSpan extends ReplacementSpan {
        final T token;
        final View view;

        TokenSpan(T token, View view) {
            this.token = token;
            this.view = view;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            view.measure(maxWidth > 0 ? MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            if (fm != null) {
                int extra = view.getMeasuredHeight() - (fm.descent - fm.ascent);
                if (extra > 0) {
                    fm.ascent -= extra / 2;
                    fm.descent += extra - extra / 2;
                    fm.top = fm.ascent;
                    fm.bottom = fm.descent;
                }
            }
            return view.getMeasuredWidth();
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.save();
            canvas.translate(x, top + (bottom - top - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
    }
}
