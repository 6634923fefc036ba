// Stand-in for the minifier's string helper: starts a StringBuilder with the given text.
package c4;

public class a {

    public static StringBuilder q(String text) {
        return new StringBuilder(text);
    }
}
