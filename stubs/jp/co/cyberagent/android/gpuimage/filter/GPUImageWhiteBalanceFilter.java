// Stand-in for the GPU image library's white balance filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {

    /** Colour temperature in kelvin (2000..8000, 5000 leaves the image unchanged) and its uniform location. */
    public float temperature;
    public int temperatureLocation;

    public GPUImageWhiteBalanceFilter(float temperature) {
        this.temperature = temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
        setFloat(this.temperatureLocation, temperature);
    }
}
