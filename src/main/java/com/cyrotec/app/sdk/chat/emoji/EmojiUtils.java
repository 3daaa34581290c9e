/*
 * Static helpers for the bracketed emoji tokens in chat text. They build the emoji catalogue from
 * two parallel arrays and render matching tokens in a TextView as scaled images served from a
 * shared EmojiCache. They also keep an EditText's tokens whole on insert and backspace.
 * setEmojiText and findEmojiPositions scan text with the same bracket pattern and keep only
 * matches equal to a catalogue name. handleDelete runs findEmojiPositions on the pre-edit text to
 * strip what remains of a token that lost one character.
 */
package com.cyrotec.app.sdk.chat.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtils {

    /**
     * Index i pairs this drawable with EMOJI_NAMES[i]. getEmojiList walks this array's length, so
     * EMOJI_NAMES must be at least as long.
     */
    public static final int[] EMOJI_IMAGES = {R.drawable.emoji_smile, R.drawable.emoji_sang, R.drawable.emoji_titter, R.drawable.emoji_laughter,
            R.drawable.emoji_thanks, R.drawable.emoji_pleased, R.drawable.emoji_love, R.drawable.emoji_ok, R.drawable.emoji_chigua,
            R.drawable.emoji_hitch, R.drawable.emoji_sweat, R.drawable.emoji_query, R.drawable.emoji_cover_face,
            R.drawable.emoji_cry_laugh, R.drawable.emoji_cry, R.drawable.emoji_sad, R.drawable.emoji_angry, R.drawable.emoji_handshake,
            R.drawable.emoji_tangle, R.drawable.emoji_surprised};
    public static final String[] EMOJI_NAMES = {"[微笑]", "[龇牙]", "[偷笑]", "[大笑]", "[感谢]", "[得意]", "[喜欢]", "[OK]",
            "[吃瓜]", "[鼓掌]", "[冷汗]", "[疑问]", "[捂脸]", "[笑哭]", "[流泪]", "[难过]", "[生气]", "[合作愉快]", "[纠结]", "[惊讶]"};
    /**
     * -1 marks the size as not yet read; the first setEmojiText call fills it from the px_48
     * dimension.
     */
    private static int cachedEmojiSize = -1;
    private static List<Emoji> emojiList = new ArrayList<>();
    private static EmojiCache emojiCache = new EmojiCache();

    public static List<Emoji> getEmojiList() {
        // The list is built on the first call, and every later caller gets the same mutable list,
        // including the panel's page sub-lists.
        if (emojiList.size() > 0) {
            return emojiList;
        }
        for (int i = 0; i < EMOJI_IMAGES.length; i++) {
            Emoji emoji = new Emoji();
            emoji.setImageUri(EMOJI_IMAGES[i]);
            emoji.setName(EMOJI_NAMES[i]);
            emojiList.add(emoji);
        }
        return emojiList;
    }

    public static Bitmap loadEmojiBitmap(Resources resources, String key, int emojiImage, int size, int cachedEmojiSize) {
        Bitmap emojiBitmap;
        if (null != emojiCache) {
            // The cache key is only the passed key, which setEmojiText sets to the emoji name, and
            // not the size. A hit therefore returns the bitmap at the size it was first stored
            // with.
            emojiBitmap = emojiCache.getBitmap(key);
            if (null != emojiBitmap) return emojiBitmap;
        }
        Bitmap tbiBitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, emojiImage);
        // The last parameter shadows the static field; width comes from size and height from
        // cachedEmojiSize.
        Bitmap resizeBitmap = scaleBitmap(tbiBitmap, size, cachedEmojiSize);
        if (null != emojiCache) {
            emojiCache.putBitmap(key, resizeBitmap);
        }
        return resizeBitmap;
    }

    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Separate x and y factors stretch the image to the exact target. A 96 by 96 drawable
        // scaled to 48 by 48 uses 0.5 on each axis, and createBitmap's filter flag smooths the
        // result.
        matrix.postScale((float) width / originWidth, (float) height / originHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, matrix, true);
    }

    public static void setEmojiText(Context context, WeakReference<TextView> tvText, String text) {
        if (cachedEmojiSize == -1) {
            cachedEmojiSize = (int) context.getResources().getDimension(R.dimen.px_48);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Matches a bracketed run of CJK ideographs or capital letters, so [OK] matches but [ok]
        // does not.
        Pattern pattern = Pattern.compile("\\[([\\u4e00-\\u9fa5A-Z]+)\\]");
        Matcher matcher = pattern.matcher(text);
        List<Emoji> emojis = EmojiUtils.getEmojiList();
        while (matcher.find()) {
            Iterator<Emoji> iterator = emojis.iterator();
            String text2 = matcher.group();
            while (iterator.hasNext()) {
                Emoji emoji = iterator.next();
                // A bracketed token with no equal name stays plain text; the first equal name
                // wins, and break ends the search.
                if (emoji.getName().equals(text2)) {
                    int size = cachedEmojiSize;
                    // The span covers the whole token, start inclusive and end exclusive, so the
                    // image stands in for all of its characters.
                    builder.setSpan(new
                            EmojiAlignImageSpan(context, loadEmojiBitmap(context.getResources(), emoji.getName(), emoji.getImageUri(), size, cachedEmojiSize)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        // The text is applied only if the TextView has not been collected.
        if (tvText != null && tvText.get() != null) tvText.get().setText(builder);
    }

    public static List<Position> findEmojiPositions(String text) {
        List<Position> posList = new ArrayList<>();
        StringBuilder builder = new StringBuilder(text);
        Pattern pattern = Pattern.compile("\\[([\\u4e00-\\u9fa5A-Z]+)]");
        Matcher matcher = pattern.matcher(text);
        List<Emoji> emojis = EmojiUtils.getEmojiList();
        while (matcher.find()) {
            Iterator<Emoji> iterator = emojis.iterator();
            String text2 = matcher.group();
            while (iterator.hasNext()) {
                Emoji emoji = iterator.next();
                // The names in EMOJI_NAMES are distinct, so each match adds at most one Position.
                if (emoji.getName().equals(text2)) {
                    Position pos = new Position(matcher.start(), matcher.end());
                    posList.add(pos);
                }
            }
        }
        return posList;
    }

    /**
     * 退格时光标落在表情内，则删除该表情剩余部分，返回删除后的文本
     */
    public static String handleDelete(WeakReference<EditText> editText, WeakReference<Editable> editableRef, String oldText, String newText) {
        // Falls back to 0 once the EditText has been collected.
        int startPos = editText.get() != null ? editText.get().getSelectionStart() : 0;
        String delText = null;
        List<Position> posList = EmojiUtils.findEmojiPositions(oldText);
        if (oldText.length() > newText.length()) {
            int difSize = oldText.length() - newText.length();
            if (difSize == 1) {// 直接往前退格
                for (int i = 0; i < posList.size(); i++) {
                    Position pos = posList.get(i);
                    // Deleting one character inside a token leaves the cursor within the token's
                    // old range [start, end) and shortens the token by one. Offsets start to end -
                    // 1 of the new text therefore hold the rest of the token. For example, old
                    // text a[微笑] has its token at 1 to 5; backspacing ] leaves the cursor at 4,
                    // and replace(1, 4) leaves a.
                    if (startPos >= pos.start && startPos < pos.end) {
                        if (editableRef.get() != null)
                            editableRef.get().replace(pos.start, pos.end - 1, "");
                        if (editableRef.get() != null) delText = editableRef.get().toString();
                        break;
                    }
                }
            } else {
                // When more than one character went, the current text is returned unchanged.
                if (editableRef.get() != null) delText = editableRef.get().toString();
            }
        }
        // null means nothing was stripped: the text did not shrink, the single-character delete
        // hit no token, or the Editable is gone.
        return delText;
    }

    public static boolean isDeleteAction(String oldText, String newText) {
        // Empty or null new text is never a delete action, even when the old text was longer.
        if (TextUtils.isEmpty(newText)) return false;
        return oldText.length() > newText.length();
    }

    /**
     * Offsets of one emoji token in the scanned text, with end exclusive as returned by
     * Matcher.end.
     */
    static class Position {
        private int start;
        private int end;

        public Position(int start, int end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public String toString() {
            return "Position{" +
                    "start=" + start +
                    ", end=" + end +
                    '}';
        }
    }

    public static void insertEmoji(WeakReference<EditText> editText, String emojiText) {
        if (editText != null && editText.get() != null) {
            int startPos = editText.get().getSelectionStart();
            int endPos = editText.get().getSelectionEnd();
            Editable editable = editText.get().getText();
            if (startPos == endPos) {
                editable.insert(startPos, emojiText);// 正常输入
            } else {
                editable.replace(startPos, endPos, emojiText);// 选中一个后输入
            }
        }
    }

    public static void deleteBackward(WeakReference<EditText> editText) {
        // Only a key-down delete event is dispatched, which the EditText handles like a backspace
        // press.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        if (editText != null && editText.get() != null) {
            editText.get().dispatchKeyEvent(event);
        }
    }
}
