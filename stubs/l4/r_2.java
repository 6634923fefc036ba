// Stand-in for the image loader's load exception, handed to a listener when an image can't be loaded.
package l4;

public class r_2 extends Exception {

    public r_2(String message, Throwable cause) {
        super(message, cause);
    }
}
