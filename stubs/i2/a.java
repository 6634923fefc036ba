// Stand-in for the ad SDK's precondition helper: m(value, message) hands the value back.
package i2;

public class a {
    public static <T> T m(T value, Object message) {
        return value;
    }
}
