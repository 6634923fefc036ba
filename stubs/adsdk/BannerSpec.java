// Stands in for an ad SDK's banner size; type only.
package adsdk;

public class BannerSpec {
}
