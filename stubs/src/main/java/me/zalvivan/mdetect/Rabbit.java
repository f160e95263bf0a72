/*
 * Replacement for me.zalvivan.mdetect.Rabbit of the mdetect library, which no package registry
 * serves. Only what the app calls: uni2zg(String) and zg2uni(String), converting Myanmar text
 * between the Unicode encoding (logical order, one code point per letter or sign) and the Zawgyi
 * encoding (visual order, with precomposed glyph code points in U+1033..U+1097). Written from the
 * two encodings, syllable by syllable; the Unicode-to-Zawgyi side follows the same steps as the
 * app's own FontUtils.Uni2XP table (E vowel and medial RA moved in front of the consonant, kinzi
 * moved behind it, long U/UU under medials and stacked letters, short NA and shifted dot below
 * over lower signs), but emits the Zawgyi code points rather than the bundled font's layout.
 * Text outside the Myanmar block passes through unchanged.
 */
package me.zalvivan.mdetect;

public final class Rabbit {

    private Rabbit() {
    }

    // ----------------------------------------------------------------------------------------
    // Unicode code points used below (logical order inside a syllable, as Unicode stores it):
    // kinzi (U+1004 U+103A U+1039), consonant, stacked consonants (U+1039 + consonant),
    // medials YA U+103B, RA U+103C, WA U+103D, HA U+103E, vowel E U+1031, upper vowels
    // U+102D U+102E U+1032, lower vowels U+102F U+1030, vowel AA U+102B U+102C, anusvara U+1036,
    // dot below U+1037, asat U+103A, visarga U+1038.
    // ----------------------------------------------------------------------------------------

    private static final char U_VIRAMA = '\u1039';
    private static final char U_ASAT = '\u103A';
    private static final char U_YA = '\u103B';
    private static final char U_RA = '\u103C';
    private static final char U_WA = '\u103D';
    private static final char U_HA = '\u103E';
    private static final char U_E = '\u1031';

    // Zawgyi code points for the same signs.
    private static final char Z_ASAT = '\u1039';
    private static final char Z_YA = '\u103A';
    private static final char Z_YA_SHORT = '\u107D';
    private static final char Z_RA = '\u103B';
    private static final char Z_RA_WIDE = '\u107E';
    private static final char Z_WA = '\u103C';
    private static final char Z_HA = '\u103D';
    private static final char Z_WA_HA = '\u108A';
    private static final char Z_HA_U = '\u1088';
    private static final char Z_HA_UU = '\u1089';
    private static final char Z_KINZI = '\u1064';
    private static final char Z_KINZI_I = '\u108B';
    private static final char Z_KINZI_II = '\u108C';
    private static final char Z_KINZI_ANUSVARA = '\u108D';
    private static final char Z_I_ANUSVARA = '\u108E';
    private static final char Z_U_LONG = '\u1033';
    private static final char Z_UU_LONG = '\u1034';
    private static final char Z_NA_SHORT = '\u108F';
    private static final char Z_RA_SHORT = '\u1090';
    private static final char Z_DOT_RIGHT = '\u1094';
    private static final char Z_DOT_LEFT = '\u1095';
    private static final char Z_TALL_AA_ASAT = '\u105A';
    private static final char Z_GREAT_SA = '\u1086';

    // Stacked (subjoined) consonants: Unicode U+1039 + STACK_UNI[i] is Zawgyi STACK_ZG[i].
    private static final String STACK_UNI =
            "\u1000\u1001\u1002\u1003\u1005\u1006\u1007\u1008\u100B\u100C\u100F"
                    + "\u1010\u1011\u1012\u1013\u1014\u1015\u1016\u1017\u1018\u1019\u101C";
    private static final String STACK_ZG =
            "\u1060\u1061\u1062\u1063\u1065\u1066\u1068\u1069\u106C\u106D\u1070"
                    + "\u1071\u1073\u1075\u1076\u1077\u1078\u1079\u107A\u107B\u107C\u1085";

    // Consonant pairs that Zawgyi writes as one glyph: Unicode CLUSTER_UNI[i] (consonant,
    // U+1039, consonant) is Zawgyi CLUSTER_ZG[i].
    private static final String[] CLUSTER_UNI = {
            "\u100D\u1039\u100D", "\u100D\u1039\u100E", "\u100F\u1039\u100D",
            "\u100B\u1039\u100C", "\u100B\u1039\u100B"};
    private static final char[] CLUSTER_ZG = {'\u106E', '\u106F', '\u1091', '\u1092', '\u1097'};

    // Consonants wide enough to take the wide medial RA in Zawgyi.
    private static final String WIDE_CONSONANTS =
            "\u1000\u1003\u1006\u100F\u1010\u1011\u1018\u101A\u101C\u101E\u101F\u1021";

    // Consonants with a descender or a low bowl: U and UU under them take the long forms.
    private static final String LONG_U_CONSONANTS = "\u100A\u100B\u100C\u100D\u100E\u1020\u1025";

    private static boolean isConsonant(char ch) {
        return ch >= '\u1000' && ch <= '\u1021';
    }

    /**
     * Letters that start a syllable: consonants, independent vowels and the symbols written like
     * a consonant.
     */
    private static boolean isUnicodeBase(char ch) {
        return (ch >= '\u1000' && ch <= '\u102A') || ch == '\u103F'
                || (ch >= '\u104C' && ch <= '\u104F');
    }

    /**
     * Signs that attach to the syllable before them in Unicode.
     */
    private static boolean isUnicodeSign(char ch) {
        return (ch >= '\u102B' && ch <= '\u103E');
    }

    // ========================================================================================
    // Unicode -> Zawgyi
    // ========================================================================================

    /**
     * Converts Unicode Myanmar text to Zawgyi. Null gives null.
     */
    public static String uni2zg(String input) {
        if (input == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(input.length() + 8);
        UniSyllable syllable = null;
        boolean pendingKinzi = false;
        int i = 0;
        int n = input.length();
        while (i < n) {
            char ch = input.charAt(i);

            // Kinzi: NGA + ASAT + VIRAMA in front of a consonant belongs to that consonant.
            if (ch == '\u1004' && i + 3 < n && input.charAt(i + 1) == U_ASAT
                    && input.charAt(i + 2) == U_VIRAMA && isConsonant(input.charAt(i + 3))) {
                if (syllable != null) {
                    syllable.writeZawgyi(out);
                    syllable = null;
                }
                pendingKinzi = true;
                i += 3;
                continue;
            }

            if (isUnicodeBase(ch)) {
                if (syllable != null) {
                    syllable.writeZawgyi(out);
                }
                syllable = new UniSyllable(ch);
                syllable.kinzi = pendingKinzi;
                pendingKinzi = false;
                i++;
                continue;
            }

            if (ch == U_VIRAMA && syllable != null && i + 1 < n && isConsonant(input.charAt(i + 1))) {
                syllable.stacked.append(input.charAt(i + 1));
                i += 2;
                continue;
            }

            if (isUnicodeSign(ch) && syllable != null) {
                syllable.addSign(ch);
                i++;
                continue;
            }

            // Anything else ends the syllable and is copied as it is.
            if (syllable != null) {
                syllable.writeZawgyi(out);
                syllable = null;
            }
            out.append(ch);
            i++;
        }
        if (syllable != null) {
            syllable.writeZawgyi(out);
        }
        return out.toString();
    }

    /**
     * One Unicode syllable: its consonant and the signs stored after it.
     */
    private static final class UniSyllable {
        char base;
        boolean kinzi;
        final StringBuilder stacked = new StringBuilder();
        boolean ya, ra, wa, ha, vowelE;
        final StringBuilder upper = new StringBuilder();   // U+102D U+102E U+1032
        final StringBuilder lower = new StringBuilder();   // U+102F U+1030
        final StringBuilder vowelA = new StringBuilder();  // U+102B U+102C
        int anusvara, dotBelow, asat, visarga;

        UniSyllable(char base) {
            this.base = base;
        }

        void addSign(char ch) {
            switch (ch) {
                case U_YA: ya = true; break;
                case U_RA: ra = true; break;
                case U_WA: wa = true; break;
                case U_HA: ha = true; break;
                case U_E: vowelE = true; break;
                case '\u102D': case '\u102E': case '\u1032': upper.append(ch); break;
                case '\u102F': case '\u1030': lower.append(ch); break;
                case '\u102B': case '\u102C': vowelA.append(ch); break;
                case '\u1036': anusvara++; break;
                case '\u1037': dotBelow++; break;
                case U_ASAT: asat++; break;
                case '\u1038': visarga++; break;
                default: upper.append(ch); break;  // U+1033..U+1035: kept with the upper signs
            }
        }

        /**
         * Writes the syllable in Zawgyi's visual order: E, medial RA, consonant (with kinzi and
         * stacked letters), the other medials, the vowel signs, then anusvara, dot below, asat
         * and visarga.
         */
        void writeZawgyi(StringBuilder out) {
            // Consonant pairs with a glyph of their own.
            char merged = 0;
            if (stacked.length() > 0) {
                String firstPair = "" + base + U_VIRAMA + stacked.charAt(0);
                for (int k = 0; k < CLUSTER_UNI.length; k++) {
                    if (CLUSTER_UNI[k].equals(firstPair)) {
                        merged = CLUSTER_ZG[k];
                        stacked.deleteCharAt(0);
                        break;
                    }
                }
            }

            boolean hasLowerSign = lower.length() > 0 || wa || ha || stacked.length() > 0;
            boolean longU = ya || ra || stacked.length() > 0 || merged != 0
                    || LONG_U_CONSONANTS.indexOf(base) >= 0;

            if (vowelE) {
                out.append('\u1031');
            }
            if (ra) {
                out.append(WIDE_CONSONANTS.indexOf(base) >= 0 ? Z_RA_WIDE : Z_RA);
            }

            // The consonant itself.
            boolean naShort = false;
            if (merged != 0) {
                out.append(merged);
            } else if (base == '\u1014' && hasLowerSign) {
                out.append(Z_NA_SHORT);
                naShort = true;
            } else if (base == '\u101B' && lower.length() > 0 && !ra) {
                out.append(Z_RA_SHORT);
            } else if (base == '\u1009' && asat > 0) {
                out.append('\u1025');                 // NYA with asat is written with U+1025
            } else if (base == '\u103F') {
                out.append(Z_GREAT_SA);
            } else {
                out.append(base);
            }

            // Kinzi, merged with a following I, II or anusvara where Zawgyi has one glyph.
            if (kinzi) {
                int iIndex = upper.indexOf("\u102D");
                int iiIndex = upper.indexOf("\u102E");
                if (iIndex >= 0) {
                    out.append(Z_KINZI_I);
                    upper.deleteCharAt(iIndex);
                } else if (iiIndex >= 0) {
                    out.append(Z_KINZI_II);
                    upper.deleteCharAt(iiIndex);
                } else if (anusvara > 0) {
                    out.append(Z_KINZI_ANUSVARA);
                    anusvara--;
                } else {
                    out.append(Z_KINZI);
                }
            }

            for (int k = 0; k < stacked.length(); k++) {
                char c = stacked.charAt(k);
                int idx = STACK_UNI.indexOf(c);
                if (idx >= 0) {
                    out.append(STACK_ZG.charAt(idx));
                } else {
                    // Zawgyi has no stacked glyph for this letter: the closest it can write is
                    // the letter after an asat.
                    out.append(Z_ASAT).append(c);
                }
            }

            // Medials YA, WA, HA (RA is already in front). HA with U or UU has its own glyph.
            if (ya) {
                out.append(wa || ha ? Z_YA_SHORT : Z_YA);
            }
            if (wa && ha) {
                out.append(Z_WA_HA);
            } else if (wa) {
                out.append(Z_WA);
            } else if (ha) {
                if (lower.length() > 0 && lower.charAt(0) == '\u102F') {
                    out.append(Z_HA_U);
                    lower.deleteCharAt(0);
                } else if (lower.length() > 0 && lower.charAt(0) == '\u1030') {
                    out.append(Z_HA_UU);
                    lower.deleteCharAt(0);
                } else {
                    out.append(Z_HA);
                }
            }

            // Upper vowels; I with anusvara has one glyph.
            int iIndex = upper.indexOf("\u102D");
            if (iIndex >= 0 && anusvara > 0) {
                upper.deleteCharAt(iIndex);
                out.append(Z_I_ANUSVARA);
                anusvara--;
            }
            out.append(upper);

            // Lower vowels, long forms under medials and stacked letters.
            for (int k = 0; k < lower.length(); k++) {
                char c = lower.charAt(k);
                if (longU && !naShort) {
                    out.append(c == '\u102F' ? Z_U_LONG : Z_UU_LONG);
                } else {
                    out.append(c);
                }
            }

            // Vowel AA; tall AA with asat has one glyph.
            for (int k = 0; k < vowelA.length(); k++) {
                char c = vowelA.charAt(k);
                if (c == '\u102B' && asat > 0) {
                    out.append(Z_TALL_AA_ASAT);
                    asat--;
                } else {
                    out.append(c);
                }
            }

            for (int k = 0; k < anusvara; k++) {
                out.append('\u1036');
            }

            // Dot below: moved right past lower signs and NA, moved left beside medial YA.
            char dot = '\u1037';
            if (hasLowerSign || base == '\u1014') {
                dot = Z_DOT_RIGHT;
            } else if (ya) {
                dot = Z_DOT_LEFT;
            }
            for (int k = 0; k < dotBelow; k++) {
                out.append(dot);
            }

            for (int k = 0; k < asat; k++) {
                out.append(Z_ASAT);
            }
            for (int k = 0; k < visarga; k++) {
                out.append('\u1038');
            }
        }
    }

    // ========================================================================================
    // Zawgyi -> Unicode
    // ========================================================================================

    /**
     * Converts Zawgyi Myanmar text to Unicode. Null gives null.
     */
    public static String zg2uni(String input) {
        if (input == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(input.length() + 8);
        ZgSyllable syllable = new ZgSyllable();
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);

            if (ch == '\u1031') {
                // E comes before its consonant; a syllable that already has one ends here.
                if (syllable.base != 0) {
                    syllable.writeUnicode(out);
                }
                syllable.vowelE = true;
                continue;
            }
            if (ch == Z_RA || (ch >= '\u107E' && ch <= '\u1084')) {
                if (syllable.base != 0) {
                    syllable.writeUnicode(out);
                }
                syllable.ra = true;
                continue;
            }

            String base = zawgyiBase(ch);
            if (base != null) {
                if (syllable.base != 0) {
                    syllable.writeUnicode(out);
                }
                syllable.base = base.charAt(0);
                if (base.length() > 1) {
                    syllable.stacked.append(base.charAt(1));
                }
                continue;
            }

            if (syllable.addSign(ch)) {
                continue;
            }

            // Anything else ends the syllable and is copied as it is.
            syllable.writeUnicode(out);
            out.append(ch);
        }
        syllable.writeUnicode(out);
        return out.toString();
    }

    /**
     * The Unicode consonant (and, for the pair glyphs, its stacked consonant) a Zawgyi letter
     * stands for, or null if ch does not start a syllable.
     */
    private static String zawgyiBase(char ch) {
        if ((ch >= '\u1000' && ch <= '\u102A') || (ch >= '\u104C' && ch <= '\u104F') || ch == '\u103F') {
            return String.valueOf(ch);
        }
        switch (ch) {
            case Z_GREAT_SA: return "\u103F";
            case Z_NA_SHORT: return "\u1014";
            case Z_RA_SHORT: return "\u101B";
            case '\u106A': return "\u1009";
            case '\u106B': return "\u100A";
            default: break;
        }
        for (int k = 0; k < CLUSTER_ZG.length; k++) {
            if (CLUSTER_ZG[k] == ch) {
                return "" + CLUSTER_UNI[k].charAt(0) + CLUSTER_UNI[k].charAt(2);
            }
        }
        return null;
    }

    /**
     * One Zawgyi syllable collected into its Unicode parts.
     */
    private static final class ZgSyllable {
        char base;
        boolean kinzi, ya, ra, wa, ha, vowelE;
        final StringBuilder stacked = new StringBuilder();
        final StringBuilder upper = new StringBuilder();
        final StringBuilder lower = new StringBuilder();
        final StringBuilder vowelA = new StringBuilder();
        int anusvara, dotBelow, asat, visarga;

        /**
         * Records a Zawgyi sign; false if ch is not one (or there is nothing for it to attach
         * to).
         */
        boolean addSign(char ch) {
            if (base == 0 && !vowelE && !ra) {
                return false;
            }
            int stackIdx = STACK_ZG.indexOf(ch);
            if (stackIdx >= 0) {
                stacked.append(STACK_UNI.charAt(stackIdx));
                return true;
            }
            switch (ch) {
                case '\u1067': stacked.append('\u1006'); return true;   // stacked CHA, narrow
                case '\u1072': stacked.append('\u1010'); return true;   // stacked TA, narrow
                case '\u1074': stacked.append('\u1011'); return true;   // stacked HTA, narrow
                case '\u1093': stacked.append('\u1018'); return true;   // stacked BHA, narrow
                case '\u1096': stacked.append('\u1010'); wa = true; return true;
                case Z_KINZI: kinzi = true; return true;
                case Z_KINZI_I: kinzi = true; upper.append('\u102D'); return true;
                case Z_KINZI_II: kinzi = true; upper.append('\u102E'); return true;
                case Z_KINZI_ANUSVARA: kinzi = true; anusvara++; return true;
                case Z_YA: case Z_YA_SHORT: ya = true; return true;
                case Z_WA: wa = true; return true;
                case Z_HA: case '\u1087': ha = true; return true;
                case Z_WA_HA: wa = true; ha = true; return true;
                case Z_HA_U: ha = true; lower.append('\u102F'); return true;
                case Z_HA_UU: ha = true; lower.append('\u1030'); return true;
                case '\u102D': case '\u102E': case '\u1032': upper.append(ch); return true;
                case Z_I_ANUSVARA: upper.append('\u102D'); anusvara++; return true;
                case '\u102F': case Z_U_LONG: lower.append('\u102F'); return true;
                case '\u1030': case Z_UU_LONG: lower.append('\u1030'); return true;
                case '\u102B': case '\u102C': vowelA.append(ch); return true;
                case Z_TALL_AA_ASAT: vowelA.append('\u102B'); asat++; return true;
                case '\u1036': anusvara++; return true;
                case '\u1037': case Z_DOT_RIGHT: case Z_DOT_LEFT: dotBelow++; return true;
                case Z_ASAT: asat++; return true;
                case '\u1038': visarga++; return true;
                default: return false;
            }
        }

        /**
         * Writes the collected syllable in Unicode order and clears it.
         */
        void writeUnicode(StringBuilder out) {
            if (base == 0 && !vowelE && !ra) {
                return;
            }
            char b = base;
            // U+1025 with asat is NYA + asat; U+1025 with II is the letter U+1026.
            if (b == '\u1025' && asat > 0 && stacked.length() == 0) {
                b = '\u1009';
            }
            if (b == '\u1025' && upper.indexOf("\u102E") >= 0) {
                b = '\u1026';
                upper.deleteCharAt(upper.indexOf("\u102E"));
            }

            if (kinzi) {
                out.append('\u1004').append(U_ASAT).append(U_VIRAMA);
            }
            if (b != 0) {
                out.append(b);
            }
            for (int k = 0; k < stacked.length(); k++) {
                out.append(U_VIRAMA).append(stacked.charAt(k));
            }
            if (ya) out.append(U_YA);
            if (ra) out.append(U_RA);
            if (wa) out.append(U_WA);
            if (ha) out.append(U_HA);
            if (vowelE) out.append(U_E);
            out.append(upper);
            out.append(lower);
            out.append(vowelA);
            for (int k = 0; k < anusvara; k++) out.append('\u1036');
            for (int k = 0; k < dotBelow; k++) out.append('\u1037');
            for (int k = 0; k < asat; k++) out.append(U_ASAT);
            for (int k = 0; k < visarga; k++) out.append('\u1038');

            base = 0;
            kinzi = ya = ra = wa = ha = vowelE = false;
            stacked.setLength(0);
            upper.setLength(0);
            lower.setLength(0);
            vowelA.setLength(0);
            anusvara = dotBelow = asat = visarga = 0;
        }
    }
}
