// Stand-in for the on-device translation model, which no package here provides: it does not
// translate, it marks the text with the target language's code, "[en] 你好".
package ondevice;

public class Translator {
    public static String translate(String text, String language) {
        return "[" + language + "] " + text;
    }
}
