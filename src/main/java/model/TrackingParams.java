package model;

/**
 * One ad link to open: the promo tiles and the house ads fill it, AdClickTracker opens it.
 */
public class TrackingParams {
    public String image;
    public String openLink;
    public String type;
}
