/*
 * Replaces face tokens written as {ee_N} in text with inline square images of 20 dp. The 162
 * public constants hold the token text, and a static block fills FACES with the same tokens mapped
 * to resource names, so every constant's value is a key there. getSmiledText scans the text with
 * the FACE pattern and checks each match against FACES. It then looks up the resource by name, in
 * drawable first and then in mipmap, and places an ImageSpan over the matched characters.
 * containsKey tests a single string against the same map.
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：文字中的 "{ee_N}" 显示为图片 ee_N（drawable/mipmap）。字段名即表情名，输入框按字段名反射取值。
 */
public class SmileUtils {
    /**
     * Each constant's value is its own name wrapped in braces. This value is what message text
     * carries and what getSmiledText looks up, so changing a value here without changing the key
     * the static block builds would make that face appear as plain text.
     */
    public static final String ee_1 = "{ee_1}";
    public static final String ee_2 = "{ee_2}";
    public static final String ee_3 = "{ee_3}";
    public static final String ee_4 = "{ee_4}";
    public static final String ee_5 = "{ee_5}";
    public static final String ee_6 = "{ee_6}";
    public static final String ee_7 = "{ee_7}";
    public static final String ee_8 = "{ee_8}";
    public static final String ee_9 = "{ee_9}";
    public static final String ee_10 = "{ee_10}";
    public static final String ee_11 = "{ee_11}";
    public static final String ee_12 = "{ee_12}";
    public static final String ee_13 = "{ee_13}";
    public static final String ee_14 = "{ee_14}";
    public static final String ee_15 = "{ee_15}";
    public static final String ee_16 = "{ee_16}";
    public static final String ee_17 = "{ee_17}";
    public static final String ee_18 = "{ee_18}";
    public static final String ee_19 = "{ee_19}";
    public static final String ee_20 = "{ee_20}";
    public static final String ee_21 = "{ee_21}";
    public static final String ee_22 = "{ee_22}";
    public static final String ee_23 = "{ee_23}";
    public static final String ee_24 = "{ee_24}";
    public static final String ee_25 = "{ee_25}";
    public static final String ee_26 = "{ee_26}";
    public static final String ee_27 = "{ee_27}";
    public static final String ee_28 = "{ee_28}";
    public static final String ee_29 = "{ee_29}";
    public static final String ee_30 = "{ee_30}";
    public static final String ee_31 = "{ee_31}";
    public static final String ee_32 = "{ee_32}";
    public static final String ee_33 = "{ee_33}";
    public static final String ee_34 = "{ee_34}";
    public static final String ee_35 = "{ee_35}";
    public static final String ee_36 = "{ee_36}";
    public static final String ee_37 = "{ee_37}";
    public static final String ee_38 = "{ee_38}";
    public static final String ee_39 = "{ee_39}";
    public static final String ee_40 = "{ee_40}";
    public static final String ee_41 = "{ee_41}";
    public static final String ee_42 = "{ee_42}";
    public static final String ee_43 = "{ee_43}";
    public static final String ee_44 = "{ee_44}";
    public static final String ee_45 = "{ee_45}";
    public static final String ee_46 = "{ee_46}";
    public static final String ee_47 = "{ee_47}";
    public static final String ee_48 = "{ee_48}";
    public static final String ee_49 = "{ee_49}";
    public static final String ee_50 = "{ee_50}";
    public static final String ee_51 = "{ee_51}";
    public static final String ee_52 = "{ee_52}";
    public static final String ee_53 = "{ee_53}";
    public static final String ee_54 = "{ee_54}";
    public static final String ee_55 = "{ee_55}";
    public static final String ee_56 = "{ee_56}";
    public static final String ee_57 = "{ee_57}";
    public static final String ee_58 = "{ee_58}";
    public static final String ee_59 = "{ee_59}";
    public static final String ee_60 = "{ee_60}";
    public static final String ee_61 = "{ee_61}";
    public static final String ee_62 = "{ee_62}";
    public static final String ee_63 = "{ee_63}";
    public static final String ee_64 = "{ee_64}";
    public static final String ee_65 = "{ee_65}";
    public static final String ee_66 = "{ee_66}";
    public static final String ee_67 = "{ee_67}";
    public static final String ee_68 = "{ee_68}";
    public static final String ee_69 = "{ee_69}";
    public static final String ee_70 = "{ee_70}";
    public static final String ee_71 = "{ee_71}";
    public static final String ee_72 = "{ee_72}";
    public static final String ee_73 = "{ee_73}";
    public static final String ee_74 = "{ee_74}";
    public static final String ee_75 = "{ee_75}";
    public static final String ee_76 = "{ee_76}";
    public static final String ee_77 = "{ee_77}";
    public static final String ee_78 = "{ee_78}";
    public static final String ee_79 = "{ee_79}";
    public static final String ee_80 = "{ee_80}";
    public static final String ee_81 = "{ee_81}";
    public static final String ee_82 = "{ee_82}";
    public static final String ee_83 = "{ee_83}";
    public static final String ee_84 = "{ee_84}";
    public static final String ee_85 = "{ee_85}";
    public static final String ee_86 = "{ee_86}";
    public static final String ee_87 = "{ee_87}";
    public static final String ee_88 = "{ee_88}";
    public static final String ee_89 = "{ee_89}";
    public static final String ee_90 = "{ee_90}";
    public static final String ee_91 = "{ee_91}";
    public static final String ee_92 = "{ee_92}";
    public static final String ee_93 = "{ee_93}";
    public static final String ee_94 = "{ee_94}";
    public static final String ee_95 = "{ee_95}";
    public static final String ee_96 = "{ee_96}";
    public static final String ee_97 = "{ee_97}";
    public static final String ee_98 = "{ee_98}";
    public static final String ee_99 = "{ee_99}";
    public static final String ee_100 = "{ee_100}";
    public static final String ee_101 = "{ee_101}";
    public static final String ee_102 = "{ee_102}";
    public static final String ee_103 = "{ee_103}";
    public static final String ee_104 = "{ee_104}";
    public static final String ee_105 = "{ee_105}";
    public static final String ee_106 = "{ee_106}";
    public static final String ee_107 = "{ee_107}";
    public static final String ee_108 = "{ee_108}";
    public static final String ee_109 = "{ee_109}";
    public static final String ee_110 = "{ee_110}";
    public static final String ee_111 = "{ee_111}";
    public static final String ee_112 = "{ee_112}";
    public static final String ee_113 = "{ee_113}";
    public static final String ee_114 = "{ee_114}";
    public static final String ee_115 = "{ee_115}";
    public static final String ee_116 = "{ee_116}";
    public static final String ee_117 = "{ee_117}";
    public static final String ee_118 = "{ee_118}";
    public static final String ee_119 = "{ee_119}";
    public static final String ee_120 = "{ee_120}";
    public static final String ee_121 = "{ee_121}";
    public static final String ee_122 = "{ee_122}";
    public static final String ee_123 = "{ee_123}";
    public static final String ee_124 = "{ee_124}";
    public static final String ee_125 = "{ee_125}";
    public static final String ee_126 = "{ee_126}";
    public static final String ee_127 = "{ee_127}";
    public static final String ee_128 = "{ee_128}";
    public static final String ee_129 = "{ee_129}";
    public static final String ee_130 = "{ee_130}";
    public static final String ee_131 = "{ee_131}";
    public static final String ee_132 = "{ee_132}";
    public static final String ee_133 = "{ee_133}";
    public static final String ee_134 = "{ee_134}";
    public static final String ee_135 = "{ee_135}";
    public static final String ee_136 = "{ee_136}";
    public static final String ee_137 = "{ee_137}";
    public static final String ee_138 = "{ee_138}";
    public static final String ee_139 = "{ee_139}";
    public static final String ee_140 = "{ee_140}";
    public static final String ee_141 = "{ee_141}";
    public static final String ee_142 = "{ee_142}";
    public static final String ee_143 = "{ee_143}";
    public static final String ee_144 = "{ee_144}";
    public static final String ee_145 = "{ee_145}";
    public static final String ee_146 = "{ee_146}";
    public static final String ee_147 = "{ee_147}";
    public static final String ee_148 = "{ee_148}";
    public static final String ee_149 = "{ee_149}";
    public static final String ee_150 = "{ee_150}";
    public static final String ee_151 = "{ee_151}";
    public static final String ee_152 = "{ee_152}";
    public static final String ee_153 = "{ee_153}";
    public static final String ee_154 = "{ee_154}";
    public static final String ee_155 = "{ee_155}";
    public static final String ee_156 = "{ee_156}";
    public static final String ee_157 = "{ee_157}";
    public static final String ee_158 = "{ee_158}";
    public static final String ee_159 = "{ee_159}";
    public static final String ee_160 = "{ee_160}";
    public static final String ee_161 = "{ee_161}";
    /**
     * The highest number here, 162, matches the loop bound in the static block; adding a face
     * needs a new constant, a larger bound and an image resource with the matching name.
     */
    public static final String ee_162 = "{ee_162}";

    /**
     * Matches any run of digits, so "{ee_0}", "{ee_999}" or "{ee_01}" match as well; FACES then
     * decides which matches count.
     */
    private static final Pattern FACE = Pattern.compile("\\{ee_\\d+\\}");
    /**
     * Maps token text to a resource name, for example "{ee_12}" to "ee_12"; it is filled once when
     * the class loads and only read afterwards.
     */
    private static final Map<String, String> FACES = new HashMap<>();

    static {
        // Builds keys from the plain decimal number with no padding, so "{ee_7}" is a key but
        // "{ee_07}" is not.
        for (int i = 1; i <= 162; i++) {
            FACES.put("{ee_" + i + "}", "ee_" + i);
        }
    }

    /** 是否是一个表情的文字 */
    public static boolean containsKey(String key) {
        // Needs an exact match: "{ee_5}" gives true, while "ee_5", "{ee_163}" or a token with
        // spaces give false, and null gives false because HashMap allows a null key lookup.
        return FACES.containsKey(key);
    }

    /** 把表情文字换成图片（找不到图片的保持文字） */
    public static Spannable getSmiledText(Context context, String text) {
        // Null text becomes an empty Spannable, which has no matches and is returned as it is.
        Spannable spannable = new SpannableString(text == null ? "" : text);
        // The matcher runs over the Spannable itself; setting spans does not change its
        // characters, so the start and end indexes of later matches stay valid.
        Matcher matcher = FACE.matcher(spannable);
        // Faces are square, 20 dp per side in pixels, which is 60 px at density 3.0.
        int size = (int) (context.getResources().getDisplayMetrics().density * 20);
        while (matcher.find()) {
            String name = FACES.get(matcher.group());
            // Tokens outside 1..162 match the pattern but have no map entry, so they are skipped
            // and stay as text.
            if (name == null) {
                continue;
            }
            // getIdentifier returns 0 when this package has no resource of that name and type, so
            // drawable is tried first and mipmap only after a miss.
            int res = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            if (res == 0) {
                res = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
            }
            // If neither folder has the image, the token stays as plain text.
            if (res != 0) {
                Drawable drawable = ContextCompat.getDrawable(context, res);
                // Bounds must be set before the drawable goes into an ImageSpan, because the span
                // sizes the image from these bounds.
                drawable.setBounds(0, 0, size, size);
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted right before or after the token
                // out of the image span.
                spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The characters are unchanged and only spans are added: "hi{ee_1}" still has 8
        // characters, with one image covering the last 6.
        return spannable;
    }
}
