// Stand-in for the GPU image library's Sobel edge detection: a group of a grayscale filter then the edge filter.
package s5;

public class a1_2 extends y_2 {

    /** k.get(0) is the grayscale stage (saturation 0), k.get(1) the edge detection with this line size. */
    public a1_2(float lineSize) {
        super(new y0_2(0f), new c_2(lineSize));
    }
}
