// Stand-in for tb emoji's SmileyParser: turns the emoji codes ("[微笑]") that FaceFragment puts in a
// text into the emoji they name, keeping the text's other spans.
package com.tb.emoji;

import android.text.SpannableStringBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileyParser {
    static final Map<String, String> SMILEYS = new LinkedHashMap<>();
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]{1,4}\\]");
    private static SmileyParser instance;

    static {
        String[] codes = {"微笑", "大笑", "偷笑", "害羞", "调皮", "得意", "酷", "惊讶", "流泪", "大哭",
                "生气", "疑问", "再见", "爱心", "心碎", "赞", "握手", "鼓掌", "玫瑰", "礼物"};
        int[] emoji = {0x1F642, 0x1F604, 0x1F92D, 0x1F633, 0x1F61C, 0x1F60F, 0x1F60E, 0x1F632, 0x1F622, 0x1F62D,
                0x1F620, 0x2753, 0x1F44B, 0x2764, 0x1F494, 0x1F44D, 0x1F91D, 0x1F44F, 0x1F339, 0x1F381};
        for (int i = 0; i < codes.length; i++) SMILEYS.put("[" + codes[i] + "]", new String(Character.toChars(emoji[i])));
    }

    public static synchronized SmileyParser getInstance() {
        if (instance == null) instance = new SmileyParser();
        return instance;
    }

    public CharSequence strToSmiley(CharSequence text) {
        if (text == null) return "";
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        Matcher m = CODE.matcher(text);
        int shift = 0;
        while (m.find()) {
            String emoji = SMILEYS.get(m.group());
            if (emoji == null) continue;
            out.replace(m.start() - shift, m.end() - shift, emoji);
            shift += m.group().length() - emoji.length();
        }
        return out;
    }
}
