package app.ads;

/**
 * One house ad of FailedInterstitial, read from ad_pref EXTRA_DATA; logo and banners are
 * comma-separated image URLs.
 */
public class QurekaAdData {
    public String title;
    public String subtitle;
    public String banners;
    public String openLink;
    public String type;
    public String logo;
    public String description;
    public String callToAction;
}
