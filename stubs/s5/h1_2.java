// Stand-in for the GPU image library's white balance filter; here it only holds values.
package s5;

public class h1_2 extends u_2 {

    /** Colour temperature in kelvin (2000..8000, 5000 leaves the image unchanged) and its uniform location. */
    public float k;
    public int l;

    public h1_2(float temperature) {
        this.k = temperature;
    }

    public void m(float temperature) {
        this.k = temperature;
        k(this.l, temperature);
    }
}
